/*
 * A comment-answer list item identified only by its Long id. Equality, hash and text form use ids
 * alone, and parceling writes just that id, so a restored item equals the one that was written.
 */
package ru.pelrorex.modules.comments.ui.items

import android.os.Parcel
import android.os.Parcelable
import ru.pelrorex.modules.comments.list.CommentAnswerAdapterDelegate
import ru.pelrorex.modules.core.ui.items.RateableItem

class CommentAnswerItem(private var ids: Long) : CommentItem(ids), Parcelable, RateableItem {

    override val viewType: Int
        get() = CommentAnswerAdapterDelegate.VIEW_TYPE

    override fun equals(other: Any?): Boolean {
        return this === other || other is CommentAnswerItem && ids == other.ids
    }

    override fun hashCode(): Int {
        // Folds the 64-bit id into 32 bits. For example, ids = 0x1_0000_0002 gives ushr 32 = 1,
        // then xor gives 0x1_0000_0003, and toInt gives 3.
        return (ids xor (ids ushr 32)).toInt()
    }

    override fun toString(): String {
        return "CommentAnswerItem(ids=$ids)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(ids)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<CommentAnswerItem> {
        /**
         * Reads the single long written by writeToParcel and rebuilds the item from it.
         */
        override fun createFromParcel(source: Parcel): CommentAnswerItem = CommentAnswerItem(source.readLong())
        override fun newArray(size: Int): Array<CommentAnswerItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CommentAnswerItem> = Creator()
    }
}
