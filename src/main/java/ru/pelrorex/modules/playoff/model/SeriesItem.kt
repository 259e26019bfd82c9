package ru.pelrorex.modules.playoff.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A play-off series as shown in the bracket: both teams, its place in the stage, the date line,
 * its matches, whether it is longer than two matches and whether a match went to penalties.
 */
data class SeriesItem(
        val team1: SeriesTeam = SeriesTeam(),
        val team2: SeriesTeam = SeriesTeam(),
        val playoffPosition: Int = 0,
        val date: String = "",
        val matches: List<MatchItem> = emptyList(),
        val withLongSeries: Boolean = false,
        val hasPenalties: Boolean = false
) : Parcelable {

    /** The side with this team tag; the second side when the tag is neither's. */
    fun getTeamById(tagId: Long): SeriesTeam = if (team1.tagId == tagId) team1 else team2

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        team1.writeToParcel(out, flags)
        team2.writeToParcel(out, flags)
        out.writeInt(playoffPosition)
        out.writeString(date)
        out.writeInt(matches.size)
        matches.forEach { it.writeToParcel(out, flags) }
        out.writeInt(if (withLongSeries) 1 else 0)
        out.writeInt(if (hasPenalties) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeriesItem> = object : Parcelable.Creator<SeriesItem> {
            override fun createFromParcel(parcel: Parcel): SeriesItem {
                val team1 = SeriesTeam.CREATOR.createFromParcel(parcel)
                val team2 = SeriesTeam.CREATOR.createFromParcel(parcel)
                val position = parcel.readInt()
                val date = parcel.readString().orEmpty()
                val matches = List(parcel.readInt()) { MatchItem.CREATOR.createFromParcel(parcel) }
                return SeriesItem(team1, team2, position, date, matches, parcel.readInt() != 0, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SeriesItem?> = arrayOfNulls(size)
        }
    }
}
