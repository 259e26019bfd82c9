package ru.pelrorex.modules.match.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A season of a tournament or a team: its id and its name ("2023/2024"). Seasons travel in
 * fragment arguments, so the class is Parcelable. The natural order is newest first, by the year
 * the name starts with.
 */
open class BaseSeason(seasonId: Int = 0, seasonName: String? = null) : Parcelable, Comparable<BaseSeason> {

    @SerializedName("id")
    val id: Int = seasonId

    @SerializedName("name")
    val name: String? = seasonName

    override fun compareTo(other: BaseSeason): Int = startYearOf(other.name) - startYearOf(name)

    private fun startYearOf(name: String?): Int = name?.take(4)?.toIntOrNull() ?: 0

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseSeason) return false
        return id == other.id && name == other.name
    }

    override fun hashCode() = 31 * id + (name?.hashCode() ?: 0)

    override fun toString() = "BaseSeason(id=$id, name=$name)"

    companion object CREATOR : Parcelable.Creator<BaseSeason> {
        override fun createFromParcel(parcel: Parcel) = BaseSeason(parcel.readInt(), parcel.readString())

        override fun newArray(size: Int): Array<BaseSeason?> = arrayOfNulls(size)
    }
}
