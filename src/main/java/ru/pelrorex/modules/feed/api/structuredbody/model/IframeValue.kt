package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Value of an iframe embed: aspect ratio (as the site writes it, e.g. "16:9"), address and frame flags.
 */
class IframeValue(
    @SerializedName("aspect-ratio")
    val aspectRatio: String? = null,
    @SerializedName("source")
    val source: String = "",
    @SerializedName("frameborder")
    val frameborder: Boolean = false,
    @SerializedName("allowfullscreen")
    val allowfullscreen: Boolean = false
) : Value {

    /**
     * Fields go out in declaration order; the Creator reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(aspectRatio)
        out.writeString(source)
        out.writeInt(if (frameborder) 1 else 0)
        out.writeInt(if (allowfullscreen) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IframeValue> = Creator()
    }

    class Creator : Parcelable.Creator<IframeValue> {
        override fun createFromParcel(parcel: Parcel) = IframeValue(
            aspectRatio = parcel.readString(),
            source = parcel.readString().orEmpty(),
            frameborder = parcel.readInt() != 0,
            allowfullscreen = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<IframeValue>(size)
    }
}
