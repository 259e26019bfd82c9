/*
 * A tournament with only an id and a name that can travel in a Parcel. The writer and the Creator
 * must use the same field order: id as a long, then name as a nullable string.
 */
package ru.pelrorex.modules.match.legacy.api

import android.os.Parcel
import android.os.Parcelable

import ru.pelrorex.modules.match.api.model.BaseTournament

class SimpleTournament(override val id: Long, override val name: String?) : BaseTournament() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<SimpleTournament> {
        override fun createFromParcel(parcel: Parcel): SimpleTournament {
            return SimpleTournament(parcel.readLong(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SimpleTournament?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Android looks up by this name to rebuild the
         * object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleTournament> = Creator()
    }
}
