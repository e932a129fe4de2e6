/*
 * Local ShopsDataSource with a single purchased-courses query returned as an RxJava Single.
 */
package alvovan.kids.learning.games.data.source.local

import com.alvovan.lib.server.entities.ModelBase
import io.reactivex.Single
import alvovan.kids.learning.games.data.source.ShopsDataSource

class ShopsLocalDataSource : ShopsDataSource {

    override fun getPurchasedCourses(): Single<List<ModelBase>> = Single.error(Throwable("TODO"))
}
