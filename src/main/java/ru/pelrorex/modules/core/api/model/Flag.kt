/*
 * Carries a country flag's id and name from JSON through Android parcels, writing and reading the
 * int then the string in one order.
 */
package ru.pelrorex.modules.core.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Flag(
            @SerializedName("flag_id") val id: Int = 0,
            @SerializedName("flag_country") val name: String = ""
    ): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
    }

    companion object CREATOR: Parcelable.Creator<Flag> {
        override fun createFromParcel(parcel: Parcel): Flag {
            val id = parcel.readInt()
            // The non-null assertion throws if the parcel holds a null string here.
            val name = parcel.readString()!!
            return Flag(id, name)
        }
        override fun newArray(size: Int): Array<Flag?> = arrayOfNulls(size)
    }
}
