package alvovan.kids.learning.games.data.source

import com.alvovan.lib.data.entity.Course
import io.reactivex.Single

class CourseRepository(
    private val localDataSource: CourseDataSource,
    private val remoteDataSource: CourseDataSource
) : CourseDataSource {

    override fun getCourse(courseId: Long): Single<Course> {
        return localDataSource
            .getCourse(courseId)
            .onErrorResumeNext { remoteDataSource.getCourse(courseId).doOnSuccess { storeCourse(it) } }
    }

    override fun storeCourse(course: Course) {
        localDataSource.storeCourse(course)
    }
}
