/*
 * Contract for reporting a game's start and end and each slide's presentation and end, with a
 * mutable game end reason.
 */
package com.alvovan.lib.managers.event

import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.enums.SlideEndReason

interface PlayerEvents {

    var endReason: GameEndReason?

    fun trackGameStarted()

    fun onGameEnded(slidesFinished: Int, totalScore: Int)

    fun slidePresented(slideIndex: Int, engineType: String, isHoudini: Boolean, shapesCount: Int)

    fun slideEnded(reason: SlideEndReason)

}
