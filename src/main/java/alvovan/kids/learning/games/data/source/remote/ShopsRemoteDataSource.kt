/*
 * Supplies purchased courses from the network by mapping the enrolled-courses response to its
 * purchased list.
 */
package alvovan.kids.learning.games.data.source.remote

import com.alvovan.lib.data.network.RetrofitRequests
import com.alvovan.lib.server.entities.ModelBase
import io.reactivex.Single
import alvovan.kids.learning.games.data.source.ShopsDataSource

class ShopsRemoteDataSource(val retrofit: RetrofitRequests) : ShopsDataSource {
    override fun getPurchasedCourses(): Single<List<ModelBase>> {
        // A missing collections object or a missing purchased list maps to an empty list, not an
        // error.
        return retrofit.getEnrolledCourses().map { response ->
            response.enrolledCoursesCollections?.purchased ?: emptyList()
        }
    }
}
