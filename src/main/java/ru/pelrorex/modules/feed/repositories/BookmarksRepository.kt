/*
 * Stores bookmarks and reading history for feed items. Metadata rows go through BookmarksDao under
 * two list kinds, MAIN and HISTORY. A bookmark's body, authors and structured blocks are also
 * written as JSON to its own file under the app's files directory. Bookmark reads map each row
 * with BookmarkMapper, merge in that file's content, then build a FeedItem. Adding or removing a
 * bookmark emits on a shared flow so observers can react without querying again, while history
 * rows carry no content file and are paged by a bookmarkTime cursor.
 */
package ru.pelrorex.modules.feed.repositories

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.model.PagingResult
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.api.structuredbody.model.StructuredBodyBlock
import ru.pelrorex.modules.feed.bookmarks.BookmarkContent
import ru.pelrorex.modules.feed.bookmarks.BookmarkMapper
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.storage.dao.BookmarksDao
import ru.pelrorex.modules.storage.model.feed.BookmarkCache
import ru.pelrorex.modules.utils.IOUtils
import ru.pelrorex.modules.utils.text.TextUtils
import timber.log.Timber

class BookmarksRepository @Inject constructor(
    private val context: Context,
    private val dao: BookmarksDao,
    private val gson: Gson,
    private val mapper: BookmarkMapper,
    private val feedItemBuilder: FeedItemBuilder,
) {

    /**
     * The unbounded extra buffer lets tryEmit succeed even when collectors are slow. With no
     * replay, events emitted while nothing collects are lost.
     */
    private val _addBookmarkEvents = MutableSharedFlow<FeedItem>(
        extraBufferCapacity = Int.MAX_VALUE,
    )
    val addBookmarkEvents: SharedFlow<FeedItem> = _addBookmarkEvents.asSharedFlow()

    private val _removeBookmarkEvents = MutableSharedFlow<ItemParams>(
        extraBufferCapacity = Int.MAX_VALUE,
    )
    val removeBookmarkEvents: SharedFlow<ItemParams> = _removeBookmarkEvents.asSharedFlow()

    suspend fun getAllBookmarks(): List<FeedItem> {
        // Each row's content file is read on the IO dispatcher, one bookmark after another.
        val bookmarks = dao.getAll(MAIN)
            .map { mapper.mapToFeed(it) }
            .map { completeWithContentFromJson(it) }

        return bookmarks.map { feedItemBuilder.fromBookmark(it) }
    }

    suspend fun getBookmark(type: DocType, id: Long): FeedItem? {
        // Returns null when no MAIN row exists or when the mapper yields null.
        val cache = dao.get(MAIN, id, type.id) ?: return null
        val bookmark = mapper.mapToFeed(cache) ?: return null
        // The result is ignored because the function mutates the given feed in place and returns
        // that same instance.
        completeWithContentFromJson(bookmark)

        return feedItemBuilder.fromBookmark(bookmark)
    }

    suspend fun addBookmark(feed: Feed) {
        // The existing row is read first so that re-bookmarking keeps the original bookmarkTime
        // instead of the value mapToCache sets.
        val existingCache = dao.get(MAIN, feed.id, feed.docType.id)
        // The content file is written before the row is saved. The stored name is relative to
        // filesDir.
        val fileName = saveBoomarkContent(feed)
        val cache = mapper.mapToCache(feed, MAIN)
        cache.fileName = fileName
        if (existingCache != null) {
            cache.bookmarkTime = existingCache.bookmarkTime
        }
        dao.save(cache)

        val item = feedItemBuilder.fromBookmark(feed)
        // Emitted on every call, including updates of an already bookmarked item.
        _addBookmarkEvents.tryEmit(item)
    }

    /**
     * Uses the DAO's blocking query, so it can be called outside a coroutine.
     */
    fun containsBookmark(type: DocType, id: Long) = dao.getBlocking(MAIN, id, type.id) != null

    suspend fun getHistory(
        type: DocType,
        count: Int,
        before: Long? = null,
    ): PagingResult<Long, FeedItem> {
        // Requests one extra row to detect a further page. For example, count 20 fetches up to 21
        // rows, and if the 21st exists, nextOffset becomes the bookmarkTime of the 20th. A null
        // before starts from Long.MAX_VALUE.
        val entries = dao.getPaged(HISTORY, type.id, before ?: Long.MAX_VALUE, count + 1)
        // The total is counted only for the first page. Later pages report 0.
        val totalCount = if (before != null) 0 else dao.getEntriesCount(HISTORY, type.id)
        val slice = entries.take(count)
        val lastEntry = entries.getOrNull(count)
        // History items are not merged with any content file.
        val items = slice.take(count)
            .map { mapper.mapToFeed(it) }
            .map { feedItemBuilder.fromBookmark(it) }
        val nextOffset = slice.lastOrNull()
            ?.takeIf { lastEntry != null }
            ?.bookmarkTime

        return PagingResult(items, totalCount, nextOffset)
    }

    /**
     * Writes only a row. No content file is created for history.
     */
    suspend fun addToHistory(feed: Feed) = withContext(Dispatchers.IO) {
        val cache = mapper.mapToCache(feed, HISTORY)

        dao.save(cache)
    }

    private suspend fun saveBoomarkContent(feed: Feed): String = withContext(Dispatchers.IO) {
        val typeName = feed.docType.typeName
        val fileName = getFileName(typeName, feed.id)
        val filePath = getFilePath(context, typeName, feed.id)
        val bookmarkContent = BookmarkContent(
            feed.id,
            feed.content,
            serializeStructuredBody(feed.structuredBody),
            feed.authors,
            null,
        )
        val content = gson.toJson(bookmarkContent, BookmarkContent::class.java)
        val file = File(filePath)
        val parentFile = file.parentFile

        // A failure to create the directory is only logged, and the write below still runs.
        if (parentFile?.exists() == false && !parentFile.mkdirs()) {
            Timber.e("Can not create directory for bookmark files %s", filePath)
        }

        IOUtils.writeString(file, content)

        return@withContext fileName
    }

    /**
     * The row is deleted before the file. If the file delete then fails, the row is already gone,
     * the exception is thrown and no remove event is emitted. A missing file counts as success.
     */
    suspend fun removeBookmark(params: ItemParams) {
        dao.removeBookmark(MAIN, params.id, params.docType.id)
        val success = withContext(Dispatchers.IO) {
            // Delete the stored content file of the bookmark
            val file = File(getFilePath(context, params.docType.typeName, params.id))
            !file.exists() || file.delete()
        }

        if (!success) {
            throw IllegalStateException(
                "Failed to delete file associated with bookmark of type ${params.docType.typeName}, with id ${params.id}",
            )
        }

        _removeBookmarkEvents.tryEmit(params)
    }

    private suspend fun completeWithContentFromJson(feed: Feed): Feed = withContext(Dispatchers.IO) {
        val path = getFilePath(context, feed.docType.typeName, feed.id)
        val file = File(path)
        val content = IOUtils.readString(file)
        // An empty or unreadable file leaves the feed exactly as mapped from its row.
        if (TextUtils.notEmpty(content)) {
            val bookmarkContent = gson.fromJson(content, BookmarkContent::class.java)
            feed.content = bookmarkContent.content

            feed.authors = bookmarkContent.authors.orEmpty()

            // Stored media only fills briefMedia when the row gave none.
            if (feed.briefMedia.isEmpty() && !bookmarkContent.media.isNullOrEmpty()) {
                feed.briefMedia = bookmarkContent.media!!
            }

            feed.structuredBody = deserializeStructuredBody(bookmarkContent.structuredBody).orEmpty()
        }

        return@withContext feed
    }

    /**
     * A null body or a parse error, which is logged, both yield null. The caller turns null into
     * an empty list.
     */
    private fun deserializeStructuredBody(body: String?): List<StructuredBodyBlock>? {
        if (body == null) return null

        return try {
             gson.fromJson<List<StructuredBodyBlock>>(body, object : TypeToken<List<StructuredBodyBlock>>() {}.type)
        } catch (je: JsonParseException) {
            Timber.e(je)
            null
        }
    }

    private fun serializeStructuredBody(body: List<StructuredBodyBlock>?): String? {
        return try {
            gson.toJson(body)
        } catch (je: JsonParseException) {
            null
        }
    }

    companion object {

        /**
         * Both kinds share the DAO and are told apart by this first argument.
         */
        private const val MAIN = 0
        private const val HISTORY = 1

        fun getFileName(type: String, id: Long): String {
            // Locale.US keeps the digits ASCII. For example, type "news" and id 42 give
            // "bookmarks/bookmark_news_42" where the separator is '/'. getFilePath prefixes
            // filesDir to this name.
            val fileName = String.format(Locale.US, "bookmark_%s_%d", type, id)
            return "bookmarks${File.separator}$fileName"
        }

        fun getFilePath(ctx: Context, type: String, id: Long): String {
            return ctx.filesDir.path + File.separator + getFileName(type, id)
        }
    }
}
