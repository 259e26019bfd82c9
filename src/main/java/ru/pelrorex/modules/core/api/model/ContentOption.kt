/*
 * Holds a content option named by Gson JSON keys and passes it through Android parcels, where
 * writeToParcel and createFromParcel must keep one field order so each string returns to its slot.
 */
package ru.pelrorex.modules.core.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ContentOption(
        @SerializedName("name") val name: String? = "",
        @SerializedName("rusname") val rusname: String? = "",
        @SerializedName("color_code") val colorCode: String?= ""
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(rusname)
        out.writeString(colorCode)
    }

    companion object CREATOR: Parcelable.Creator<ContentOption> {
        override fun createFromParcel(parcel: Parcel): ContentOption {
            // Nulls stay null here; the empty-string defaults apply only when arguments are
            // omitted.
            val name = parcel.readString()
            val rusName = parcel.readString()
            val colorCode = parcel.readString()
            return ContentOption(name, rusName, colorCode)
        }
        override fun newArray(size: Int): Array<ContentOption?> = arrayOfNulls(size)
    }
}
