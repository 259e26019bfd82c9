/*
 * Represents an IMAGE block with a public ImageValue and round-trips it through a Parcel. The
 * parcelled layout is type name, value written inline by ImageValue, then raw. The Creator takes
 * them in that order, delegating the middle part to ImageValue.CREATOR.
 */
package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ImageBlock(
    @SerializedName("type")
    override val type: BlockType = BlockType.IMAGE,

    @SerializedName("value")
    val value: ImageValue = ImageValue(),

    @SerializedName("raw")
    override val raw: String = ""

) : StructuredBodyBlock {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The constant name here must stay parseable by BlockType.valueOf in the Creator.
        out.writeString(type.name)
        value.writeToParcel(out, flags)
        out.writeString(raw)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageBlock> = Creator()
    }

    class Creator : Parcelable.Creator<ImageBlock> {
        /**
         * Each readString()!! fails on a null entry, and valueOf fails on an unknown name.
         */
        override fun createFromParcel(parcel: Parcel) = ImageBlock(
            type = BlockType.valueOf(parcel.readString()!!),
            value = ImageValue.CREATOR.createFromParcel(parcel),
            raw = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<ImageBlock>(size)
    }
}
