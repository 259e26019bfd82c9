/*
 * Tag-feed source params carrying a list of tag ids and a mainOnly flag, with feed types fixed to
 * every type FeedApi lists. writeToParcel writes a count-prefixed tag list and the flag, and
 * CREATOR reads them back in that order.
 */
package ru.pelrorex.modules.feed.cache.params

import android.os.Parcel
import android.os.Parcelable
import ru.pelrorex.modules.feed.api.FeedApi

data class LogoutPersonalFeedSourceParams(
    val tagsList: List<Long>,
    override val mainOnly: Boolean
) : TagFeedSourceParams {

    /**
     * Not stored or parcelled; always FeedApi.typesAll.
     */
    override val feedTypes: Array<String>
        get() = FeedApi.typesAll

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many longs follow, e.g. tags [5, 9] with
        // mainOnly true are written as int 2, long 5, long 9, int 1.
        out.writeInt(tagsList.size)
        tagsList.forEach(out::writeLong)
        out.writeInt(if (mainOnly) 1 else 0)
    }

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<LogoutPersonalFeedSourceParams> {

            override fun newArray(size: Int) = arrayOfNulls<LogoutPersonalFeedSourceParams>(size)

            override fun createFromParcel(parcel: Parcel): LogoutPersonalFeedSourceParams {
                val size = parcel.readInt()
                // Preallocates capacity for size and reads exactly size longs, so an empty list
                // reads zero longs.
                val tags = ArrayList<Long>(size).apply { repeat(size) { add(parcel.readLong()) } }
                val mainOnly = parcel.readInt() != 0
                return LogoutPersonalFeedSourceParams(tags, mainOnly)
            }

        }

    }

}
