/*
 * Holds a compact document summary (id, type, image, title, timestamp and links) and copies it
 * through a Parcel in a fixed field order that the creator reads back the same way.
 */
package ru.pelrorex.modules.comments.model

import android.os.Parcel
import android.os.Parcelable

import ru.pelrorex.modules.core.api.params.DocType

data class MiniDoc(val id: Long, val docType: DocType, val imgUrl: String?, val title: String,
    val timestamp: Long, val appLink: String, val url: String?): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        // Written as the enum name, so DocType.valueOf fails on read for a name the enum lacks.
        out.writeString(docType.name)
        out.writeString(imgUrl)
        out.writeString(title)
        out.writeLong(timestamp)
        out.writeString(appLink)
        out.writeString(url)
    }

    companion object {
        @JvmField final val CREATOR = object : Parcelable.Creator<MiniDoc> {

            // Reads in write order; title and appLink are non-null, so their reads use !!, while
            // imgUrl and url may stay null.
            override fun createFromParcel(parcel: Parcel) = MiniDoc(
                parcel.readLong(),
                DocType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<MiniDoc>(size)
        }
    }
}
