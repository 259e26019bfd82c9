/*
 * Keeps an HTML_SOURCE block whose public value holds the HTML string, and moves it across a
 * Parcel. The block writes its type name, lets the value write itself inline, then writes raw. The
 * Creator reads the same three parts back, handing the middle one to HtmlSourceValue.CREATOR.
 */
package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class HtmlSourceBlock(
    @SerializedName("type")
    override val type: BlockType = BlockType.HTML_SOURCE,

    @SerializedName("value")
    val value: HtmlSourceValue = HtmlSourceValue(),

    @SerializedName("raw")
    override val raw: String = ""

) : StructuredBodyBlock {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        // The value writes inline, with no length or marker, so the reader must take it at exactly
        // this point.
        value.writeToParcel(out, flags)
        out.writeString(raw)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HtmlSourceBlock> = Creator()
    }

    class Creator : Parcelable.Creator<HtmlSourceBlock> {
        /**
         * The !! on each read and valueOf throw if a string is null or not a constant name.
         */
        override fun createFromParcel(parcel: Parcel) = HtmlSourceBlock(
            type = BlockType.valueOf(parcel.readString()!!),
            value = HtmlSourceValue.CREATOR.createFromParcel(parcel),
            raw = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<HtmlSourceBlock>(size)
    }
}
