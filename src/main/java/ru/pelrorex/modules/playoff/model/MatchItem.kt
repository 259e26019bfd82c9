/*
 * Represents one match (two teams, a status id, an id, a time text and an extra-time flag) as a
 * Parcelable. writeToParcel and Creator.createFromParcel must keep the same field order, because a
 * Parcel carries no field names. The reader's named arguments are still evaluated in written
 * order, which keeps its reads in step with the writes.
 */
package ru.pelrorex.modules.playoff.model

import android.os.Parcel
import android.os.Parcelable

data class MatchItem(
        val team1: MatchTeam = MatchTeam(),
        val team2: MatchTeam = MatchTeam(),
        val statusId: Int = 0,
        val id: Long = 0,
        val time: String = "",
        val hasExtraTime: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        team1.writeToParcel(out, flags)
        team2.writeToParcel(out, flags)
        out.writeInt(statusId)
        out.writeLong(id)
        out.writeString(time)
        // The flag is stored as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        out.writeInt(if (hasExtraTime) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchItem> = Creator()
    }

    class Creator : Parcelable.Creator<MatchItem> {
        override fun createFromParcel(parcel: Parcel): MatchItem {
            return MatchItem(
                    team1 = MatchTeam.CREATOR.createFromParcel(parcel),
                    team2 = MatchTeam.CREATOR.createFromParcel(parcel),
                    statusId = parcel.readInt(),
                    id = parcel.readLong(),
                    time = parcel.readString().orEmpty(),
                    hasExtraTime = parcel.readInt() != 0

            )
        }

        override fun newArray(size: Int): Array<MatchItem?> {
            return arrayOfNulls(size)
        }
    }
}
