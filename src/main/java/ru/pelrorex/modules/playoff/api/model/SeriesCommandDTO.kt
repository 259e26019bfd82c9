/*
 * Gson model of one side of a play-off series that can also travel in a Parcel. Every constructor
 * parameter has a default, so a missing key leaves an empty string or 0.
 */
package ru.pelrorex.modules.playoff.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One side of a play-off series: the team's name, logo and tag and the matches it has won in the
 * series.
 */
class SeriesCommandDTO(
    title: String = "",
    logo: String = "",
    sportsTag: Long = 0,
    wins: Int = 0
) : Parcelable {

    @SerializedName("name") val name: String = title
    @SerializedName("logo") val logo: String = logo
    @SerializedName("tag_id") val tagId: Long = sportsTag
    @SerializedName("score_series") val scoreSeries: Int = wins

    override fun describeContents(): Int = 0

    /**
     * Writes name, logo, tagId, scoreSeries. createFromParcel reads them back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(logo)
        parcel.writeLong(tagId)
        parcel.writeInt(scoreSeries)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeriesCommandDTO> = object : Parcelable.Creator<SeriesCommandDTO> {
            // A null string read from the Parcel becomes "", so name and logo stay non-null after
            // a round trip.
            override fun createFromParcel(parcel: Parcel) =
                SeriesCommandDTO(parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readLong(), parcel.readInt())

            override fun newArray(size: Int): Array<SeriesCommandDTO?> = arrayOfNulls(size)
        }
    }
}
