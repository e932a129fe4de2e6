package alvovan.kids.learning.games.sketch.data.entity

/**
 * updatedAt is the only mutable field. The other fields are fixed at creation.
 */
data class SketchActionEntity (
    val id: Int,
    val sketchPathId: Int,
    val x: Float,
    val y: Float,
    var updatedAt: Long,
)
