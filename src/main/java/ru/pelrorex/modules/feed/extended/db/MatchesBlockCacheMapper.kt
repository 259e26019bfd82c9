/*
 * Converts a block of matches between its cache entity, which holds one flat list, and the UI
 * entity, which holds the matches in pairs. Converting each match is left to MatchCacheMapper.
 */
package ru.pelrorex.modules.feed.extended.db

import ru.pelrorex.modules.feed.extended.entities.MatchesBlock
import ru.pelrorex.modules.match.legacy.db.MatchCacheMapper
import ru.pelrorex.modules.storage.model.match.MatchesBlockCache
import javax.inject.Inject

class MatchesBlockCacheMapper @Inject constructor(
    private val matchesMapper: MatchCacheMapper
) {
    fun map(cacheList: List<MatchesBlockCache>): List<MatchesBlock> {
        return cacheList.map { map(it) }
    }

    fun map(cache: MatchesBlockCache): MatchesBlock {
        // The !! throws a NullPointerException if the match mapper returns null.
        val matchesData = matchesMapper.map(cache.matches)!!
        // Matches are shown in groups of two
        val groupList = matchesData.chunked(2)

        return MatchesBlock(groupList)
    }

    fun map(key: String, matchesBlock: MatchesBlock): MatchesBlockCache {
        // Flattening undoes the pairing and keeps the order, so [[a, b], [c]] is stored as [a, b,
        // c].
        val matches = matchesBlock.groupsOfMatches.flatten()
        val matchCaches = matchesMapper.map(key, matches)

        return MatchesBlockCache(
            key = key
        ).apply {
            this.matches = matchCaches
        }
    }
}
