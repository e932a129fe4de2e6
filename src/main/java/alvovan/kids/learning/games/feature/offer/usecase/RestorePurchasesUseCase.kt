/*
 * Asks the offer repository to restore earlier purchases and returns the permissions as a Single,
 * running on the io scheduler and delivering on the Android main thread. The call starts only when
 * the caller subscribes.
 */
package alvovan.kids.learning.games.feature.offer.usecase

import com.alvovan.lib.feature.core.NoParametersBaseUseCase
import com.alvovan.lib.repository.model.Permission
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.OfferRepository

class RestorePurchasesUseCase(private val offerRepository: OfferRepository) : NoParametersBaseUseCase<List<Permission>> {

    override fun execute(): Single<List<Permission>> {
        return offerRepository.restorePurchases()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
