/*
 * Callbacks a library row reports to: deleting an item, downloading one with its icon's position,
 * and opening one with its section details.
 */
package alvovan.kids.learning.games.feature.core

import com.alvovan.lib.server.entities.ModelBase

interface OnGameClickListener {
    fun deleteClicked(modelBase: ModelBase? = null)

    fun downloadClicked(modelBase: ModelBase, iconPosition: IntArray)

    fun itemClick(
        modelBase: ModelBase? = null, sectionId: String? = null,
        positionInSection: String? = null, globalPosition: Int?,
        sectionName: String?)
}
