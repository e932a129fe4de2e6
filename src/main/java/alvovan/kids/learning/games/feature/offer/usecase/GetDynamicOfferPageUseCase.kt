/*
 * Loads the offer page for a stage, country, language, age group and optional offer id from the
 * offer repository, with the work on the IO scheduler and the result on the main thread.
 */
package alvovan.kids.learning.games.feature.offer.usecase

import com.alvovan.lib.data.entity.OfferPage
import com.alvovan.lib.feature.core.BaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.OfferRepository
import alvovan.kids.learning.games.feature.offer.enums.OfferStage

class GetDynamicOfferPageUseCase(
  private val offerRepository: OfferRepository
) : BaseUseCase<GetDynamicOfferPageUseCase.Params, OfferPage> {

  override fun execute(values: Params): Single<OfferPage> {
    // firstOrError turns the repository stream into a Single that holds only its first page; if
    // the stream completes without emitting anything, the Single fails instead.
    return offerRepository.getOfferPage(values.offerStage, values.countryCode, values.language, values.ageGroup, values.offerId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .firstOrError()
  }

  data class Params(
      val offerStage: OfferStage,
      val countryCode: String?,
      val language: Int?,
      val ageGroup: Int?,
      val offerId: String? = null
  )
}
