/*
 * Carries four text-style flags with value equality and Parcel support. Every flag defaults to
 * false, so an instance built without arguments has no style set. equals, hashCode and toString
 * cover the same four fields, and the Parcel writer and Creator agree on one field order.
 */
package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Format(
    @SerializedName("bold")
    val bold: Boolean = false,

    @SerializedName("underscore")
    val underscore: Boolean = false,

    @SerializedName("strike")
    val strike: Boolean = false,

    @SerializedName("highlight")
    val highlight: Boolean = false

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Format> = Creator()
    }

    override fun describeContents(): Int = 0

    /**
     * Two instances are equal when all four flags match, whatever their identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Format) return false

        if (bold != other.bold) return false
        if (underscore != other.underscore) return false
        if (strike != other.strike) return false
        if (highlight != other.highlight) return false

        return true
    }

    /**
     * Folds the flags with the usual 31 multiplier, consistent with equals. Boolean.hashCode is
     * 1231 for true and 1237 for false, so an all-false Format hashes to 38079808.
     */
    override fun hashCode(): Int {
        var result = bold.hashCode()
        result = 31 * result + underscore.hashCode()
        result = 31 * result + strike.hashCode()
        result = 31 * result + highlight.hashCode()
        return result
    }

    override fun toString(): String {
        return "Format(bold=$bold, underscore=$underscore, strike=$strike, highlight=$highlight)"
    }

    /**
     * Each flag goes out as an int, 1 or 0, in the order bold, underscore, strike, highlight, and
     * the Creator reads them in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (bold) 1 else 0)
        out.writeInt(if (underscore) 1 else 0)
        out.writeInt(if (strike) 1 else 0)
        out.writeInt(if (highlight) 1 else 0)
    }

    class Creator : Parcelable.Creator<Format> {
        /**
         * Any non-zero int reads as true, so only 0 gives false.
         */
        override fun createFromParcel(parcel: Parcel) = Format(
            bold = (parcel.readInt() != 0),
            underscore = (parcel.readInt() != 0),
            strike = (parcel.readInt() != 0),
            highlight = (parcel.readInt() != 0)
        )

        override fun newArray(size: Int) = arrayOfNulls<Format>(size)
    }
}
