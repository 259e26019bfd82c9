/*
 * Holds a list block that Gson fills from the JSON keys type, value and raw, and carries it
 * through an Android Parcel. The parcel holds, in order, the BlockType's enum name, the
 * ListValue's own fields and then raw. writeToParcel and CREATOR must keep that same order.
 */
package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ListBlock(
    @SerializedName("type")
    override val type: BlockType = BlockType.LIST,
    @SerializedName("value")
    val value: ListValue = ListValue(),
    @SerializedName("raw")
    override val raw: String = ""
): Parcelable, StructuredBodyBlock {

    override fun describeContents() = 0

    /**
     * The value writes its fields between the two strings. ListValue.CREATOR must read back
     * exactly what it wrote, or raw is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        value.writeToParcel(dest, flags)
        dest.writeString(raw)
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<ListBlock>  = object : Parcelable.Creator<ListBlock> {
            // valueOf throws if the stored name matches no current BlockType constant. Each !!
            // throws if readString returns null.
            override fun createFromParcel(source: Parcel): ListBlock = ListBlock(
                type = BlockType.valueOf(source.readString()!!),
                value = ListValue.CREATOR.createFromParcel(source),
                raw = source.readString()!!
            )
            override fun newArray(size: Int): Array<ListBlock?> = arrayOfNulls(size)
        }
    }
}
