package com.alvovan.lib.feature.player.enums

enum class InteractiveShowType {
    /**
     * Declaration order is the stored index, so reordering changes the decoded values.
     */
    ShowOnLoad, HideOnTap, ShowOnTap;

    fun isInteractive(): Boolean = this != ShowOnLoad
}
