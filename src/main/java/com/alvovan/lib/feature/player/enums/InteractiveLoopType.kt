package com.alvovan.lib.feature.player.enums

enum class InteractiveLoopType {
    /**
     * Declaration order is the stored index, so reordering changes the decoded values.
     */
    PlayOnLoad, PlayOnTapAndLoop, PlayOnTapAndStop, PlayOnLoadOnce;

    fun isInteractive(): Boolean = this != PlayOnLoad && this != PlayOnLoadOnce
}
