/*
 * Carries a VIMEO-typed block with a VimeoValue payload and raw text, for Gson parsing and Parcel
 * transfer. The layout is the type name, the VimeoValue's own fields and then raw. writeToParcel
 * and CREATOR must agree on that order.
 */
package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class VimeoBlock(
    @SerializedName("type")
    override val type: BlockType = BlockType.VIMEO,
    @SerializedName("value")
    val value: VimeoValue = VimeoValue(),
    @SerializedName("raw")
    override val raw: String = ""
): Parcelable, StructuredBodyBlock {
    override fun describeContents() = 0

    /**
     * The constructor's type is written unchanged, and it does not have to be VIMEO.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        value.writeToParcel(dest, flags)
        dest.writeString(raw)
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<VimeoBlock>  = object : Parcelable.Creator<VimeoBlock> {
            // Throws on a null string or on a type name no BlockType constant has.
            override fun createFromParcel(source: Parcel): VimeoBlock = VimeoBlock(
                type = BlockType.valueOf(source.readString()!!),
                value = VimeoValue.CREATOR.createFromParcel(source),
                raw = source.readString()!!
            )
            override fun newArray(size: Int): Array<VimeoBlock?> = arrayOfNulls(size)
        }
    }
}
