/*
 * Holds a team's id, tag id and category id and writes them to a Parcel as three longs in
 * constructor order. CREATOR reads them back positionally, so the two orders must stay matched.
 */
package ru.pelrorex.modules.match.sources.params

import android.os.Parcel
import android.os.Parcelable

class TeamParams(
        private val teamId: Long,
        val teamTagId: Long,
        val categoryId: Long
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(teamId)
        dest.writeLong(teamTagId)
        dest.writeLong(categoryId)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * A static field, looked up by name when the Parcel is read.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TeamParams> {
            override fun createFromParcel(source: Parcel) = TeamParams(
                    source.readLong(),
                    source.readLong(),
                    source.readLong()
            )

            override fun newArray(size: Int): Array<TeamParams?> {
                return arrayOfNulls(size)
            }
        }
    }

}
