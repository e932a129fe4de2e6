package alvovan.kids.learning.games.sketch.data.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Sketch columns must be aliased with "sketch_"; paths load by matching sketchId.
 */
data class SketchWithPathsEntity(
    @Embedded(prefix = "sketch_")
    val sketch: SketchEntity,
    @Relation(
        entity = SketchPathEntity::class,
        parentColumn = "id",
        entityColumn = "sketchId"
    )
    val paths: List<SketchPathEntity>
)
