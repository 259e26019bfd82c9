/*
 * Carries an install source's publisher, tracker and click URL parameters from JSON through
 * Android parcels, writing and reading the three strings in one order; only publisher is public.
 */
package ru.pelrorex.modules.core.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class InstallSource(
        @SerializedName("publisher_name") val publisher: String,
        @SerializedName("tracker_name") private val tracker: String,
        @SerializedName("click_url_parameters") private val clickUrlParameters: String
        ): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(publisher)
        out.writeString(tracker)
        out.writeString(clickUrlParameters)
    }

    companion object CREATOR: Parcelable.Creator<InstallSource> {
        override fun createFromParcel(parcel: Parcel): InstallSource {
            // Each read is asserted non-null to fit the non-null constructor, so a null string in
            // the parcel throws.
            val pub = parcel.readString()!!
            val track = parcel.readString()!!
            val params = parcel.readString()!!
            return InstallSource(pub, track, params)
        }
        override fun newArray(size: Int): Array<InstallSource?> = arrayOfNulls(size)
    }
}
