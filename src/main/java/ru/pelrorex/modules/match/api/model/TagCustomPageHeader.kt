/*
 * Passes a tag's id, name and hru through an Android Parcel by writing them as a long followed by
 * two strings and reading them back in that same order.
 */
package ru.pelrorex.modules.match.api.model

import android.os.Parcel
import android.os.Parcelable

class TagCustomPageHeader(val tagId: Long, val name: String, val hru: String): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(tagId)
        out.writeString(name)
        out.writeString(hru)
    }

    class Creator : Parcelable.Creator<TagCustomPageHeader> {

        /**
         * Reads in exactly the order writeToParcel writes; the !! assertions throw if either
         * string comes back null.
         */
        override fun createFromParcel(parcel: Parcel) =
            TagCustomPageHeader(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<TagCustomPageHeader?>(size)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<TagCustomPageHeader> = Creator()
    }
}
