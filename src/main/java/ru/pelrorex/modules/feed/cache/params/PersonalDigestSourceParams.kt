package ru.pelrorex.modules.feed.cache.params

import android.os.Parcel
import android.os.Parcelable
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams

/**
 * Source params of a personal digest: the day it was made for (as the API writes dates).
 */
data class PersonalDigestSourceParams(val date: String) : SourceParams, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(date)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PersonalDigestSourceParams> {
            override fun createFromParcel(parcel: Parcel) = PersonalDigestSourceParams(parcel.readString().orEmpty())
            override fun newArray(size: Int) = arrayOfNulls<PersonalDigestSourceParams>(size)
        }
    }
}
