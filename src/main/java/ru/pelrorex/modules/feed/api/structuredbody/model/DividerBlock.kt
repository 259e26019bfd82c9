/*
 * Models a block that defaults to DIVIDER and carries an UnknownValue payload between type and raw
 * in its Parcel form. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor. The writer and Creator must keep the same three-step order.
 */
package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DividerBlock(
    @SerializedName("type")
    override val type: BlockType = BlockType.DIVIDER,

    @SerializedName("value")
    private val value: UnknownValue = UnknownValue(),

    @SerializedName("raw")
    override val raw: String = ""

) : StructuredBodyBlock {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DividerBlock> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stores the constant name (for example "DIVIDER"), which valueOf can parse back.
        out.writeString(type.name)
        value.writeToParcel(out, flags)
        out.writeString(raw)
    }

    class Creator : Parcelable.Creator<DividerBlock> {
        /**
         * Reads in write order. A null string makes the !! throw, and a name that is not a
         * BlockType constant makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = DividerBlock(
            type = BlockType.valueOf(parcel.readString()!!),
            value = UnknownValue.CREATOR.createFromParcel(parcel),
            raw = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<DividerBlock>(size)
    }
}
