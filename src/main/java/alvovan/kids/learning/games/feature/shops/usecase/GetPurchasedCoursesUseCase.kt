/*
 * Exposes the repository's purchased-courses Single as a use case with no parameters, adding
 * thread scheduling so callers only need to subscribe.
 */
package alvovan.kids.learning.games.feature.shops.usecase

import com.alvovan.lib.feature.core.NoParametersBaseUseCase
import com.alvovan.lib.server.entities.ModelBase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.data.source.ShopsRepository

class GetPurchasedCoursesUseCase(private val repository: ShopsRepository) :
    NoParametersBaseUseCase<List<ModelBase>> {
    /**
     * subscribeOn runs the repository work on the IO scheduler, and observeOn delivers the list or
     * error on the main thread, where views can be touched.
     */
    override fun execute(): Single<List<ModelBase>> = repository.getPurchasedCourses()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
