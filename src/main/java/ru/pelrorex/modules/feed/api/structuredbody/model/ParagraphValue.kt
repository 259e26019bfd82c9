package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Value of a paragraph block (and of each entry of a list block): its text size and the inline
 * elements (text runs, links, line breaks) in reading order.
 */
class ParagraphValue(
    @SerializedName("size")
    val size: String = "",
    @SerializedName("elements")
    val elements: List<Element> = emptyList()
) : Value {

    /**
     * Size, then the element count, then each element with its type name first so the Creator
     * knows which class to read back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(size)
        out.writeInt(elements.size)
        elements.forEach { Element.write(it, out, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParagraphValue> = Creator()
    }

    class Creator : Parcelable.Creator<ParagraphValue> {
        override fun createFromParcel(parcel: Parcel): ParagraphValue {
            val size = parcel.readString().orEmpty()
            val count = parcel.readInt()
            return ParagraphValue(size = size, elements = List(count) { Element.read(parcel) })
        }

        override fun newArray(size: Int) = arrayOfNulls<ParagraphValue>(size)
    }
}
