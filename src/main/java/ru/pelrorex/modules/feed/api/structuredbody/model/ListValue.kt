/*
 * Parcels a list block's value as type, style, entry count and then each entry paragraph; the
 * Creator reads them in that order and uses the count to know how many paragraphs follow.
 */
package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Value of a list block: "ordered" or "unordered", a style name and one paragraph per entry.
 */
class ListValue(
    @SerializedName("type")
    val type: String = "unordered",
    @SerializedName("style")
    val style: String = "",
    @SerializedName("items")
    val items: List<ParagraphValue> = emptyList()
) : Value {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(style)
        // The count goes first because paragraphs vary in length; three items write 3, then three
        // paragraphs.
        out.writeInt(items.size)
        items.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListValue> = Creator()
    }

    class Creator : Parcelable.Creator<ListValue> {
        override fun createFromParcel(parcel: Parcel): ListValue {
            val type = parcel.readString().orEmpty()
            val style = parcel.readString().orEmpty()
            val count = parcel.readInt()
            // A count of 0 gives an empty list; a null type read back becomes "", not the
            // constructor's "unordered".
            return ListValue(type, style, List(count) { ParagraphValue.CREATOR.createFromParcel(parcel) })
        }

        override fun newArray(size: Int) = arrayOfNulls<ListValue>(size)
    }
}
