/*
 * Wraps an attachment file as a list item, with identity, equality and hash all taken from the
 * file alone.
 */
package ru.pelrorex.modules.feedback.ui.items

import java.io.File

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.feedback.R

class AttachmentItem(val file: File) : Item(), DiffItem<AttachmentItem> {

    companion object {
        private val VIEW_TYPE = R.layout.item_attachment
    }

    override val viewType: Int get() = VIEW_TYPE

    override fun areItemsTheSame(newItem: AttachmentItem): Boolean =
        file == newItem.file

    /**
     * Always true, since the file is the only state, so two items holding the same file never
     * count as changed.
     */
    override fun areContentsTheSame(newItem: AttachmentItem): Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttachmentItem) return false

        if (file != other.file) return false

        return true
    }

    /**
     * Matches equals by hashing only the file.
     */
    override fun hashCode(): Int = file.hashCode()

    override fun toString(): String = "AttachmentItem(file=$file)"

}
