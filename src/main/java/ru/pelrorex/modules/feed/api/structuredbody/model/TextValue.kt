package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Value of a text element: the text and its formatting.
 */
class TextValue(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("format")
    val format: Format = Format()
) : Value {

    /**
     * Fields go out in declaration order; the Creator reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        format.writeToParcel(out, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextValue> = Creator()
    }

    class Creator : Parcelable.Creator<TextValue> {
        override fun createFromParcel(parcel: Parcel) = TextValue(
            text = parcel.readString().orEmpty(),
            format = Format.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<TextValue>(size)
    }
}
