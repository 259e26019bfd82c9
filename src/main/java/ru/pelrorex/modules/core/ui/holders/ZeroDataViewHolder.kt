/*
 * Binds an empty-state row. The root view takes image, action and message resources from a
 * ZeroDataItem, and its callback forwards to the function given at construction.
 */
package ru.pelrorex.modules.core.ui.holders

import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.databinding.ItemZeroDataBinding
import ru.pelrorex.modules.core.ui.items.ZeroDataItem

class ZeroDataViewHolder(
    private val binding: ItemZeroDataBinding,
    private val callback: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ZeroDataItem) {
        with(binding.root) {
            // Values of zero or below are skipped, so the view keeps what it showed before, even
            // from an earlier bind of a recycled holder.
            if (item.image > 0) {
                setImage(item.image)
            }
            if (item.action > 0) {
                setAction(item.action)
            }
            if (item.message > 0) {
                setMessage(item.message)
            }
            setCallback { callback() }
        }
    }
}
