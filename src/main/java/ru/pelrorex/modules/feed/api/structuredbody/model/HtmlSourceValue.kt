/*
 * Wraps one HTML string and writes it as the only item of its Parcel slot, so a containing block
 * can embed it between its own fields.
 */
package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class HtmlSourceValue(
    @SerializedName("html")
    val html: String = ""

) : Value {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(html)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HtmlSourceValue> = Creator()
    }

    class Creator : Parcelable.Creator<HtmlSourceValue> {
        override fun createFromParcel(parcel: Parcel): HtmlSourceValue {
            // The !! holds for data written by writeToParcel, since html is a non-null String. A
            // null at this position throws.
            return HtmlSourceValue(
                html = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HtmlSourceValue?> {
            return arrayOfNulls(size)
        }
    }
}
