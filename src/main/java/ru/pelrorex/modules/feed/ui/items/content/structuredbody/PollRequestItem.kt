/*
 * Poll placeholder block keyed by pollId, implementing EmptyItem and using
 * EmptyItemAdapterDelegate's view type; withSection never affects comparison.
 */
package ru.pelrorex.modules.feed.ui.items.content.structuredbody

import ru.pelrorex.modules.core.ui.delegates.EmptyItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.EmptyItem

class PollRequestItem(
    val pollId: Long,
    val withSection: Boolean = false
) : StructuredBodyItem<PollRequestItem>(), EmptyItem {

    override val viewType: Int
        get() = EmptyItemAdapterDelegate.VIEW_TYPE

    override fun areItemsTheSame(newItem: PollRequestItem): Boolean {
        return pollId == newItem.pollId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass check rejects null and subclasses; items with equal pollId are equal
        // regardless of withSection, and hashCode matches by hashing pollId alone.
        if (javaClass != other?.javaClass) return false
        other as PollRequestItem
        return pollId == other.pollId
    }

    override fun hashCode(): Int {
        return pollId.hashCode()
    }

    override fun areContentsTheSame(newItem: PollRequestItem): Boolean {
        return true
    }
}
