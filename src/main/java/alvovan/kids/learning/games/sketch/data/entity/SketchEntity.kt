package alvovan.kids.learning.games.sketch.data.entity

/**
 * Either sticker may be null. id cannot change after creation.
 */
data class SketchEntity (
    val id: Int,
    var backgroundSticker: String?,
    var foregroundSticker: String?,
    var updatedAt: Long
)
