/*
 * Holds a content option's name, rusname and color code, which Gson reads from JSON by their
 * serialized names and which is passed between Android components as a Parcelable.
 */
package ru.pelrorex.modules.feed.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ContentOption(
        @SerializedName("name") val name: String? = "",
        @SerializedName("rusname") val rusname: String? = "",
        @SerializedName("color_code") val colorCode: String? = "") : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the order name, rusname, colorCode, and createFromParcel reads them
     * back in that same order, so the two must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(rusname)
        out.writeString(colorCode)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ContentOption> = object : Parcelable.Creator<ContentOption> {
            override fun createFromParcel(parcel: Parcel): ContentOption {
                return ContentOption(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ContentOption?> {
                return arrayOfNulls(size)
            }
        }
    }

}
