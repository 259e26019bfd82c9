/*
 * Holds the paging position for a personal feed as the last object's timestamp, id and type, and
 * carries it across a Parcel. writeToParcel writes the three fields in a fixed order, and CREATOR
 * reads them back in that same order, so the two must change together.
 */
package ru.pelrorex.modules.feed.extended.cache.params

import android.os.Parcel
import android.os.Parcelable

import ru.pelrorex.modules.core.api.datasource.params.list.ListParams

data class PersonalFeedListParams(
    val fromObjectTimestamp: Long = 0,
    val fromObjectId: String = "",
    val fromObjectType: String = ""
) : ListParams {
    // Paging for this feed goes by the last object, not by offset
    override val offset: Int
        get() = error("Illegal usage of ${PersonalFeedListParams::class.simpleName}")

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(fromObjectTimestamp)
            writeString(fromObjectId)
            writeString(fromObjectType)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PersonalFeedListParams> {
            // Both strings are written from non-null properties, so the non-null reads hold for
            // anything written by writeToParcel.
            override fun createFromParcel(p: Parcel): PersonalFeedListParams =
                PersonalFeedListParams(
                    fromObjectTimestamp = p.readLong(),
                    fromObjectId = p.readString()!!,
                    fromObjectType = p.readString()!!
                )

            override fun newArray(size: Int): Array<PersonalFeedListParams?> = arrayOfNulls(size)
        }
    }
}
