package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Value of an image block: caption text, size in pixels and the image address.
 */
class ImageValue(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("width")
    val width: Int = 0,
    @SerializedName("height")
    val height: Int = 0,
    @SerializedName("source")
    val source: String = ""
) : Value {

    /**
     * Fields go out in declaration order; the Creator reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeInt(width)
        out.writeInt(height)
        out.writeString(source)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageValue> = Creator()
    }

    class Creator : Parcelable.Creator<ImageValue> {
        override fun createFromParcel(parcel: Parcel) = ImageValue(
            text = parcel.readString().orEmpty(),
            width = parcel.readInt(),
            height = parcel.readInt(),
            source = parcel.readString().orEmpty()
        )

        override fun newArray(size: Int) = arrayOfNulls<ImageValue>(size)
    }
}
