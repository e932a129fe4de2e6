package alvovan.kids.learning.games.data.source.local

import com.alvovan.lib.data.entity.Course
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.CourseDataSource
import alvovan.kids.learning.games.room.dao.CourseDao

class CourseLocalDataSource(
    val courseDao: CourseDao
) : CourseDataSource {

    /**
     * No scheduler is set here, so the caller picks the thread the DAO query runs on.
     */
    override fun getCourse(courseId: Long): Single<Course> {
        // Room's Single never emits null: a missing course is an error.
        @Suppress("UNCHECKED_CAST")
        return courseDao.getCourse(courseId) as Single<Course>
    }

    /**
     * The insert runs on the io scheduler, and callers get no signal when it finishes.
     */
    override fun storeCourse(course: Course) {
        // Fire-and-forget insert; both result and error are ignored
        courseDao.insert(course)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { })
    }

}
