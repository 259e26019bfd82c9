/*
 * Parcels a linked image block's value: href first, then the nested ImageValue's own fields, so
 * the Creator reads the string before passing the parcel on to ImageValue.CREATOR.
 */
package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Value of a linked image block: the address the image opens and the image itself.
 */
class LinkedImageValue(
    @SerializedName("href")
    val href: String = "",
    @SerializedName("image")
    val image: ImageValue = ImageValue()
) : Value {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order matters: with href written after the image, the reader would take the caption
        // text as the address.
        out.writeString(href)
        image.writeToParcel(out, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkedImageValue> = Creator()
    }

    class Creator : Parcelable.Creator<LinkedImageValue> {
        /**
         * A null href read back becomes an empty string, the same as the default.
         */
        override fun createFromParcel(parcel: Parcel) = LinkedImageValue(
            href = parcel.readString().orEmpty(),
            image = ImageValue.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<LinkedImageValue>(size)
    }
}
