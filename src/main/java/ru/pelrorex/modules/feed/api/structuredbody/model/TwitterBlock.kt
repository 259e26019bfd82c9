/*
 * Holds a TWITTER-typed block with a TwitterValue payload and raw text, parsed by Gson and passed
 * through Parcels. writeToParcel emits the type name, then lets TwitterValue write itself, then
 * writes raw. CREATOR reconstructs the block in that same order.
 */
package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class TwitterBlock(
    @SerializedName("type")
    override val type: BlockType = BlockType.TWITTER,
    @SerializedName("value")
    val value: TwitterValue = TwitterValue(),
    @SerializedName("raw")
    override val raw: String = ""
): Parcelable, StructuredBodyBlock {
    override fun describeContents() = 0

    /**
     * The position of raw in the stream depends on how many bytes TwitterValue writes. Its CREATOR
     * must read exactly that many.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        value.writeToParcel(dest, flags)
        dest.writeString(raw)
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<TwitterBlock>  = object : Parcelable.Creator<TwitterBlock> {
            // A null string or an unknown type name throws here.
            override fun createFromParcel(source: Parcel): TwitterBlock = TwitterBlock(
                type = BlockType.valueOf(source.readString()!!),
                value = TwitterValue.CREATOR.createFromParcel(source),
                raw = source.readString()!!
            )
            override fun newArray(size: Int): Array<TwitterBlock?> = arrayOfNulls(size)
        }
    }
}
