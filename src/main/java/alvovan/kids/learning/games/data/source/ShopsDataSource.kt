/*
 * Declares that purchased courses are fetched as one asynchronous list.
 */
package alvovan.kids.learning.games.data.source

import com.alvovan.lib.server.entities.ModelBase
import io.reactivex.Single

interface ShopsDataSource {
    fun getPurchasedCourses(): Single<List<ModelBase>>
}
