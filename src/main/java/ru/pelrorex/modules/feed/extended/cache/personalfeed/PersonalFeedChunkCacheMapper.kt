package ru.pelrorex.modules.feed.extended.cache.personalfeed

import javax.inject.Inject
import ru.pelrorex.modules.feed.extended.api.model.personalfeed.PersonalFeedDoc
import ru.pelrorex.modules.feed.extended.api.model.personalfeed.PersonalFeedLastObjectInfo
import ru.pelrorex.modules.storage.model.personalfeed.PersonalFeedChunkCache

/**
 * Maps a cached personal feed page: where it was loaded from and the last object it ends with.
 */
class PersonalFeedChunkCacheMapper @Inject constructor() {

    fun map(
        fromObjectId: String,
        fromObjectType: String,
        fromObjectTimestamp: Long,
        last: PersonalFeedLastObjectInfo?
    ) = PersonalFeedChunkCache(
        fromObjectId = fromObjectId,
        fromObjectType = fromObjectType,
        fromObjectTimestamp = fromObjectTimestamp,
        lastObjectId = last?.doc?.id,
        lastObjectType = last?.doc?.type,
        lastObjectTimestamp = last?.time ?: 0
    )

    /** A page stored without a last object gives none back. */
    fun map(cache: PersonalFeedChunkCache): PersonalFeedLastObjectInfo? =
        if (cache.lastObjectId == null && cache.lastObjectType == null) {
            null
        } else {
            PersonalFeedLastObjectInfo(cache.lastObjectTimestamp, PersonalFeedDoc(cache.lastObjectId, cache.lastObjectType))
        }
}
