package alvovan.kids.learning.games.feature.course

import com.alvovan.lib.data.entity.Course
import com.alvovan.lib.data.entity.Unit
import com.alvovan.lib.data.entity.UnitStatus

/**
 * Only type 0 is Structured; any other value, known or not, maps to Playlist.
 */
fun Course.type(): Type = if (this.type == 0) Type.Structured else Type.Playlist

fun Unit.status(): UnitStatus = UnitStatus.deserialize(this.status)

/**
 * Last unit not Closed; null for an empty list or all-closed units.
 */
internal fun Course.getLastUnlockedGame(): Unit? =
        units.lastOrNull {
            it.status() != UnitStatus.Closed
        }
