/*
 * An immutable row model for one comment, holding its author, moderation flags, optional
 * parent-reply fields and rating state. It joins list diffing by comment id and acts as a rateable
 * target keyed by that id. It round-trips through a Parcel by writing and reading its fields in
 * one fixed order.
 */
package ru.pelrorex.modules.comments.ui.items

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.compose.runtime.Immutable
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.core.api.model.CommentTier
import ru.pelrorex.modules.core.api.model.Rate
import ru.pelrorex.modules.core.rate.RateTarget
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.RateableItem
import ru.pelrorex.modules.core.ui.util.DiffItem

/**
 * As a data class, equals covers every constructor property, so a new rate or rateInProgress value
 * makes areContentsTheSame false and the row rebinds.
 */
@Immutable
data class CommentItem(
    val strId: String,
    val body: CharSequence,
    val time: Long,
    val date: String,
    val userBalls: Int,
    val userId: Long,
    val userName: String,
    val userAvatar: String?,
    val userRating: Int,
    val linksEnabled: Boolean,
    val isInBlacklist: Boolean,
    val isReported: Boolean,
    val isDeleted: Boolean,
    val isBlocked: Boolean,
    val parentStrId: String?,
    val parentTitle: CharSequence?,
    val parentBody: String?,
    val parentUserId: Long,
    val parentIsInBlacklist: Boolean,
    val parentIsDeleted: Boolean,
    val parentIsBlocked: Boolean,
    val donation: String?,
    val tier: CommentTier,
    override val rate: Rate,
    override val rateInProgress: Boolean = false
) : Item(), DiffItem<CommentItem>, RateableItem, Parcelable {

    override val rateableItemId: String
        get() = strId

    override val rateTarget: RateTarget
        get() = RateTarget.COMMENT

    /**
     * A reply needs a non-empty parent id; null and an empty string both count as no parent,
     * whatever the other parent fields hold.
     */
    fun hasParent(): Boolean {
        return !parentStrId.isNullOrEmpty()
    }

    // time is in seconds; editing is allowed for ten minutes after posting
    fun canBeEdited(): Boolean {
        // Example: time 1,000 s and now 1,300,000 ms gives 300,000 ms elapsed, under the 600,000
        // ms limit, so true; a time in the future gives a negative gap and is also true.
        return System.currentTimeMillis() - time * 1000 < 10 * 60 * 1000
    }

    fun userHasPoorRating(): Boolean {
        // The comparison is strict: a rating of exactly -100 is not poor, but -101 is.
        return userRating < -100
    }

    /**
     * The same strId means the same row even if its text or rating changed; those changes are
     * caught by areContentsTheSame.
     */
    override fun areItemsTheSame(newItem: CommentItem) = strId == newItem.strId

    override fun areContentsTheSame(newItem: CommentItem) = this == newItem

    override fun describeContents(): Int = 0

    /**
     * The write order is the parcel format: createFromParcel reads the same fields in the same
     * sequence, so adding, removing or reordering a field needs the same change in both. Booleans
     * go out as 1 or 0 and the tier as its enum name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(strId)
        TextUtils.writeToParcel(body, out, flags)
        out.writeLong(time)
        out.writeString(date)
        out.writeInt(userBalls)
        out.writeLong(userId)
        out.writeString(userName)
        out.writeString(userAvatar)
        out.writeInt(userRating)
        out.writeInt(if (linksEnabled) 1 else 0)
        out.writeInt(if (isInBlacklist) 1 else 0)
        out.writeInt(if (isReported) 1 else 0)
        out.writeInt(if (isDeleted) 1 else 0)
        out.writeInt(if (isBlocked) 1 else 0)
        out.writeString(parentStrId)
        TextUtils.writeToParcel(parentTitle, out, flags)
        out.writeString(parentBody)
        out.writeLong(parentUserId)
        out.writeInt(if (parentIsInBlacklist) 1 else 0)
        out.writeInt(if (parentIsDeleted) 1 else 0)
        out.writeInt(if (parentIsBlocked) 1 else 0)
        out.writeString(donation)
        out.writeString(tier.name)
        out.writeParcelable(rate, flags)
        out.writeInt(if (rateInProgress) 1 else 0)
    }

    companion object {

        val COMMENT_FIRST_TIER_VIEW_TYPE: Int = R.id.view_type_comment_first_tier
        val COMMENT_SECOND_TIER_VIEW_TYPE: Int = R.id.view_type_comment_second_tier

        @JvmField
        val CREATOR = object : Parcelable.Creator<CommentItem> {
            override fun createFromParcel(parcel: Parcel): CommentItem {
                // Arguments follow the constructor's positional order, which matches the write
                // order. strId, date, userName, the tier name and rate are asserted non-null, and
                // valueOf throws on a name that CommentTier lacks.
                return CommentItem(
                    parcel.readString()!!,
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    CommentTier.valueOf(parcel.readString()!!),
                    parcel.readParcelable<Rate>(CommentItem::class.java.classLoader)!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<CommentItem>(size)
        }
    }
}
