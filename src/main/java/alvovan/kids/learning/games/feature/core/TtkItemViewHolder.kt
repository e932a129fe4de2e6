/*
 * View holder that keeps its parent ViewGroup alongside the item view.
 */
package alvovan.kids.learning.games.feature.core

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class TtkItemViewHolder(val parent: ViewGroup, view: View) :
    RecyclerView.ViewHolder(view)
