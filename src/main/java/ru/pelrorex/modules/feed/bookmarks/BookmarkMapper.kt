package ru.pelrorex.modules.feed.bookmarks

import javax.inject.Inject
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.storage.model.feed.BookmarkCache

/**
 * Maps a saved document (bookmark or reading history entry) to its database row and back. The
 * row keeps what a list shows; the content lives in the bookmark's file.
 */
class BookmarkMapper @Inject constructor() {

    fun mapToCache(feed: Feed, collection: Int) = BookmarkCache(
        id = feed.id,
        docType = feed.docType.typeName,
        docTypeId = feed.docType.id,
        title = feed.title,
        url = feed.link,
        blogTitle = feed.blogTitle,
        categoryId = feed.categoryId,
        postedTime = feed.postedTime,
        blogDocId = feed.postId,
        collection = collection
    )

    fun mapToFeed(cache: BookmarkCache): Feed = Feed()
        .setId(cache.id)
        .setDocTypeId(cache.docTypeId)
        .setTitle(cache.title.orEmpty())
        .setLink(cache.url)
        .setBlogTitle(cache.blogTitle)
        .setCategoryId(cache.categoryId)
        .setPostedTime(cache.postedTime)
        .setPostId(cache.blogDocId)
}
