/*
 * Models a block, with type TEXT_ONLINE by default, that refers to something through an IDValue,
 * and makes it parcelable. The write order is the type name, the IDValue fields and raw. The
 * CREATOR mirrors this order exactly, since a Parcel has no field names to match on.
 */
package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class TextOnlineRequestBlock(
    @SerializedName("type")
    override val type: BlockType = BlockType.TEXT_ONLINE,
    @SerializedName("value")
    val value: IDValue = IDValue(),
    @SerializedName("raw")
    override val raw: String = ""
): Parcelable, StructuredBodyBlock {
    override fun describeContents() = 0

    /**
     * The enum is saved as its name string, not its ordinal, so reading depends on constant names
     * staying the same.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        value.writeToParcel(dest, flags)
        dest.writeString(raw)
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<TextOnlineRequestBlock>  = object : Parcelable.Creator<TextOnlineRequestBlock> {
            // valueOf rejects names that no BlockType constant has, and !! rejects null strings.
            // Both throw instead of returning a default block.
            override fun createFromParcel(source: Parcel): TextOnlineRequestBlock = TextOnlineRequestBlock(
                type = BlockType.valueOf(source.readString()!!),
                value = IDValue.CREATOR.createFromParcel(source),
                raw = source.readString()!!
            )
            override fun newArray(size: Int): Array<TextOnlineRequestBlock?> = arrayOfNulls(size)
        }
    }
}
