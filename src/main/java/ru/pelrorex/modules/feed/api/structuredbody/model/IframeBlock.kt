/*
 * Describes an IFRAME block whose public value is an IframeValue and copies it through a Parcel.
 * The write order is type name, value, raw. createFromParcel must read the same order, since the
 * value has no length prefix to skip over.
 */
package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class IframeBlock(
    @SerializedName("type")
    override val type: BlockType = BlockType.IFRAME,

    @SerializedName("value")
    val value: IframeValue = IframeValue(),

    @SerializedName("raw")
    override val raw: String = ""

) : StructuredBodyBlock {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Uses name, not the type property, to match BlockType.valueOf on the way back.
        out.writeString(type.name)
        value.writeToParcel(out, flags)
        out.writeString(raw)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IframeBlock> = Creator()
    }

    class Creator : Parcelable.Creator<IframeBlock> {
        /**
         * Throws if the type string is null or not a constant name, or if raw is null.
         */
        override fun createFromParcel(parcel: Parcel) = IframeBlock(
            type = BlockType.valueOf(parcel.readString()!!),
            value = IframeValue.CREATOR.createFromParcel(parcel),
            raw = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<IframeBlock>(size)
    }
}
