/*
 * Describes a sports team, with nested Trainer and Match types, so that it can be passed between
 * Android components through a Parcel. Each type's writeToParcel writes its fields in a fixed
 * order, and its Creator reads them back in exactly that order, so the two must always change
 * together. The trainers array, the matches array and the team type are each preceded by an int
 * marker: 0 means null, and 1 means a value follows, with a size before array elements. Equality
 * and hashing look only at id and tagId.
 */
package ru.pelrorex.modules.match.legacy.api.model.team

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ru.pelrorex.modules.core.api.model.Flag
import ru.pelrorex.modules.match.legacy.api.model.BaseMatch
import ru.pelrorex.modules.match.legacy.api.model.MatchCommand
import ru.pelrorex.modules.match.legacy.api.model.Stadium

class TeamInfo(
    val id: Long = 0,

    val tagId: Long = 0,

    val sportId: Long = 0,

    val name: String = "",

    private val nameLatin: String? = null,

    val flagId: Int = 0,

    private val flagCountry: String? = null,

    private val city: String? = null,

    val stadium: Stadium? = null,

    val bigLogo: String? = "",

    val bgImage: String? = null,

    val trainers: Array<Trainer>? = null,

    val matches: Array<Match>? = null,

    @SerializedName("type2")
    val type: TeamType? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Two teams are equal when id and tagId match, even if the name, arrays or other fields
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as TeamInfo
        return id == that.id && tagId == that.tagId
    }

    /**
     * Folds each Long into an Int by xoring its high and low 32 bits, then combines the two with
     * the factor 31. For example, id 1 and tagId 0 give 31. It uses the same fields as equals, so
     * equal teams share a hash.
     */
    override fun hashCode(): Int {
        var result: Int
        result = (id xor id.ushr(32)).toInt()
        result = 31 * result + (tagId xor tagId.ushr(32)).toInt()
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(tagId)
        dest.writeLong(sportId)
        dest.writeString(name)
        dest.writeString(nameLatin)
        dest.writeInt(flagId)
        dest.writeString(flagCountry)
        dest.writeString(city)
        dest.writeParcelable(stadium, flags)
        dest.writeString(bigLogo)
        dest.writeString(bgImage)
        // Trainers are written inline, without class info, which is why the Creator reads them
        // back through Trainer.CREATOR rather than readParcelable.
        if (trainers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(trainers.size)
            for (trainer in trainers) {
                trainer.writeToParcel(dest, flags)
            }
        }
        // Matches follow the same marker, size, inline-element layout as trainers.
        if (matches == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(matches.size)
            for (match in matches) {
                match.writeToParcel(dest, flags)
            }
        }

        // Stores the enum by its constant name; the Creator restores it with valueOf, which throws
        // if that name no longer exists.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
    }

    class Trainer(
        val tagId: Long = 0,

        val name: String = "",

        val flags: Array<Flag>? = null,

        val photo: String = "",

        private val latinName: String? = null,

        private val countryId: String? = null
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(tagId)
            dest.writeString(name)
            // The parameter flags shadows the property, so this.flags is the Flag array, while
            // flags holds the parcel write flags passed to writeParcelable.
            if (this.flags == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(this.flags.size)
                for (flag in this.flags) {
                    dest.writeParcelable(flag, flags)
                }
            }
            dest.writeString(photo)
            dest.writeString(latinName)
            dest.writeString(countryId)
        }

        class Creator : Parcelable.Creator<Trainer> {

            override fun createFromParcel(source: Parcel): Trainer {
                return Trainer(
                    source.readLong(),
                    source.readString()!!,
                    if (source.readInt() == 0) null else
                        with(source.readInt()) {
                            Array(this) {
                                source.readParcelable<Flag>(Trainer::class.java.classLoader)!!
                            }
                        },
                    source.readString()!!,
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Trainer>(size)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Trainer> = Creator()
        }
    }

    class Match(
        private val tournamentId: Long,

        val tournamentName: String?,

        private val command1: MatchCommand,

        private val command2: MatchCommand
    ) : BaseMatch<MatchCommand>() {

        override fun getCommand1() = command1

        override fun getCommand2() = command2

        /**
         * Writes only the four constructor fields; both commands carry class info and are read
         * back with Match's class loader.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(tournamentId)
            dest.writeString(tournamentName)
            dest.writeParcelable(command1, flags)
            dest.writeParcelable(command2, flags)
        }

        class Creator : Parcelable.Creator<Match> {

            override fun createFromParcel(source: Parcel) = Match(
                source.readLong(),
                source.readString(),
                source.readParcelable<MatchCommand>(Match::class.java.classLoader)!!,
                source.readParcelable<MatchCommand>(Match::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Match>(size)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Match> = Creator()
        }
    }

    class Creator : Parcelable.Creator<TeamInfo> {

        /**
         * Arguments are evaluated in order, mirroring writeToParcel. For example, a trainers
         * marker of 1 and a size of 2 trigger two Trainer reads before the matches marker is
         * consumed.
         */
        override fun createFromParcel(source: Parcel) = TeamInfo(
            source.readLong(),
            source.readLong(),
            source.readLong(),
            source.readString()!!,
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readParcelable<Stadium>(TeamInfo::class.java.classLoader),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else
                with(source.readInt()) {
                    Array(this) {
                        Trainer.CREATOR.createFromParcel(source)
                    }
                },
            if (source.readInt() == 0) null else
                with(source.readInt()) {
                    Array(this) {
                        Match.CREATOR.createFromParcel(source)
                    }
                },
            if (source.readInt() == 0) null else
                TeamType.valueOf(source.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<TeamInfo>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TeamInfo> = Creator()
    }
}
