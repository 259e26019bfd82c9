/*
 * Bundles the ids, document type, title, link, tags and optional donations flag for a feed
 * comments view, and flattens them into a Parcel that createFromParcel must read back in exactly
 * the written order.
 */
package ru.pelrorex.modules.comments.model

import android.os.Parcel
import android.os.Parcelable

import ru.pelrorex.modules.core.api.params.DocType

data class FeedCommentsParams(
    val feedId: Long,
    val objectId: Long,
    val categoryId: Long,
    val docType: DocType,
    val contentTitle: String?,
    val url: String?,
    val tags: List<String>,
    val donationsAvailable: Boolean? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(feedId)
        out.writeLong(objectId)
        out.writeLong(categoryId)
        // Stored as the enum name, so the reader rebuilds it with valueOf, which throws on a name
        // DocType lacks.
        out.writeString(docType.name)
        out.writeString(contentTitle)
        out.writeString(url)
        out.writeStringList(tags)
        // Presence flag (1) followed by the value, or a single 0 for null
        out.writeInt(donationsAvailable?.let {
            // This runs while the outer argument is evaluated, so the 1 is written before the
            // value: true gives 1,1 and false gives 1,0.
            out.writeInt(1)
            if (it) 1 else 0
        } ?: 0)
    }

    companion object {
        @JvmField final val CREATOR = object : Parcelable.Creator<FeedCommentsParams> {

            override fun createFromParcel(parcel: Parcel) = FeedCommentsParams(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                DocType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readInt().takeIf { it != 0 }?.let {
                    // The second int is read only after a non-zero flag, which matches the single
                    // 0 written for null.
                    parcel.readInt() != 0
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<FeedCommentsParams>(size)
        }
    }
}
