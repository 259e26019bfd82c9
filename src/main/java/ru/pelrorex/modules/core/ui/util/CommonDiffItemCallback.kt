package ru.pelrorex.modules.core.ui.util

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import ru.pelrorex.modules.core.ui.items.Item

/**
 * Diff callback for lists of Items that hands each comparison to the items (see DiffItem).
 * Subclasses add rules for their own items; the companion is the shared plain instance.
 */
open class CommonDiffItemCallback : DiffUtil.ItemCallback<Item>() {

    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean =
        DiffItem.areItemsTheSame(oldItem, newItem)

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean =
        DiffItem.areContentsTheSame(oldItem, newItem)

    override fun getChangePayload(oldItem: Item, newItem: Item): Any? =
        DiffItem.getChangePayload(oldItem, newItem)

    companion object : CommonDiffItemCallback()
}
