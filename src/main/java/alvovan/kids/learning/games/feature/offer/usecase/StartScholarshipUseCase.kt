/*
 * Tells the offer repository to start the scholarship, running on the io scheduler and observing
 * on the main thread. execute subscribes by itself and returns at once, and the empty consumers
 * drop both the result and any error.
 */
package alvovan.kids.learning.games.feature.offer.usecase

import com.alvovan.lib.feature.core.OnlyExecuteBaseUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.OfferRepository

class StartScholarshipUseCase(private val offerRepository: OfferRepository) : OnlyExecuteBaseUseCase {

    override fun execute() {
        offerRepository.startScholarship()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer {},
                        Consumer {}
                )
    }

}
