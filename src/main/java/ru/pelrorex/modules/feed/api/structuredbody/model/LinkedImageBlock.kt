/*
 * Models a LINKED_IMAGE block with a public LinkedImageValue, in the same three-part Parcel layout
 * as the other blocks: type name, value inline, raw. Writer and Creator must change together,
 * since a mismatch shifts every following read.
 */
package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LinkedImageBlock(
    @SerializedName("type")
    override val type: BlockType = BlockType.LINKED_IMAGE,

    @SerializedName("value")
    val value: LinkedImageValue = LinkedImageValue(),

    @SerializedName("raw")
    override val raw: String = ""

) : StructuredBodyBlock {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the name, not the wire string "linked-image", because BlockType.valueOf only
        // parses names.
        out.writeString(type.name)
        value.writeToParcel(out, flags)
        out.writeString(raw)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkedImageBlock> = Creator()
    }

    class Creator : Parcelable.Creator<LinkedImageBlock> {
        /**
         * Each !! throws on a null string, and valueOf throws on any text that is not a BlockType
         * constant name.
         */
        override fun createFromParcel(parcel: Parcel) = LinkedImageBlock(
            type = BlockType.valueOf(parcel.readString()!!),
            value = LinkedImageValue.CREATOR.createFromParcel(parcel),
            raw = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<LinkedImageBlock>(size)
    }
}
