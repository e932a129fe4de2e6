/*
 * Holds either a response value or an error, both defaulting to null.
 */
package alvovan.kids.learning.games.feature.offer.usecase

data class OptionalResponse<T>(val response: T? = null,
                               val error: Throwable? = null)
