/*
 * Serves purchased courses by forwarding to the remote source and returning its Single without
 * caching or mapping.
 */
package alvovan.kids.learning.games.data.source

import com.alvovan.lib.server.entities.ModelBase
import io.reactivex.Single

class ShopsRepository(private val remoteDataSource: ShopsDataSource) : ShopsDataSource {
    override fun getPurchasedCourses(): Single<List<ModelBase>> = remoteDataSource.getPurchasedCourses()
}
