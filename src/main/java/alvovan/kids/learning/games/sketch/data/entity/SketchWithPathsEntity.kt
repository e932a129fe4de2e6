package alvovan.kids.learning.games.sketch.data.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Sketch columns are read unprefixed; paths load by matching sketch_id.
 */
data class SketchWithPathsEntity(
    @Embedded
    val sketch: SketchEntity,
    @Relation(
        entity = SketchPathEntity::class,
        parentColumn = "id",
        entityColumn = "sketch_id"
    )
    val paths: List<SketchPathEntity>
)
