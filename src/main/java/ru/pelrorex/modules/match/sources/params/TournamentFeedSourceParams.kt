/*
 * Parcelable parameters for a tournament feed. feedTypes is not stored; its getter returns
 * FeedApi.typesAll. As a data class, its equality and hashCode cover only the four constructor
 * properties.
 */
package ru.pelrorex.modules.match.sources.params

import android.os.Parcel
import android.os.Parcelable

import ru.pelrorex.modules.feed.api.FeedApi
import ru.pelrorex.modules.feed.cache.params.TagFeedSourceParams

/**
 * The feed of a tournament page: the tournament's id, its tag and its sport; it shows every kind of
 * material, not only the main ones.
 */
data class TournamentFeedSourceParams(
        val tournamentId: Long,
        val tournamentTagId: Long,
        val categoryId: Long,
        override val mainOnly: Boolean = false
) : TagFeedSourceParams {

    override val feedTypes: Array<String>
        get() = FeedApi.typesAll

    /**
     * Writes the four properties in declaration order, with mainOnly as 1 or 0. createFromParcel
     * reads them back in the same order, because Parcel values carry no names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(tournamentId)
        dest.writeLong(tournamentTagId)
        dest.writeLong(categoryId)
        dest.writeInt(if (mainOnly) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TournamentFeedSourceParams> = object : Parcelable.Creator<TournamentFeedSourceParams> {
            // The reads follow the write order exactly, and any non-zero int becomes true for
            // mainOnly.
            override fun createFromParcel(source: Parcel) = TournamentFeedSourceParams(
                    source.readLong(),
                    source.readLong(),
                    source.readLong(),
                    source.readInt() != 0
            )

            override fun newArray(size: Int): Array<TournamentFeedSourceParams?> = arrayOfNulls(size)
        }
    }
}
