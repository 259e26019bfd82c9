/*
 * Holds a structured-body block whose type defaults to BANNER_AD and copies it through an Android
 * Parcel. writeToParcel and Creator.createFromParcel use one fixed field order, type, value, raw,
 * and changing one without the other misreads every later field. Its value is private, so other
 * code sees only type and raw.
 */
package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class BannerAdBlock(
    @SerializedName("type")
    override val type: BlockType = BlockType.BANNER_AD,

    @SerializedName("value")
    private val value: UnknownValue = UnknownValue(),

    @SerializedName("raw")
    override val raw: String = ""

) : StructuredBodyBlock {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the enum constant name, not its wire string, because the reader rebuilds the type
        // with BlockType.valueOf.
        out.writeString(type.name)
        value.writeToParcel(out, flags)
        out.writeString(raw)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerAdBlock> = Creator()
    }

    class Creator : Parcelable.Creator<BannerAdBlock> {
        override fun createFromParcel(parcel: Parcel) = BannerAdBlock(
            type = BlockType.valueOf(parcel.readString()!!),
            value = UnknownValue.CREATOR.createFromParcel(parcel),
            raw = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<BannerAdBlock>(size)
    }
}
