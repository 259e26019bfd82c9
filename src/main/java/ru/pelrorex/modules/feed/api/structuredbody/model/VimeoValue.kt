/*
 * Carries a Vimeo embed's id, pixel size and two frame flags, and parcels them field by field; the
 * Creator rebuilds the value by reading the same fields in the same order, so changing one side
 * without the other shifts every later read.
 */
package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Value of a Vimeo embed: video id, size and frame flags.
 */
class VimeoValue(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("width")
    val width: Int = 0,
    @SerializedName("height")
    val height: Int = 0,
    @SerializedName("frameborder")
    val frameborder: Boolean = false,
    @SerializedName("allowfullscreen")
    val allowfullscreen: Boolean = false
) : Value {

    /**
     * Fields go out in declaration order; the Creator reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(width)
        out.writeInt(height)
        // Booleans travel as ints: true writes 1, false writes 0.
        out.writeInt(if (frameborder) 1 else 0)
        out.writeInt(if (allowfullscreen) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VimeoValue> = Creator()
    }

    class Creator : Parcelable.Creator<VimeoValue> {
        /**
         * On reading, any nonzero int counts as true, and a null id becomes an empty string.
         */
        override fun createFromParcel(parcel: Parcel) = VimeoValue(
            id = parcel.readString().orEmpty(),
            width = parcel.readInt(),
            height = parcel.readInt(),
            frameborder = parcel.readInt() != 0,
            allowfullscreen = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<VimeoValue>(size)
    }
}
