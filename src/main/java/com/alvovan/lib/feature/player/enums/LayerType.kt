/*
 * Decodes a layer's type abbreviation into a layer enum.
 */
package com.alvovan.lib.feature.player.enums

import com.alvovan.lib.feature.player.entity.Layer

enum class LayerType(
    var abbreviation: String,
) {
    Background("bg"),
    Animation("anim"),
    Image("img"),
    Text("txt"),
}

fun Layer.layerType(): LayerType =
    LayerType.values().associateBy { it.abbreviation }[this.type] ?: LayerType.Background
