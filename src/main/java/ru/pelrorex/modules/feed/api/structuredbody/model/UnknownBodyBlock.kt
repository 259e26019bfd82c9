/*
 * Stands for a body block whose type defaults to UNKNOWN, keeping an UnknownValue payload and raw
 * text, and parcels them as the type name, the payload fields and then raw. The payload is
 * private, so code outside this class reaches only type and raw.
 */
package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class UnknownBodyBlock(
    @SerializedName("type")
    override val type: BlockType = BlockType.UNKNOWN,
    @SerializedName("value")
    private val value: UnknownValue = UnknownValue(),
    @SerializedName("raw")
    override val raw: String = ""
): Parcelable, StructuredBodyBlock {
    override fun describeContents() = 0
    /**
     * The value is private but is still written, so a round trip keeps whatever it held.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        value.writeToParcel(dest, flags)
        dest.writeString(raw)
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<UnknownBodyBlock>  = object : Parcelable.Creator<UnknownBodyBlock> {
            // Even an UNKNOWN block needs a valid BlockType name in the parcel. valueOf throws
            // otherwise, and !! throws on a null string.
            override fun createFromParcel(source: Parcel): UnknownBodyBlock = UnknownBodyBlock(
                type = BlockType.valueOf(source.readString()!!),
                value = UnknownValue.CREATOR.createFromParcel(source),
                raw = source.readString()!!
            )
            override fun newArray(size: Int): Array<UnknownBodyBlock?> = arrayOfNulls(size)
        }
    }
}
