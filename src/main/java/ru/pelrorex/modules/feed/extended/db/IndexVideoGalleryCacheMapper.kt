/*
 * Converts a video gallery to and from its cache entity by handing the video list to
 * IndexVideoCacheMapper, so the gallery's key is also written onto every cached video.
 */
package ru.pelrorex.modules.feed.extended.db

import ru.pelrorex.modules.feed.extended.entities.IndexVideoGallery
import ru.pelrorex.modules.storage.model.IndexVideoGalleryCache
import javax.inject.Inject

class IndexVideoGalleryCacheMapper @Inject constructor(
    private val videosMapper: IndexVideoCacheMapper
) {
    fun map(key: String, gallery: IndexVideoGallery): IndexVideoGalleryCache {
        return IndexVideoGalleryCache(
            key = key
        ).apply {
            // Videos are set after construction because the cache constructor takes only the key.
            videos = videosMapper.map(key, gallery.videos)
        }
    }

    fun map(cacheList: List<IndexVideoGalleryCache>): List<IndexVideoGallery> {
        return cacheList.map { map(it) }
    }

    fun map(cache: IndexVideoGalleryCache): IndexVideoGallery {
        return IndexVideoGallery(
            videos = videosMapper.map(cache.videos)
        )
    }
}
