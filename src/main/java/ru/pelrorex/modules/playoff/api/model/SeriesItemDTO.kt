/*
 * Carries one playoff series (two command entries, a playoff position and its matches) and
 * flattens it to an Android Parcel and back. writeToParcel writes the fields in a fixed order,
 * with the match list preceded by its size. Creator.createFromParcel reads them back in exactly
 * that order, so the two must always be changed together.
 */
package ru.pelrorex.modules.playoff.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SeriesItemDTO(
        @SerializedName("command1")
        val command1DTO: SeriesCommandDTO = SeriesCommandDTO(),
        @SerializedName("command2")
        val command2DTO: SeriesCommandDTO = SeriesCommandDTO(),
        val playoffPosition: Int = 0,
        val matches: List<MatchesItemDTO> = emptyList()
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        command1DTO.writeToParcel(out, flags)
        command2DTO.writeToParcel(out, flags)
        out.writeInt(playoffPosition)
        // The count tells the reader how many match entries follow, and moving this write would
        // shift every later read.
        out.writeInt(matches.size)
        matches.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeriesItemDTO> = Creator()
    }

    class Creator : Parcelable.Creator<SeriesItemDTO> {
        override fun createFromParcel(parcel: Parcel): SeriesItemDTO {
            val command1 = SeriesCommandDTO.CREATOR.createFromParcel(parcel)
            val command2 = SeriesCommandDTO.CREATOR.createFromParcel(parcel)
            val playoffPosition: Int = parcel.readInt()
            val numMatches = parcel.readInt()
            val matches: MutableList<MatchesItemDTO> = mutableListOf()
            // For example, a stored count of 3 runs this loop three times, and a count of 0 leaves
            // the list empty.
            for (i in 0 until numMatches) {
                matches += MatchesItemDTO.CREATOR.createFromParcel(parcel)
            }
            return SeriesItemDTO(command1, command2, playoffPosition, matches)
        }

        override fun newArray(size: Int): Array<SeriesItemDTO?> {
            return arrayOfNulls(size)
        }

    }
}
