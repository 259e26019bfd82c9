/*
 * Models a season with its tournament list and a start year that is derived from the name when the
 * JSON gives none. startYear caches the parsed value in _startYear. equals and hashCode both use
 * only id, name and tournaments, so the cached year never affects equality. The nested tournament
 * type is Parcelable on its own.
 */
package ru.pelrorex.modules.match.api.model.team

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ru.pelrorex.modules.match.api.model.BaseSeason
import ru.pelrorex.modules.match.api.model.BaseTournament

class TeamSeason(
        id: Int = 0,
        name: String? = null,
        @SerializedName("tournaments") val tournaments: List<TeamSeasonTournament> = emptyList(),
        @SerializedName("start_year") private var _startYear: Int = 0
) : BaseSeason(id, name) {

    val startYear: Int get() {
        // A stored value of 0 or less counts as missing. A name such as "2019/20" yields 2019,
        // which is cached so later calls skip parsing.
        if (_startYear <= 0) {
            _startYear = parseYear(name)
        }
        return _startYear
    }

    private fun parseYear(name: String?): Int {
        // A null name, a name shorter than four characters, or leading characters that are not
        // digits throw instead of returning a year.
        return name!!.substring(0, 4).toInt()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TeamSeason

        if (id != other.id) return false
        if (name != other.name) return false
        if (tournaments != other.tournaments) return false

        return true
    }

    override fun hashCode(): Int {
        var result = (id xor (id ushr 32)).toInt()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + tournaments.hashCode()
        return result
    }


    class TeamSeasonTournament(override val id: Long, override val name: String?) : BaseTournament() {
        /**
         * Reads id and then name, the order writeToParcel uses, and the name may be null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readLong(),
                parcel.readString())

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<TeamSeasonTournament> {
            override fun createFromParcel(parcel: Parcel): TeamSeasonTournament {
                return TeamSeasonTournament(parcel)
            }

            override fun newArray(size: Int): Array<TeamSeasonTournament?> {
                return arrayOfNulls(size)
            }
        }
    }

}
