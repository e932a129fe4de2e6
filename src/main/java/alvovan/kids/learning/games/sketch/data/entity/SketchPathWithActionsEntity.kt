package alvovan.kids.learning.games.sketch.data.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Path columns are read unprefixed; actions load by matching sketch_path_id.
 */
data class SketchPathWithActionsEntity(
    @Embedded
    val path: SketchPathEntity,
    @Relation(
        entity = SketchActionEntity::class,
        parentColumn = "id",
        entityColumn = "sketch_path_id"
    )
    val actions: MutableList<SketchActionEntity>,
)
