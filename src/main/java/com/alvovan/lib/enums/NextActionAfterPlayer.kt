/*
 * Closed set of stateless singleton actions, so a when over them can be exhaustive without else.
 */
package com.alvovan.lib.enums

import androidx.annotation.Keep

@Keep
sealed class NextActionAfterPlayer {
    object DoNothing: NextActionAfterPlayer()
    object AutoPlay: NextActionAfterPlayer()
    object Replay: NextActionAfterPlayer()
    object ShowRateUsDialog: NextActionAfterPlayer()
}
