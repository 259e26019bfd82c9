package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Value of a tweet embed: the tweet id and its language.
 */
class TwitterValue(
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("lang")
    val lang: String = ""
) : Value {

    /**
     * Fields go out in declaration order; the Creator reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(lang)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TwitterValue> = Creator()
    }

    class Creator : Parcelable.Creator<TwitterValue> {
        override fun createFromParcel(parcel: Parcel) = TwitterValue(
            id = parcel.readLong(),
            lang = parcel.readString().orEmpty()
        )

        override fun newArray(size: Int) = arrayOfNulls<TwitterValue>(size)
    }
}
