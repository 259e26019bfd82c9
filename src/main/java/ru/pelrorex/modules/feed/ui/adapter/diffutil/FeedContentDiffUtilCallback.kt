/*
 * Decides whether two feed list entries are the same element and whether their content changed,
 * with an extra check on attached note extras for three item kinds. When both items are
 * StructuredBodyItem, both PollItem or both MatchSnippetItem, identity needs equal extras ids plus
 * DiffItem's own check. Any other pairing, including mixed kinds, goes to CommonDiffItemCallback.
 */
package ru.pelrorex.modules.feed.ui.adapter.diffutil

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.CommonDiffItemCallback
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.feed.live.ui.adapter.util.getTextOnlineNoteExtras
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetItem
import ru.pelrorex.modules.feed.ui.items.content.PollItem
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.StructuredBodyItem

class FeedContentDiffUtilCallback : CommonDiffItemCallback() {
    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
        if (oldItem is StructuredBodyItem<*> && newItem is StructuredBodyItem<*>) {
            val oldTextOnlineNoteExtras = oldItem.getTextOnlineNoteExtras()?.id
            val newTextOnlineNoteExtras = newItem.getTextOnlineNoteExtras()?.id
            // Two null ids compare equal, so items without extras still match on DiffItem alone;
            // ids 5 and 7 give false even when DiffItem would say true.
            if (oldTextOnlineNoteExtras == newTextOnlineNoteExtras
                    && DiffItem.areItemsTheSame(oldItem, newItem)) {
                return true
            }
        } else if (oldItem is PollItem && newItem is PollItem) {
            val oldTextOnlineNoteExtras = oldItem.getTextOnlineNoteExtras()?.id
            val newTextOnlineNoteExtras = newItem.getTextOnlineNoteExtras()?.id
            if (oldTextOnlineNoteExtras == newTextOnlineNoteExtras
                    && DiffItem.areItemsTheSame(oldItem, newItem)) {
                return true
            }
        } else if (oldItem is MatchSnippetItem<*> && newItem is MatchSnippetItem<*>) {
            val oldTextOnlineNoteExtras = oldItem.getTextOnlineNoteExtras()?.id
            val newTextOnlineNoteExtras = newItem.getTextOnlineNoteExtras()?.id
            if (oldTextOnlineNoteExtras == newTextOnlineNoteExtras
                    && DiffItem.areItemsTheSame(oldItem, newItem)) {
                return true
            }
        } else {
            return super.areItemsTheSame(oldItem, newItem)
        }

        return false
    }

    /**
     * Content checks compare the whole extras object by equals. PollItem has no branch here, so
     * polls fall to the parent's content rule.
     */
    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
        if (oldItem is StructuredBodyItem<*> && newItem is StructuredBodyItem<*>) {
            if (oldItem.extras == newItem.extras &&
                    DiffItem.areContentsTheSame(oldItem, newItem)) {
                return true
            }
        } else if (oldItem is MatchSnippetItem<*> && newItem is MatchSnippetItem<*>) {
            if (oldItem.extras == newItem.extras && DiffItem.areContentsTheSame(oldItem, newItem)) {
                return true
            }
        } else {
            return super.areContentsTheSame(oldItem, newItem)
        }

        // Reached only when a same-kind pair failed a check; falling through returns false rather
        // than asking the parent.
        return false
    }
}
