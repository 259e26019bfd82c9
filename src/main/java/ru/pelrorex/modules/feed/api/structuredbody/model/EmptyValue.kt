package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Value of blocks that keep only their raw markup (e.g. telegram): it holds nothing and writes
 * nothing to a parcel.
 */
object EmptyValue : Value {

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    @JvmField
    val CREATOR: Parcelable.Creator<EmptyValue> = object : Parcelable.Creator<EmptyValue> {
        override fun createFromParcel(parcel: Parcel): EmptyValue = EmptyValue

        override fun newArray(size: Int): Array<EmptyValue?> = arrayOfNulls(size)
    }
}
