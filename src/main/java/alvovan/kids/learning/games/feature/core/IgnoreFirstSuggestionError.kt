/*
 * Error consumer that discards any Throwable without logging or rethrowing it.
 */
package alvovan.kids.learning.games.feature.core

import io.reactivex.functions.Consumer

internal object IgnoreFirstSuggestionError : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
    }
}
