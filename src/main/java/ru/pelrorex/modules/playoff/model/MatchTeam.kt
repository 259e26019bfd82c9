package ru.pelrorex.modules.playoff.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One side of a play-off match as shown: its score, its penalty shoot-out score and its team tag.
 */
data class MatchTeam(
        val score: Int = 0,
        val penalty: Int = 0,
        val tagId: Long = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(score)
        out.writeInt(penalty)
        out.writeLong(tagId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchTeam> = object : Parcelable.Creator<MatchTeam> {
            override fun createFromParcel(parcel: Parcel) = MatchTeam(parcel.readInt(), parcel.readInt(), parcel.readLong())
            override fun newArray(size: Int): Array<MatchTeam?> = arrayOfNulls(size)
        }
    }
}
