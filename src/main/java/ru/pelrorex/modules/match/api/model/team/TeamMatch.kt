/*
 * Holds one match with its tournament, status, result, start time and both sides, read by Gson and
 * passed around as a Parcelable. writeToParcel writes the scalar fields and then each Command
 * inline through that Command's own writeToParcel. The parcel constructor reads them back in the
 * same order and uses Command.createFromParcel for the two sides. The two methods must change
 * together, because the format carries no field names or markers.
 */
package ru.pelrorex.modules.match.api.model.team

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class TeamMatch(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("tournament_id") val tournamentId: Long = 0,
        @SerializedName("tournament_name") val tournamentName: String = "",
        @SerializedName("season_id") private val seasonId: Int = 0,
        @SerializedName("state_id") private val stateId: Int = 5,
        @SerializedName("state") private val state: String = "",
        @SerializedName("status_id") val statusId: Int = 0,
        @SerializedName("status_name") private val status: String = "",
        @SerializedName("result") val result: String = "",
        @SerializedName("time") val time: Long = 0,
        @SerializedName("command1") val command1: Command,
        @SerializedName("command2") val command2: Command
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            Command.createFromParcel(parcel),
            Command.createFromParcel(parcel))

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(tournamentId)
        parcel.writeString(tournamentName)
        parcel.writeInt(seasonId)
        parcel.writeInt(stateId)
        parcel.writeString(state)
        parcel.writeInt(statusId)
        parcel.writeString(status)
        parcel.writeString(result)
        parcel.writeLong(time)
        // The sides are nested with no length prefix, so any change to Command's parcel layout
        // shifts the bytes that are read for command2.
        command1.writeToParcel(parcel, flags)
        command2.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<TeamMatch> {
        override fun createFromParcel(parcel: Parcel): TeamMatch {
            return TeamMatch(parcel)
        }

        override fun newArray(size: Int): Array<TeamMatch?> {
            return arrayOfNulls(size)
        }
    }
}
