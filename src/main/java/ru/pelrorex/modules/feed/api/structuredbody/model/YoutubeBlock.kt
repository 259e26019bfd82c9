/*
 * Carries one YouTube block of a structured body, with its block type, YouTube value and raw text,
 * and makes it Parcelable. writeToParcel writes the type name, the value, then raw, and CREATOR
 * reads them back in that same order, so the two must change together.
 */
package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class YoutubeBlock(
        @SerializedName("type") override val type: BlockType = BlockType.YOUTUBE,
        @SerializedName("value") val value: YoutubeValue = YoutubeValue(),
        @SerializedName("raw") override val raw: String = ""
): StructuredBodyBlock {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        value.writeToParcel(out, flags)
        out.writeString(raw)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<YoutubeBlock> = object : Parcelable.Creator<YoutubeBlock> {
            // valueOf throws IllegalArgumentException if the stored name matches no BlockType
            // constant, and the !! throws if a null string was read.
            override fun createFromParcel(source: Parcel): YoutubeBlock = YoutubeBlock(
                    BlockType.valueOf(source.readString()!!),
                    YoutubeValue.CREATOR.createFromParcel(source),
                    source.readString()!!
            )
            override fun newArray(size: Int): Array<YoutubeBlock?> = arrayOfNulls(size)
        }
    }
}
