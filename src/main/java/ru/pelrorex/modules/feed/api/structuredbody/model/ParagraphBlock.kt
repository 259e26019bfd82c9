/*
 * Carries a paragraph block, with a ParagraphValue payload and raw text, between Gson-parsed JSON
 * and Android parcels. It writes the type name, the payload's own fields and then raw, and its
 * CREATOR reads them back in that order.
 */
package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ParagraphBlock(
    @SerializedName("type")
    override val type: BlockType = BlockType.PARAGRAPH,
    @SerializedName("value")
    val value: ParagraphValue = ParagraphValue(),
    @SerializedName("raw")
    override val raw: String = ""
): Parcelable, StructuredBodyBlock {
    override fun describeContents() = 0
    /**
     * Whatever type the constructor received is written, so a ParagraphBlock built with another
     * BlockType keeps that type after a round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        value.writeToParcel(dest, flags)
        dest.writeString(raw)
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<ParagraphBlock>  = object : Parcelable.Creator<ParagraphBlock> {
            // A missing string makes !! throw, and an unknown name makes valueOf throw, so a
            // malformed parcel fails here rather than yielding a partial block.
            override fun createFromParcel(source: Parcel): ParagraphBlock = ParagraphBlock(
                type = BlockType.valueOf(source.readString()!!),
                value = ParagraphValue.CREATOR.createFromParcel(source),
                raw = source.readString()!!
            )
            override fun newArray(size: Int): Array<ParagraphBlock?> = arrayOfNulls(size)
        }
    }
}
