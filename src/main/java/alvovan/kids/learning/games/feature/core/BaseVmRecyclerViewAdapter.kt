/*
 * Adapter that keeps its own item list and hands each item, the one view model given at
 * construction and the position to the holder's bind.
 */
package alvovan.kids.learning.games.feature.core

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseVmRecyclerViewAdapter<IT, VM, DB : ViewDataBinding, VH:BaseViewHolder<IT, VM, DB>>(protected val vm: VM) : RecyclerView.Adapter<VH>() {
    protected val items = mutableListOf<IT>()
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position], vm, position)
    }

    /**
     * Copies the elements, so later changes to the caller's list are not seen. Every row is
     * redrawn.
     */
    fun setList(items: List<IT>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
