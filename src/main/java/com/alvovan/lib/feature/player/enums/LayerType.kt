package com.alvovan.lib.feature.player.enums

enum class LayerType(
    var abbreviation: String,
) {
    /**
     * Abbreviations are matched against Layer.type and must stay unique.
     */
    Background("bg"),
    Animation("anim"),
    Image("img"),
    Text("txt"),
}
