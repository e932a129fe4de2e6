/*
 * Error consumer that swallows any Throwable, leaving the stream's failure unreported.
 */
package alvovan.kids.learning.games.feature.core

import io.reactivex.functions.Consumer

internal object IgnoreCourseSuggestionError : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
    }
}
