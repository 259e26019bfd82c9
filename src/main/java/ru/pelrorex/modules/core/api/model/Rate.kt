/*
 * Holds a rating result from JSON, passes its three ints and error text through Android parcels in
 * one order, and grades rateAfter into three bands.
 */
package ru.pelrorex.modules.core.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Rate(
        @SerializedName("rate_after") val rateAfter: Int = 0,
        @SerializedName("rate_plus") val ratePlus: Int = 0,
        @SerializedName("rate_fuuu") val rateMinus: Int = 0,
        @SerializedName("error") val error: String = ""
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(rateAfter)
        out.writeInt(ratePlus)
        out.writeInt(rateMinus)
        out.writeString(error)
    }

    /**
     * The three checks split all values without overlap: -10 and below is bad, -9 to -4 poor, -3
     * and up normal; e.g. -5 is poor.
     */
    fun isBad(): Boolean = rateAfter <= -10
    fun isPoor(): Boolean = -10 < rateAfter && rateAfter < -3
    fun isNormal(): Boolean = rateAfter >= -3

    companion object CREATOR: Parcelable.Creator<Rate> {
        override fun createFromParcel(parcel: Parcel): Rate {
            val after = parcel.readInt()
            val plus = parcel.readInt()
            val minus = parcel.readInt()
            // Throws if the parcel holds a null error string.
            val error = parcel.readString()!!
            return Rate(after, plus, minus, error)
        }

        override fun newArray(size: Int): Array<Rate?> = arrayOfNulls(size)
    }
}
