/*
 * Wraps a block with an EmptyValue payload, keeping its text in raw, and parcels it as the type
 * name, the EmptyValue's fields and then raw. Unlike its sibling blocks it has no defaults, so
 * every caller must pass all three arguments.
 */
package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class RawBlock(
    @SerializedName("type")
    override val type: BlockType,
    @SerializedName("value")
    private val value: EmptyValue,
    @SerializedName("raw")
    override val raw: String
): Parcelable, StructuredBodyBlock {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        value.writeToParcel(dest, flags)
        dest.writeString(raw)
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<RawBlock>  = object : Parcelable.Creator<RawBlock> {
            // Reads in the order writeToParcel wrote. A null string or an unknown BlockType name
            // throws.
            override fun createFromParcel(source: Parcel): RawBlock = RawBlock(
                type = BlockType.valueOf(source.readString()!!),
                value = EmptyValue.CREATOR.createFromParcel(source),
                raw = source.readString()!!
            )
            override fun newArray(size: Int): Array<RawBlock?> = arrayOfNulls(size)
        }
    }
}
