package alvovan.kids.learning.games.sketch.data.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Path columns must be aliased with "path_"; actions load by matching pathId.
 */
data class SketchPathWithActionsEntity(
    @Embedded(prefix = "path_")
    val path: SketchPathEntity,
    @Relation(
        entity = SketchActionEntity::class,
        parentColumn = "id",
        entityColumn = "pathId"
    )
    val actions: MutableList<SketchActionEntity>,
)
