package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Value of a subtitle block: its text and heading level.
 */
class SubtitleValue(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("level")
    val level: Int = 0
) : Value {

    /**
     * Fields go out in declaration order; the Creator reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeInt(level)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubtitleValue> = Creator()
    }

    class Creator : Parcelable.Creator<SubtitleValue> {
        override fun createFromParcel(parcel: Parcel) = SubtitleValue(
            text = parcel.readString().orEmpty(),
            level = parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<SubtitleValue>(size)
    }
}
