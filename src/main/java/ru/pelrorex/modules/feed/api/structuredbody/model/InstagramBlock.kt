/*
 * Keeps an INSTAGRAM block whose InstagramValue is private, so outside code reaches only type and
 * raw, while the payload still travels through the Parcel. Writing goes type name, value, raw, and
 * the Creator mirrors that order with InstagramValue.CREATOR for the middle part.
 */
package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class InstagramBlock(
    @SerializedName("type")
    override val type: BlockType = BlockType.INSTAGRAM,

    @SerializedName("value")
    private val value: InstagramValue = InstagramValue(),

    @SerializedName("raw")
    override val raw: String = ""

) : StructuredBodyBlock {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the constant name, such as "INSTAGRAM", rather than the wire string "instagram",
        // which valueOf would reject.
        out.writeString(type.name)
        value.writeToParcel(out, flags)
        out.writeString(raw)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstagramBlock> = Creator()
    }

    class Creator : Parcelable.Creator<InstagramBlock> {
        /**
         * Reads in write order and throws on a null string or unknown constant name.
         */
        override fun createFromParcel(parcel: Parcel) = InstagramBlock(
            type = BlockType.valueOf(parcel.readString()!!),
            value = InstagramValue.CREATOR.createFromParcel(parcel),
            raw = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<InstagramBlock>(size)
    }
}
