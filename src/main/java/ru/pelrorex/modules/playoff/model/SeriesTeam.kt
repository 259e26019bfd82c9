package ru.pelrorex.modules.playoff.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One side of a play-off series as shown: the team, the matches it won in the series, whether it
 * is a favourite of the user and whether it lost the series.
 */
data class SeriesTeam(
        val name: String = "",
        val logo: String = "",
        val tagId: Long = 0,
        val scoreSeries: Int = 0,
        val isfavourite: Boolean = false,
        var looser: Boolean = false
) : Parcelable {

    val isLooser: Boolean
        get() = looser

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(logo)
        out.writeLong(tagId)
        out.writeInt(scoreSeries)
        out.writeInt(if (isfavourite) 1 else 0)
        out.writeInt(if (looser) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeriesTeam> = object : Parcelable.Creator<SeriesTeam> {
            override fun createFromParcel(parcel: Parcel) = SeriesTeam(
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)

            override fun newArray(size: Int): Array<SeriesTeam?> = arrayOfNulls(size)
        }
    }
}
