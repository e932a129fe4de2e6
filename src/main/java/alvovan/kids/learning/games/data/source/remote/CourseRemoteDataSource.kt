/*
 * Fetches a course by id from the server through RetrofitRequests. The response wrapper is mapped
 * to its course field, so subscribers receive only the Course.
 */
package alvovan.kids.learning.games.data.source.remote

import com.alvovan.lib.data.entity.Course
import com.alvovan.lib.data.network.RetrofitRequests
import io.reactivex.Single
import alvovan.kids.learning.games.data.source.CourseDataSource

class CourseRemoteDataSource(
        private val retrofit: RetrofitRequests
) : CourseDataSource {

    override fun getCourse(courseId: Long): Single<Course> =
            retrofit.getCourse(courseId).map { it.course }

    override fun storeCourse(course: Course) {
        TODO("Not yet implemented")
    }
}
