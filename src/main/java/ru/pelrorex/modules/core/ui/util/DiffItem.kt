package ru.pelrorex.modules.core.ui.util

import ru.pelrorex.modules.core.ui.items.Item

/**
 * An item that tells DiffUtil itself whether a new item of its type is the same row, whether its
 * content is unchanged, and what partial-update payload the change needs (null: full rebind).
 */
interface DiffItem<T> {

    fun areItemsTheSame(newItem: T): Boolean

    fun areContentsTheSame(newItem: T): Boolean

    fun getChangePayload(newItem: T): Any? = null

    companion object {

        /**
         * Items of one class that are DiffItems decide themselves; any other pair is the same row
         * only when equal.
         */
        @Suppress("UNCHECKED_CAST")
        fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            if (oldItem is DiffItem<*> && oldItem.javaClass == newItem.javaClass) {
                return (oldItem as DiffItem<Item>).areItemsTheSame(newItem)
            }
            return oldItem == newItem
        }

        @Suppress("UNCHECKED_CAST")
        fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
            if (oldItem is DiffItem<*> && oldItem.javaClass == newItem.javaClass) {
                return (oldItem as DiffItem<Item>).areContentsTheSame(newItem)
            }
            return oldItem == newItem
        }

        @Suppress("UNCHECKED_CAST")
        fun getChangePayload(oldItem: Item, newItem: Item): Any? {
            if (oldItem is DiffItem<*> && oldItem.javaClass == newItem.javaClass) {
                return (oldItem as DiffItem<Item>).getChangePayload(newItem)
            }
            return null
        }
    }
}
