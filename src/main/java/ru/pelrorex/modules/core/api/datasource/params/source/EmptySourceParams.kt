/*
 * Parcelable singleton for sources that take no parameters. Unparcelling always returns the same
 * object, so identity checks against it still hold after a round trip.
 */
package ru.pelrorex.modules.core.api.datasource.params.source

import android.os.Parcel
import android.os.Parcelable

object EmptySourceParams : SourceParams, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // this object has no params
        out.writeInt(1)
    }

    @Suppress("unused")
    @JvmField
    val CREATOR = object : Parcelable.Creator<EmptySourceParams> {

        override fun createFromParcel(parcel: Parcel): EmptySourceParams {
            // Reads the placeholder int that writeToParcel wrote, so the reads match the writes.
            parcel.readInt()
            return EmptySourceParams
        }

        override fun newArray(size: Int): Array<EmptySourceParams?> {
            return arrayOfNulls(size)
        }
    }
}
