package alvovan.kids.learning.games.player.data.source

import io.reactivex.Observable
import kotlin.math.roundToInt

/**
 * Swaps a trailing three- or four-letter extension for .mp3, e.g. "a.wav" becomes "a.mp3".
 */
fun String.getMP3() = "\\.[a-zA-Z][a-zA-Z][a-zA-Z][a-zA-Z]?$".toRegex().replace(this, ".mp3")

// Average progress of all loading streams, rounded to a whole percentage
fun List<Observable<Int>>.combineLoadingResponses(): Observable<Int> {
    // Progress values 50 and 75 average to 62.5, which rounds to 63.
    return Observable.combineLatestDelayError(this) { totalProgress: Array<out Any?> ->
        (totalProgress.map { it as Int }.sum().toDouble() / totalProgress.size.coerceAtLeast(1))
            .roundToInt()
    }.distinctUntilChanged()
}
