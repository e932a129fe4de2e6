/*
 * Contract for fetching a course by id asynchronously and saving one.
 */
package alvovan.kids.learning.games.data.source

import com.alvovan.lib.data.entity.Course
import io.reactivex.Single

interface CourseDataSource {

    fun getCourse(courseId: Long): Single<Course>

    fun storeCourse(course: Course)
}
