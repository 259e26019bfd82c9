/*
 * Holds a season id and name, orders seasons by the year that starts the name, and writes both
 * fields to a Parcel so that CREATOR can rebuild the object.
 */
package ru.pelrorex.modules.tour.tournament.data.api.model

import android.os.Parcel
import android.os.Parcelable

class BaseSeason(val id: Int, private val name: String) : Parcelable, Comparable<BaseSeason> {

    /**
     * Subtracts the parsed years, so "2019..." against "2018..." gives 1 and later seasons sort
     * after earlier ones.
     */
    override fun compareTo(other: BaseSeason) = parseYear(name) - parseYear(other.name)

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    companion object {

        /**
         * Throws if the name is shorter than four characters or does not start with digits.
         */
        private fun parseYear(str: String) = str.substring(0, 4).toInt()

        @JvmField
        val CREATOR: Parcelable.Creator<BaseSeason> = object : Parcelable.Creator<BaseSeason> {
            // Reads the id before the name, the same order writeToParcel uses.
            override fun createFromParcel(parcel: Parcel): BaseSeason = BaseSeason(parcel.readInt(), parcel.readString()!!)
            override fun newArray(size: Int): Array<BaseSeason?> = arrayOfNulls(size)
        }
    }
}
