/*
 * Adapts two item lists to the DiffUtil list callback, delegating identity and content checks for
 * each position pair to an item callback, CommonDiffItemCallback by default.
 */
package ru.pelrorex.modules.core.ui.util

import androidx.recyclerview.widget.DiffUtil
import ru.pelrorex.modules.core.ui.items.Item

@Deprecated("")
class CommonDiffUtilCallback @JvmOverloads constructor(
        private val oldItems: List<Item>,
        private val newItems: List<Item>,
        private val itemCallback: DiffUtil.ItemCallback<Item> = CommonDiffItemCallback
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * Positions index straight into the lists, so they must stay within the sizes reported above.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return itemCallback.areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return itemCallback.areContentsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
    }

}
