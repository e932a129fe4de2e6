/*
 * Base for data-bound holders that the adapter fills through bind with the item, view model and
 * position.
 */
package alvovan.kids.learning.games.feature.core

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<IT, VM, DB : ViewDataBinding>(private val dataBinding: DB) :
    RecyclerView.ViewHolder(dataBinding.root) {

    abstract fun bind(item: IT, viewModel: VM, position: Int)
}
