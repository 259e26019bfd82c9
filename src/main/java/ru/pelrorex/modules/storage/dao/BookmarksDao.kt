/*
 * Reads and removes bookmark rows, filtering each query by collection so that bookmarks and
 * history stay apart. Suspend methods run their query inside inAsyncTransaction on db. getBlocking
 * runs the same lookup on the calling thread, and get wraps it in that transaction.
 */
package ru.pelrorex.modules.storage.dao

import com.raizlabs.android.dbflow.kotlinextensions.delete
import com.raizlabs.android.dbflow.sql.language.SQLite
import javax.inject.Inject
import ru.pelrorex.modules.storage.model.feed.BookmarkCache
import ru.pelrorex.modules.storage.model.feed.BookmarkCache_Table
import ru.pelrorex.modules.storage.util.inAsyncTransaction

/**
 * Bookmarks and reading history. Each row belongs to one collection; within a collection a
 * document is identified by its id and doc type id. Lists are ordered newest first by
 * bookmarkTime.
 */
class BookmarksDao @Inject constructor() : BaseDao<BookmarkCache>(BookmarkCache::class) {

    /**
     * Ordering with false sorts descending, so the latest bookmarkTime comes first.
     */
    suspend fun getAll(collection: Int): List<BookmarkCache> = db.inAsyncTransaction {
        SQLite.select()
            .from(BookmarkCache::class.java)
            .where(BookmarkCache_Table.collection.eq(collection))
            .orderBy(BookmarkCache_Table.bookmarkTime, false)
            .queryList()
    }

    suspend fun get(collection: Int, id: Long, docTypeId: Int): BookmarkCache? = db.inAsyncTransaction {
        getBlocking(collection, id, docTypeId)
    }

    /**
     * Returns null when no row matches all three of collection, id and docTypeId.
     */
    fun getBlocking(collection: Int, id: Long, docTypeId: Int): BookmarkCache? =
        SQLite.select()
            .from(BookmarkCache::class.java)
            .where(BookmarkCache_Table.collection.eq(collection))
            .and(BookmarkCache_Table.id.eq(id))
            .and(BookmarkCache_Table.docTypeId.eq(docTypeId))
            .querySingle()

    /**
     * Up to [limit] entries of the doc type bookmarked before [before] (bookmarkTime), newest
     * first.
     */
    suspend fun getPaged(collection: Int, docTypeId: Int, before: Long, limit: Int): List<BookmarkCache> =
        db.inAsyncTransaction {
            // before is exclusive. With times 50, 40, 30 and 20, limit 2 and before 45, this
            // returns 40 and 30; passing 30 next returns 20.
            SQLite.select()
                .from(BookmarkCache::class.java)
                .where(BookmarkCache_Table.collection.eq(collection))
                .and(BookmarkCache_Table.docTypeId.eq(docTypeId))
                .and(BookmarkCache_Table.bookmarkTime.lessThan(before))
                .orderBy(BookmarkCache_Table.bookmarkTime, false)
                .limit(limit)
                .queryList()
        }

    /**
     * Counts rows of one collection and doc type; the long count is narrowed to Int.
     */
    suspend fun getEntriesCount(collection: Int, docTypeId: Int): Int = db.inAsyncTransaction {
        SQLite.selectCountOf()
            .from(BookmarkCache::class.java)
            .where(BookmarkCache_Table.collection.eq(collection))
            .and(BookmarkCache_Table.docTypeId.eq(docTypeId))
            .count()
            .toInt()
    }

    /**
     * Returns the number of rows deleted, which is 0 when none matched.
     */
    suspend fun removeBookmark(collection: Int, id: Long, docTypeId: Int): Long = db.inAsyncTransaction {
        delete(BookmarkCache::class)
            .where(BookmarkCache_Table.collection.eq(collection))
            .and(BookmarkCache_Table.id.eq(id))
            .and(BookmarkCache_Table.docTypeId.eq(docTypeId))
            .executeUpdateDelete()
    }
}
