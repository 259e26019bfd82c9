package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Value of blocks whose content the app does not read (unknown types, dividers, ad slots). Gson
 * fills nothing into it, and it writes nothing to a parcel.
 */
class UnknownValue : Value {

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnknownValue> = Creator()
    }

    class Creator : Parcelable.Creator<UnknownValue> {
        override fun createFromParcel(parcel: Parcel) = UnknownValue()

        override fun newArray(size: Int) = arrayOfNulls<UnknownValue>(size)
    }
}
