/*
 * Holds a subtitle block with a SubtitleValue payload, defaulting its type to SUBTITLE, for Gson
 * parsing and Parcel transfer. The parcel carries the type name, the SubtitleValue's own fields
 * and then raw. Changing one side of that sequence without the other corrupts every later read.
 */
package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SubtitleBlock(
    @SerializedName("type")
    override val type: BlockType = BlockType.SUBTITLE,
    @SerializedName("value")
    val value: SubtitleValue = SubtitleValue(),
    @SerializedName("raw")
    override val raw: String = ""
): Parcelable, StructuredBodyBlock {
    override fun describeContents() = 0

    /**
     * raw is written last, so it is only read correctly if SubtitleValue reads back exactly what
     * it wrote here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        value.writeToParcel(dest, flags)
        dest.writeString(raw)
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<SubtitleBlock>  = object : Parcelable.Creator<SubtitleBlock> {
            // Throws on a null string, and throws when no BlockType constant has the stored name.
            override fun createFromParcel(source: Parcel): SubtitleBlock = SubtitleBlock(
                type = BlockType.valueOf(source.readString()!!),
                value = SubtitleValue.CREATOR.createFromParcel(source),
                raw = source.readString()!!
            )
            override fun newArray(size: Int): Array<SubtitleBlock?> = arrayOfNulls(size)
        }
    }
}
