package ru.pelrorex.modules.match.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A season with id and name (tournament_stat_seasons.json and the team's seasons); subclasses add
 * what their screens need. Seasons travel in screen arguments and saved state, so it is Parcelable.
 */
open class BaseSeason(
    seasonId: Int = 0,
    seasonName: String? = null
) : Parcelable {

    @SerializedName("id") val id: Int = seasonId
    @SerializedName("name") val name: String? = seasonName

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<BaseSeason> {
        override fun createFromParcel(parcel: Parcel): BaseSeason = BaseSeason(parcel.readInt(), parcel.readString())
        override fun newArray(size: Int): Array<BaseSeason?> = arrayOfNulls(size)
    }
}
