package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Value of the blocks that only point at another object by id (poll, football match, text broadcast).
 */
class IDValue(
    @SerializedName("id")
    val id: Long = 0L
) : Value {

    /**
     * Fields go out in declaration order; the Creator reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IDValue> = Creator()
    }

    class Creator : Parcelable.Creator<IDValue> {
        override fun createFromParcel(parcel: Parcel) = IDValue(
            id = parcel.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<IDValue>(size)
    }
}
