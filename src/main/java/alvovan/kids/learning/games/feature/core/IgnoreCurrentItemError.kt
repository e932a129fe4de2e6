/*
 * Error consumer for the current-item timer; each Throwable is silently dropped.
 */
package alvovan.kids.learning.games.feature.core

import io.reactivex.functions.Consumer

internal object IgnoreCurrentItemError : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
    }
}
