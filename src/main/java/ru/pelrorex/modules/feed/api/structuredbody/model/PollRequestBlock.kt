/*
 * Represents a block whose type defaults to POLL_REQUEST and whose payload is an IDValue, and
 * makes it parcelable. The stream layout is the type name, the IDValue's fields and then raw. The
 * writer and CREATOR depend on each other to keep that sequence.
 */
package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PollRequestBlock(
    @SerializedName("type")
    override val type: BlockType = BlockType.POLL_REQUEST,
    @SerializedName("value")
    val value: IDValue = IDValue(),
    @SerializedName("raw")
    override val raw: String = ""
): Parcelable, StructuredBodyBlock {
    override fun describeContents() = 0

    /**
     * Delegating to IDValue puts its bytes in the middle. IDValue.CREATOR must consume exactly
     * those bytes before raw is read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        value.writeToParcel(dest, flags)
        dest.writeString(raw)
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<PollRequestBlock>  = object : Parcelable.Creator<PollRequestBlock> {
            // A null string or an unrecognised type name throws here.
            override fun createFromParcel(source: Parcel): PollRequestBlock = PollRequestBlock(
                type = BlockType.valueOf(source.readString()!!),
                value = IDValue.CREATOR.createFromParcel(source),
                raw = source.readString()!!
            )
            override fun newArray(size: Int): Array<PollRequestBlock?> = arrayOfNulls(size)
        }
    }
}
