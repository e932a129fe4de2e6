/*
 * Serves courses remote-first, caching each fetched course locally and falling back to the local
 * copy on failure.
 */
package alvovan.kids.learning.games.data.source

import com.alvovan.lib.data.entity.Course
import io.reactivex.Single

class CourseRepository(
    private val localDataSource: CourseDataSource,
    private val remoteDataSource: CourseDataSource
) : CourseDataSource {

    override fun getCourse(courseId: Long): Single<Course> {
        // An exception thrown while caching inside doOnSuccess also becomes an error and triggers
        // the local fallback.
        return remoteDataSource.getCourse(courseId).doOnSuccess { storeCourse(it) }
            .onErrorResumeNext { localDataSource.getCourse(courseId) }
    }

    override fun storeCourse(course: Course) {
        localDataSource.storeCourse(course)
    }
}
