/*
 * Gson model of one side of a play-off match that can also travel in a Parcel. Every constructor
 * parameter has a default, so a key missing from the JSON leaves that value at 0.
 */
package ru.pelrorex.modules.playoff.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One side of a play-off match: its score, its penalty shoot-out score and its team tag.
 */
class MatchCommandDTO(
    score: Int = 0,
    scorePenalty: Int = 0,
    sportsTag: Long = 0
) : Parcelable {

    @SerializedName("score") val score: Int = score
    @SerializedName("penalty") val penalty: Int = scorePenalty
    @SerializedName("tag_id") val tagId: Long = sportsTag

    override fun describeContents(): Int = 0

    /**
     * Fields are written as score, penalty, tagId. createFromParcel reads them back in that order
     * into the constructor, so both sides must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(score)
        parcel.writeInt(penalty)
        parcel.writeLong(tagId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchCommandDTO> = object : Parcelable.Creator<MatchCommandDTO> {
            override fun createFromParcel(parcel: Parcel) =
                MatchCommandDTO(parcel.readInt(), parcel.readInt(), parcel.readLong())

            override fun newArray(size: Int): Array<MatchCommandDTO?> = arrayOfNulls(size)
        }
    }
}
