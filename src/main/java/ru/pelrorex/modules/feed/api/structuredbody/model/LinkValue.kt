package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Value of a link element: the text, the address it opens and its formatting.
 */
class LinkValue(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("href")
    val href: String = "",
    @SerializedName("format")
    val format: Format = Format()
) : Value {

    /**
     * Fields go out in declaration order; the Creator reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(href)
        format.writeToParcel(out, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkValue> = Creator()
    }

    class Creator : Parcelable.Creator<LinkValue> {
        override fun createFromParcel(parcel: Parcel) = LinkValue(
            text = parcel.readString().orEmpty(),
            href = parcel.readString().orEmpty(),
            format = Format.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<LinkValue>(size)
    }
}
