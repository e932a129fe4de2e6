/*
 * Lists the ways a slide or game can end, each paired with a string resource that holds its value
 * text.
 */
package com.alvovan.lib.enums

import com.alvovan.lib.common.R

enum class SlideEndReason(val resId: Int) {
    SlideBack(R.string.value_slide_back),
    SlideNext(R.string.value_slide_next),
    SlideCompleted(R.string.value_slide_completed),
    GameExit(R.string.value_game_exit),
    GameCompleted(R.string.value_game_completed),
    GameEndUndefined(R.string.value_game_end_undefined)
}
