/*
 * Describes a parent comment by string id, avatar, optional rating and text, copying these through
 * a Parcel in one fixed order.
 */
package ru.pelrorex.modules.comments.model

import android.os.Parcel
import android.os.Parcelable

import ru.pelrorex.modules.core.api.model.Rate

data class ParentComment(
    private val strId: String , val avatarUrl: String?, val rate: Rate?,
    val text: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(strId)
        out.writeString(avatarUrl)
        // rate may be null; writeParcelable records that, so readParcelable returns null.
        out.writeParcelable(rate, flags)
        out.writeString(text)
    }

    companion object {
        @JvmField final val CREATOR = object : Parcelable.Creator<ParentComment> {

            // The class loader passed to readParcelable is used to find the Rate class.
            override fun createFromParcel(parcel: Parcel) = ParentComment(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readParcelable(ParentComment::class.java.classLoader),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ParentComment>(size)
        }
    }
}
