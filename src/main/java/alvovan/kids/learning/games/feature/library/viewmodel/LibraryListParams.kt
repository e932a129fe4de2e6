/*
 * Holds the rows to show, a selected game key defaulting to 0, and an optional prescroll game.
 */
package alvovan.kids.learning.games.feature.library.viewmodel

import com.alvovan.lib.data.entity.TtkRow

class LibraryListParams(
    val list: List<TtkRow>,
    val selectedGamePk: Long = 0,
    val prescrollGame: Long? = null
)
