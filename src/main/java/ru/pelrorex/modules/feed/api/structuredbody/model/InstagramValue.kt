package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Value of an Instagram embed: the post id.
 */
class InstagramValue(
    @SerializedName("id")
    val id: String = ""
) : Value {

    /**
     * Fields go out in declaration order; the Creator reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstagramValue> = Creator()
    }

    class Creator : Parcelable.Creator<InstagramValue> {
        override fun createFromParcel(parcel: Parcel) = InstagramValue(
            id = parcel.readString().orEmpty()
        )

        override fun newArray(size: Int) = arrayOfNulls<InstagramValue>(size)
    }
}
