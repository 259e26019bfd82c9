/*
 * Holds a tournament's id, names, images, flags, content and type, and lets Android pass it
 * between components by flattening it into a Parcel. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in exactly the same order, since a Parcel stores only raw values. The
 * nullable flags array and the type are each preceded by a 0/1 marker int, so the reader knows
 * whether a value follows.
 */
package ru.pelrorex.modules.match.legacy.api.model.tournament

import android.os.Parcel
import android.os.Parcelable

import ru.pelrorex.modules.core.api.model.Flag
import ru.pelrorex.modules.match.api.model.BaseTournament

class TournamentInfo(
    override val id: Long = 0,
    override val name: String? = null,
    val tagId: Long = 0,
    val sportId: Long = 0,
    private val nameLatin: String? = null,
    val logo: String? = null,
    private val site: String? = null,
    val bgImage: String? = null,
    val flags: Array<Flag>? = null,
    val content: TournamentContent? = null,
    val type: TournamentType? = null,
) : BaseTournament(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, parcelFlags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeLong(tagId)
        out.writeLong(sportId)
        out.writeString(nameLatin)
        out.writeString(logo)
        out.writeString(site)
        out.writeString(bgImage)
        // A null array writes only marker 0. Otherwise it writes marker 1, then the count, then
        // each Flag. For example, two flags write 1, 2, flag, flag.
        val flags = this.flags //Write flags array
        if (flags == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val count = flags.size
            out.writeInt(count)
            for (i in 0 until count) {
                out.writeParcelable(flags[i], parcelFlags)
            }
        }
        out.writeParcelable(this.content, parcelFlags)
        // The type is stored by constant name and read back with valueOf, so renaming a
        // TournamentType constant makes reading fail for any parcel carrying the old name.
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(type.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TournamentInfo> = object : Parcelable.Creator<TournamentInfo> {
            override fun createFromParcel(`in`: Parcel): TournamentInfo {
                return TournamentInfo(
                    id = `in`.readLong(),
                    name = `in`.readString(),
                    tagId = `in`.readLong(),
                    sportId = `in`.readLong(),
                    nameLatin = `in`.readString(),
                    logo = `in`.readString(),
                    site = `in`.readString(),
                    bgImage = `in`.readString(),
                    flags = if (`in`.readInt() == 0) {
                        null
                    } else {
                        // The length comes from the count written after marker 1. The !! throws if
                        // any element reads back as null.
                        Array(`in`.readInt()) {
                            `in`.readParcelable(TournamentInfo::class.java.classLoader)!!
                        }
                    },
                    content = `in`.readParcelable(TournamentInfo::class.java.classLoader),
                    type = if (`in`.readInt() == 0) null else TournamentType.valueOf(`in`.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<TournamentInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
