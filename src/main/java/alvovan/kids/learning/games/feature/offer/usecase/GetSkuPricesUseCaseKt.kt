@file:JvmName("GetSkuPricesUseCaseKt")

package alvovan.kids.learning.games.feature.offer.usecase

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction

/**
 * Zips two optional responses: both present are combined with [zipper], a single present one is
 * passed through, and if neither is present the error messages are joined into one error.
 */
fun <T> zipOptionals(
  source1: SingleSource<out OptionalResponse<T>>, source2: SingleSource<out OptionalResponse<T>>,
  zipper: BiFunction<in T, in T, out T>
): Single<T> {
  // An error with no message contributes an empty string: null plus "No subscription products in
  // offer page" gives " AND No subscription products in offer page". The final flatMap unwraps the
  // merged value into success or error.
  return Single.zip(
      source1,
      source2,
      BiFunction<OptionalResponse<T>, OptionalResponse<T>, OptionalResponse<T>> { response1, response2 ->
        val l1 = response1.response
        val l2 = response2.response
        if (l1 != null && l2 != null) OptionalResponse(
            zipper.apply(l1, l2)
        )
        else if (l1 != null) response1
        else if (l2 != null) response2
        else OptionalResponse(
            error = Throwable(
                listOf(
                    response1.error?.message
                        ?: "", response2.error?.message ?: ""
                ).joinToString(" AND ")
            )
        )
      })
      .flatMap { if (it.response != null) Single.just(it.response) else Single.error(it.error) }
}
