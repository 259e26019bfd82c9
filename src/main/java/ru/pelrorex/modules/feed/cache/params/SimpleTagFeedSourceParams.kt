/*
 * Tag-feed source params holding one tag id and an array of feed types; mainOnly is fixed to
 * false. Because an array property compares by identity, the class writes its own equals, hashCode
 * and toString over the array's contents. CREATOR reads the tag id and array back in the order
 * writeToParcel wrote them.
 */
package ru.pelrorex.modules.feed.cache.params

import android.os.Parcel
import android.os.Parcelable

/**
 * Описание: параметры источника для списков фидов по тегу
 */
class SimpleTagFeedSourceParams(
    // тег фида
    val tagId: Long,
    // типы фидов, который входят в список
    override val feedTypes: Array<String>
) : TagFeedSourceParams {

    /**
     * Always false and not written to the parcel.
     */
    override val mainOnly: Boolean
        get() = false

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(tagId)
        // writeStringArray stores the length followed by each string, which createStringArray
        // reads back.
        out.writeStringArray(feedTypes)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SimpleTagFeedSourceParams) return false

        if (tagId != other.tagId) return false

        // contentEquals compares elements, so two params with the same tag and separately built
        // but equal arrays are equal.
        if (!feedTypes.contentEquals(other.feedTypes)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tagId.hashCode()
        // Uses contentHashCode so equal contents give equal hashes, matching equals.
        result = 31 * result + feedTypes.contentHashCode()
        return result
    }

    override fun toString(): String {
        // contentToString prints the array elements instead of the array's identity string.
        return "SimpleTagFeedSourceParams(tagId=$tagId, feedTypes=${feedTypes.contentToString()})"
    }

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<SimpleTagFeedSourceParams> {

            override fun newArray(size: Int) = arrayOfNulls<SimpleTagFeedSourceParams>(size)

            override fun createFromParcel(parcel: Parcel) = SimpleTagFeedSourceParams(
                tagId = parcel.readLong(),
                feedTypes = parcel.createStringArray()!!
            )

        }

    }

}
