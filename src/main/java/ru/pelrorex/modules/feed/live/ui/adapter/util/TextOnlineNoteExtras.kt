/*
 * Tags each item in a note's item group with that note and with whether the item opens or closes
 * the group. The tag is stored under one extras key, so drawing code can find where the group
 * starts and ends. copyExtras moves these tags onto items split from one item, and the split items
 * keep the group's edges.
 */
package ru.pelrorex.modules.feed.live.ui.adapter.util

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.live.model.TextOnlineNote

class TextOnlineNoteExtras(
        val note: TextOnlineNote,
        val first: Boolean,
        val last: Boolean
) {
    val id
        get() = note.id

    companion object {

        fun get(item: Item): TextOnlineNoteExtras? =
                item.extras["extra_text_online_note"] as? TextOnlineNoteExtras

        fun addExtras(noteItems: List<Item>, note: TextOnlineNote) {
            // For three items, index 0 gets first, index 2 gets last, and index 1 gets neither. A
            // single item gets both flags.
            noteItems.forEachIndexed { i, sbItem ->
                sbItem.putExtra("extra_text_online_note", TextOnlineNoteExtras(
                        note,
                        i == 0,
                        i == noteItems.lastIndex
                ))
            }
        }

        fun copyExtras(from: Item, to: List<Item>) {
            // A source without extras gives the targets none.
            get(from)?.let {
                // If the source was both first and last and is split into two items, item 0 is
                // first only and item 1 is last only.
                to.forEachIndexed { index, item ->
                    item.putExtra("extra_text_online_note", TextOnlineNoteExtras(
                            it.note,
                            it.first && index == 0,
                            it.last && index == to.lastIndex
                    ))
                }
            }
        }
    }
}

/** The text broadcast note this item shows, if it shows one. */
fun Item.getTextOnlineNoteExtras(): TextOnlineNoteExtras? = TextOnlineNoteExtras.get(this)
