/*
 * Pairs tournament info with its season list and makes the pair Parcelable; writeToParcel and
 * createFromParcel must keep the same order: info first, then the season count, then each season.
 */
package ru.pelrorex.modules.match.api.model.tournament

import android.os.Parcel
import android.os.Parcelable

import ru.pelrorex.modules.match.api.model.BaseSeason
import ru.pelrorex.modules.match.legacy.api.model.tournament.TournamentInfo

class TournamentWithSeasons(
        val info: TournamentInfo,
        val seasons: List<BaseSeason>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        info.writeToParcel(out, flags)
        out.writeInt(seasons.size)
        for (s in seasons) out.writeParcelable(s, flags)
    }

    class Creator : Parcelable.Creator<TournamentWithSeasons> {

        override fun createFromParcel(parcel: Parcel): TournamentWithSeasons {
            val info = TournamentInfo.CREATOR.createFromParcel(parcel)
            var seasonsSize = parcel.readInt()
            val seasons = ArrayList<BaseSeason>(seasonsSize)
            // Counts down from the written size, so a stored 2 reads exactly two seasons, each
            // resolved with this class's class loader.
            while (seasonsSize-- > 0) seasons.add(parcel.readParcelable(TournamentWithSeasons::class.java.classLoader))
            return TournamentWithSeasons(info, seasons)
        }

        override fun newArray(size: Int): Array<TournamentWithSeasons?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TournamentWithSeasons> = Creator()
    }
}
