/*
 * Carries one team's feed settings (ids, the main-only flag, an optional match list and two
 * match-display switches) and makes them Parcelable by hand. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, because a Parcel is read
 * positionally. Adding, removing or reordering a field on one side only shifts every later read.
 * Booleans are written as ints.
 */
package ru.pelrorex.modules.match.sources.params

import android.os.Parcel
import android.os.Parcelable

import ru.pelrorex.modules.feed.api.FeedApi
import ru.pelrorex.modules.feed.cache.params.TagFeedSourceParams
import ru.pelrorex.modules.match.legacy.api.model.team.TeamInfo

data class TeamFeedSourceParams(
        private val teamId: Long,
        val tagId: Long,
        val categoryId: Long,
        override val mainOnly: Boolean,
        val matches: List<TeamInfo.Match>? = null,
        val withMatches: Boolean = false,
        val withMatchesSectionName: Boolean = true
) : TagFeedSourceParams {

    /**
     * Computed on each access rather than stored, so it is not written to the parcel.
     */
    override val feedTypes: Array<String>
        get() = FeedApi.typesAll

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(teamId)
        dest.writeLong(tagId)
        dest.writeLong(categoryId)
        dest.writeInt(if (mainOnly) 1 else 0)
        val matches = matches
        if (matches == null) {
            // 0 marks a null list, while an empty list writes 1 and then size 0, so null and empty
            // stay distinct after reading.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(matches.size)
            for (match in matches) {
                // Each match writes itself and is read back by TeamInfo.Match.CREATOR in the same
                // sequence.
                match.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(if (withMatches) 1 else 0)
        dest.writeInt(if (withMatchesSectionName) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TeamFeedSourceParams> = object : Parcelable.Creator<TeamFeedSourceParams> {
            override fun createFromParcel(source: Parcel): TeamFeedSourceParams {
                val teamId = source.readLong()
                val tagId = source.readLong()
                val categoryId = source.readLong()
                val mainOnly = source.readInt() != 0
                // A leading 0 marks an absent list, otherwise the size and the items follow
                val matches = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    val list = ArrayList<TeamInfo.Match>(size)
                    repeat(size) {
                        list.add(TeamInfo.Match.CREATOR.createFromParcel(source))
                    }
                    list
                }
                val withMatches = source.readInt() != 0
                val withMatchesSectionName = source.readInt() != 0
                return TeamFeedSourceParams(
                        teamId,
                        tagId,
                        categoryId,
                        mainOnly,
                        matches,
                        withMatches,
                        withMatchesSectionName
                )
            }

            override fun newArray(size: Int): Array<TeamFeedSourceParams?> = arrayOfNulls(size)
        }
    }
}
