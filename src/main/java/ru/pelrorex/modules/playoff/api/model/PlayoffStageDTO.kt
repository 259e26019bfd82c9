/*
 * Holds one playoff stage: a list of series plus a final-type name and code. It passes through a
 * Parcel. The list is written as a count followed by each entry. CREATOR reads the count, rebuilds
 * that many series, and then reads the remaining two fields in the order they were written.
 */
package ru.pelrorex.modules.playoff.api.model

import android.os.Parcel
import android.os.Parcelable

data class PlayoffStageDTO(
        val series: List<SeriesItemDTO> = listOf(),
        val finalTypeName: String = "",
        val finalType: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so the reader knows how many entries follow. Three series write 3
        // and then three entries. An empty list writes only 0.
        parcel.writeInt(series.size)
        for (item in series) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(finalTypeName)
        parcel.writeInt(finalType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayoffStageDTO> = object : Parcelable.Creator<PlayoffStageDTO> {
            override fun createFromParcel(parcel: Parcel): PlayoffStageDTO {
                val size = parcel.readInt()
                // The list is presized to the count it has just read.
                val series = ArrayList<SeriesItemDTO>(size)
                repeat(size) {
                    series.add(SeriesItemDTO.CREATOR.createFromParcel(parcel))
                }
                // The string is forced non-null, which matches the non-null finalTypeName that
                // writeToParcel always writes.
                return PlayoffStageDTO(series, parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<PlayoffStageDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
