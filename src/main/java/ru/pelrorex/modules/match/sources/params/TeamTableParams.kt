/*
 * Holds a team tag id, a category id and a season id as Parcelable arguments. Only seasonId is
 * public, and TeamTableRepository.getTable reads it to fetch the table.
 */
package ru.pelrorex.modules.match.sources.params

import android.os.Parcel
import android.os.Parcelable

class TeamTableParams(
        private val teamTagId: Long,
        private val categoryId: Long,
        val seasonId: Long
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes three longs in constructor order. createFromParcel passes its three reads straight to
     * the constructor, so both sides must keep this order or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(teamTagId)
        parcel.writeLong(categoryId)
        parcel.writeLong(seasonId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamTableParams> = object : Parcelable.Creator<TeamTableParams> {
            override fun createFromParcel(parcel: Parcel): TeamTableParams {
                return TeamTableParams(
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<TeamTableParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
