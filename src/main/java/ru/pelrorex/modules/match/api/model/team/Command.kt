/*
 * Describes one side of a match as Gson reads it from JSON and lets it move between Android
 * components as a Parcelable. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package ru.pelrorex.modules.match.api.model.team

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Command(
    @SerializedName("name") val name: String = "",
    @SerializedName("logo") val logo: String? = "",
    @SerializedName("score") val score: Int = 0,
    @SerializedName("tag_id") private val tagId: Long = 0,
    @SerializedName("penalty") val penalty: Int = 0,
    @SerializedName("penalty_win") val penaltyWin: Boolean = false
) : Parcelable {

    /**
     * The name is read with !!, so a parcel that holds a null there throws, while the nullable
     * logo is taken as it comes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(logo)
        parcel.writeInt(score)
        parcel.writeLong(tagId)
        parcel.writeInt(penalty)
        // The boolean is stored as 1 or 0, and the parcel constructor turns any nonzero int back
        // into true.
        parcel.writeInt(if (penaltyWin) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Command> {
        override fun createFromParcel(parcel: Parcel): Command {
            return Command(parcel)
        }

        override fun newArray(size: Int): Array<Command?> {
            return arrayOfNulls(size)
        }
    }
}
