/*
 * Parcelable form of one bracket stage. Fields are written as round id, title, series count, then
 * each series record inline. createFromParcel reads them back in exactly that order.
 */
package ru.pelrorex.modules.playoff.model

import android.os.Parcel
import android.os.Parcelable
import ru.pelrorex.modules.playoff.ui.utils.FinalType

/**
 * One stage (round) of the play-off bracket: its round, its title and its series.
 */
data class PlayoffStageItem(
        val finalType: FinalType = FinalType.UNKNOWN,
        val finalTypeName: String = "",
        val series: List<SeriesItem> = emptyList()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The round travels as its numeric id. FinalType.byId maps an id with no matching entry
        // back to UNKNOWN.
        out.writeInt(finalType.id)
        out.writeString(finalTypeName)
        // The count goes first so the reader knows how many SeriesItem records follow. For
        // example, two series are written as 2 followed by two records.
        out.writeInt(series.size)
        series.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayoffStageItem> = object : Parcelable.Creator<PlayoffStageItem> {
            override fun createFromParcel(parcel: Parcel): PlayoffStageItem {
                val finalType = FinalType.byId(parcel.readInt())
                val name = parcel.readString().orEmpty()
                // List(n) runs the lambda n times in order, each call reading one SeriesItem from
                // the current parcel position. A count of 0 gives an empty list.
                val series = List(parcel.readInt()) { SeriesItem.CREATOR.createFromParcel(parcel) }
                return PlayoffStageItem(finalType, name, series)
            }

            override fun newArray(size: Int): Array<PlayoffStageItem?> = arrayOfNulls(size)
        }
    }
}
