/*
 * Converts feed videos in both directions between the API model and the storage cache model,
 * stamping each cached row with the key passed in. The list overloads delegate to the single-item
 * ones.
 */
package ru.pelrorex.modules.feed.extended.db

import ru.pelrorex.modules.feed.extended.api.model.IndexVideo
import ru.pelrorex.modules.storage.model.IndexVideoCache
import javax.inject.Inject

class IndexVideoCacheMapper @Inject constructor() {
    fun map(key: String, videos: List<IndexVideo>?): List<IndexVideoCache> {
        // A null list maps to an empty list, so callers never get null back.
        return videos?.map { map(key, it) }.orEmpty()
    }

    fun map(key: String, video: IndexVideo): IndexVideoCache {
        return IndexVideoCache(
            key = key,
            id = video.id,
            name = video.name,
            link = video.link,
            imageThumb = video.imageThumb,
            commentsCount = video.commentsCount,
            rateTotal = video.rateTotal,
            isCanVote = video.isCanVote,
            docTypeId = video.docType.id,
            postedTime = video.postedTime
        )
    }

    fun map(cacheList: List<IndexVideoCache>?): List<IndexVideo> {
        return cacheList?.map { map(it) }.orEmpty()
    }

    fun map(cache: IndexVideoCache): IndexVideo {
        // The cache keeps only the doc type id, taken from video.docType.id on the way in, and the
        // vote flag as a boolean, which goes back out as canVote 1 for true or 0 for false.
        return IndexVideo(
            id = cache.id,
            name = cache.name,
            link = cache.link,
            imageThumb = cache.imageThumb,
            commentsCount = cache.commentsCount,
            rateTotal = cache.rateTotal,
            canVote = if (cache.isCanVote) 1 else 0,
            docTypeId = cache.docTypeId,
            postedTime = cache.postedTime
        )
    }
}
