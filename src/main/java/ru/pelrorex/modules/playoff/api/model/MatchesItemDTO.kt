/*
 * Holds one playoff match: two teams, a status, an id, a time and an extra-time flag. Gson reads
 * it from JSON, taking the team fields from the "command1" and "command2" keys. The class also
 * passes through a Parcel. writeToParcel writes the fields in a fixed order, and CREATOR reads
 * them back in the same order, so the two must change together.
 */
package ru.pelrorex.modules.playoff.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MatchesItemDTO(
        @SerializedName("command1") val command1DTO: MatchCommandDTO = MatchCommandDTO(),
        @SerializedName("command2") val command2DTO: MatchCommandDTO = MatchCommandDTO(),
        val statusId: Int = 0,
        val id: Long = 0,
        val time: Long = 0,
        val extraTime: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each team is written inline with no null marker or length. CREATOR must read both with
        // MatchCommandDTO.CREATOR at exactly this position.
        command1DTO.writeToParcel(parcel, flags)
        command2DTO.writeToParcel(parcel, flags)
        parcel.writeInt(statusId)
        parcel.writeLong(id)
        parcel.writeLong(time)
        // The flag is stored as an int, 1 or 0. On reading, any nonzero value counts as true.
        parcel.writeInt(if (extraTime) 1 else 0)
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchesItemDTO> = object : Parcelable.Creator<MatchesItemDTO> {
            override fun createFromParcel(parcel: Parcel): MatchesItemDTO {
                return MatchesItemDTO(
                        MatchCommandDTO.CREATOR.createFromParcel(parcel),
                        MatchCommandDTO.CREATOR.createFromParcel(parcel),
                        parcel.readInt(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<MatchesItemDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
