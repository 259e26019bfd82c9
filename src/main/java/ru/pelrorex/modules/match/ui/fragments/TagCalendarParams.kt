/*
 * Carries the parameters for a tag calendar screen as one of two Parcelable variants, a tournament
 * or a team. Each variant writes its fields into a Parcel in a fixed order, and its CREATOR reads
 * them back in that same order. Tournament puts an int flag before each nullable field, 0 for
 * absent and 1 for present, and puts the season count before the seasons. Team writes three longs.
 */
package ru.pelrorex.modules.match.ui.fragments

import android.os.Parcel
import android.os.Parcelable
import ru.pelrorex.modules.match.api.model.BaseSeason
import ru.pelrorex.modules.match.legacy.api.model.tournament.TournamentInfo

sealed class TagCalendarParams : Parcelable {
    class Tournament private constructor(
        private val id: Long,
        val tagId: Long,
        val info: TournamentInfo?,
        val seasons: List<BaseSeason>?
    ) : TagCalendarParams() {

        /**
         * Builds a tournament from ids alone, so info and seasons stay null and both presence
         * flags are written as 0.
         */
        constructor(id: Long, tagId: Long) : this(id, tagId, null, null)
        /**
         * Builds a tournament from loaded info, so id and tagId are set to 0.
         */
        constructor(tournamentInfo: TournamentInfo, seasons: List<BaseSeason>?) : this(0, 0, tournamentInfo, seasons)

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(id)
            out.writeLong(tagId)
            // For example, a null info with two seasons writes id, tagId, 0, 1, 2 and then the two
            // seasons, which is exactly what createFromParcel expects.
            if (info == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                info.writeToParcel(out, flags)
            }
            if (seasons == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(seasons.size)
                for (season in seasons) {
                    out.writeParcelable(season, flags)
                }
            }
        }

        companion object {

            @JvmField val CREATOR: Parcelable.Creator<Tournament> = object : Parcelable.Creator<Tournament> {

                override fun createFromParcel(parcel: Parcel): Tournament {
                    val id = parcel.readLong()
                    val tagId = parcel.readLong()

                    var tournamentInfo: TournamentInfo? = null
                    if (parcel.readInt() != 0) {
                        // Info was written with writeToParcel, which adds no class name, so it
                        // must be read through TournamentInfo.CREATOR and not through
                        // readParcelable.
                        tournamentInfo = TournamentInfo.CREATOR.createFromParcel(parcel)
                    }

                    var seasons: ArrayList<BaseSeason>? = null
                    if (parcel.readInt() != 0) {
                        // The count comes before the elements. Each season was written with
                        // writeParcelable, so reading it back needs a class loader.
                        val size = parcel.readInt()
                        seasons = ArrayList(size)
                        for (i in 0 until size) {
                            seasons.add(parcel.readParcelable(Tournament::class.java.classLoader))
                        }
                    }

                    // Uses the private constructor so that all four fields are restored, including
                    // an info and nonzero ids together.
                    return Tournament(id, tagId, tournamentInfo, seasons)
                }

                override fun newArray(size: Int): Array<Tournament?> = arrayOfNulls(size)
            }
        }
    }

    class Team(private val id: Long, val tagId: Long, val categoryId: Long) : TagCalendarParams() {
        override fun describeContents() = 0

        /**
         * The write order id, tagId, categoryId must match the three reads in createFromParcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(id)
            out.writeLong(tagId)
            out.writeLong(categoryId)
        }

        companion object {

            @JvmField val CREATOR: Parcelable.Creator<Team> = object : Parcelable.Creator<Team> {

                override fun createFromParcel(parcel: Parcel) = Team(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong()
                )

                override fun newArray(size: Int): Array<Team?> = arrayOfNulls(size)
            }
        }
    }
}
