/*
 * Models a block whose payload is an IDValue and whose type defaults to FOOTBALL_MATCH_REQUEST,
 * and flattens it into a Parcel as type name, IDValue fields, then raw. Any field added to the
 * constructor needs a matching write here and a read at the same position in CREATOR.
 */
package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class MatchSnippetRequestBlock(
    @SerializedName("type")
    override val type: BlockType = BlockType.FOOTBALL_MATCH_REQUEST,
    @SerializedName("value")
    val value: IDValue = IDValue(),
    @SerializedName("raw")
    override val raw: String = ""
): Parcelable, StructuredBodyBlock {
    override fun describeContents() = 0

    /**
     * type is stored by its enum name, so reading back needs a BlockType constant with that exact
     * name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        value.writeToParcel(dest, flags)
        dest.writeString(raw)
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<MatchSnippetRequestBlock>  = object : Parcelable.Creator<MatchSnippetRequestBlock> {
            // Arguments are named, but they still evaluate top to bottom, and that matches the
            // write order in writeToParcel.
            override fun createFromParcel(source: Parcel): MatchSnippetRequestBlock = MatchSnippetRequestBlock(
                type = BlockType.valueOf(source.readString()!!),
                value = IDValue.CREATOR.createFromParcel(source),
                raw = source.readString()!!
            )
            override fun newArray(size: Int): Array<MatchSnippetRequestBlock?> = arrayOfNulls(size)
        }
    }
}
