/*
 * Loads one course by its id from the repository as a Single, running the fetch on the RxJava io
 * scheduler and delivering the result on the Android main thread.
 */
package alvovan.kids.learning.games.feature.curriculum.usecase

import com.alvovan.lib.data.entity.Course
import com.alvovan.lib.feature.core.BaseUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.data.source.CourseRepository

class GetCourseUseCase(private val repository: CourseRepository) : BaseUseCase<Long, Course> {
    override fun execute(param: Long): Single<Course> =
        repository.getCourse(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

}
