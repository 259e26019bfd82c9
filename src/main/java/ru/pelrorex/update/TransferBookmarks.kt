/*
 * Moves bookmarks from three legacy serialized files, for news, posts and materials, into the
 * bookmarks store. run first loads the current DB rows into existing. Each legacy ContentData then
 * becomes a BookmarkCache plus a JSON content file on disk. Only entries whose doc type id and id
 * pair is not yet in the DB are collected, and they are saved in a single call at the end.
 */
package ru.pelrorex.update

import android.content.Context

import com.google.gson.Gson

import java.io.File

import javax.inject.Inject

import ru.pelrorex.api.news.`object`.ContentData
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.feed.bookmarks.BookmarkContent
import ru.pelrorex.modules.feed.bookmarks.BookmarksSource
import ru.pelrorex.modules.storage.model.feed.BookmarkCache
import ru.pelrorex.modules.utils.IOUtils

class TransferBookmarks @Inject constructor(
    private val ctx: Context,
    private val gson: Gson,
    private val manager: BookmarksSource,
) {

    /**
     * Null until run loads it; while it is null, alreadyTransferred returns false for every entry.
     */
    private var existing: List<BookmarkCache>? = null

    fun run() {
        existing = manager.readFromDB()

        val result = ArrayList<BookmarkCache>()
        (IOUtils.readFromFile(ctx, "favorite_articles_news.dat") as? List<ContentData>)?.let {
            it.forEach {
                val cache = buildBookmark(DocType.NEWS, it)
                if (!alreadyTransferred(cache)) {
                    result.add(cache)
                }
            }
        }
        (IOUtils.readFromFile(ctx, "favorite_articles_posts.dat") as? List<ContentData>)?.let {
            it.forEach {
                val cache = buildBookmark(DocType.BLOG_POST, it)
                if (!alreadyTransferred(cache)) {
                    result.add(cache)
                }
            }
        }
        (IOUtils.readFromFile(ctx, "favorite_articles_materials.dat") as? List<ContentData>)?.let {
            it.forEach {
                val cache = buildBookmark(DocType.MATERIAL, it)
                if (!alreadyTransferred(cache)) {
                    result.add(cache)
                }
            }
        }
        manager.save(result)
    }

    private fun buildBookmark(type: DocType, data: ContentData): BookmarkCache {
        // A postId that is null or not numeric gives blogDocId 0. postedTimeShort is postedTime
        // divided by 1000 with integer division, so 1500999 becomes 1500.
        val cache = BookmarkCache(
            id = data.id,
            docType = type.typeName,
            uniqueHash = data.link,
            docTypeId = type.id,
            title = data.title,
            url = data.image_top,
            blogTitle = data.blogTitle,
            categoryId = data.categoryId,
            postedTime = data.postedTime,
            blogDocId = data.postId?.toLongOrNull() ?: 0L,
            postedTimeShort = data.postedTime / 1000L
        )

        val filename = BookmarksSource.getFileName(type.typeName, data.id)
        val path = BookmarksSource.getFilePath(ctx, type.typeName, data.id)

        val file = File(path)

        val dir = file.parentFile!!
        // The directory counts as ready if it already exists or mkdirs succeeds. Otherwise error
        // throws an IllegalStateException, which ends run before save is reached.
        if (!(dir.exists() || dir.mkdirs())) {
            error("Can not create directory for bookmark files, abort bookmark saving.")
        }
        val bookmark = BookmarkContent(
            cache.id,
            data.content,
            null,
            null,
        )
        gson.toJson(bookmark, BookmarkContent::class.java).let { json ->
            IOUtils.writeString(file, json)
        }
        cache.fileName = filename
        return cache
    }

    private fun alreadyTransferred(cache: BookmarkCache) =
        existing?.any {
            it.docTypeId == cache.docTypeId && it.id == cache.id
        } == true

}
