/*
 * Reads and writes Favorite rows through DBFlow query builders, where a row whose type is
 * TYPE_MATCH is a match and any other type is a tag. Each query is written once as a Blocking
 * method that runs on the calling thread. The matching suspend method runs that query inside
 * db.inAsyncTransaction. The bulk insert and update instead hand a FastStoreModelTransaction
 * builder to constructFastCoroutine. The helpers getList and getIds finish the filtered queries by
 * adding the optional category condition before running them, so a null category means rows of all
 * categories.
 */
package ru.pelrorex.modules.storage.dao

import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.kotlinextensions.*
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.language.Where
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.pelrorex.modules.storage.SportsDatabase
import ru.pelrorex.modules.storage.model.match.Favorite
import ru.pelrorex.modules.storage.model.match.Favorite_Table
import ru.pelrorex.modules.storage.model.match.TagType
import ru.pelrorex.modules.storage.model.match.toFavoriteType
import ru.pelrorex.modules.storage.util.awaitSave
import ru.pelrorex.modules.storage.util.constructFastCoroutine
import ru.pelrorex.modules.storage.util.inAsyncTransaction

class FavoritesDao {
    /**
     * Every suspend method uses this database for its transaction; the Blocking queries do not
     * refer to it directly.
     */
    private val db: DatabaseDefinition = FlowManager.getDatabase(SportsDatabase::class.java)

    /**
     * With types [1, 2] and category 5, the query keeps rows whose type is 1 or 2 and whose
     * categoryId is 5; a null category keeps every category.
     */
    fun getAllWithTypesBlocking(types: Collection<Int>, category: Long?): List<Favorite> {
        return select.from(Favorite::class)
            .where(Favorite_Table.type.`in`(types))
            .getList(category)
    }

    fun getMatchesBlocking(startTime: Long?, category: Long?): List<Favorite> {
        val where = select.from(Favorite::class)
            .where(Favorite_Table.type.eq(Favorite.TYPE_MATCH))
        // The lower bound is inclusive here: startTime 1000 keeps a match at time 1000. A null
        // startTime leaves time unfiltered.
        if (startTime != null) {
            where.and(Favorite_Table.time.greaterThanOrEq(startTime))
        }

        return where.getList(category)
    }

    fun getTagsBlocking(category: Long?): List<Favorite> {
        return select.from(Favorite::class)
            .where(Favorite_Table.type.notEq(Favorite.TYPE_MATCH))
            .getList(category)
    }

    suspend fun save(fav: Favorite) {
        fav.awaitSave(db)
    }

    // Tags are matched by tag id, other favorites by object id within their category.
    internal fun Favorite.deleteBlocking(): Long {
        val condition = if (isTag) {
            Favorite_Table.tagId.eq(realId)
        } else {
            Favorite_Table.objectId.eq(realId)
        }
        val where = delete(Favorite::class).where(condition)
        // Only non-tag deletes are narrowed to the favorite's own category, so deleting a tag
        // removes its rows in every category.
        if (!isTag) {
            where.and(Favorite_Table.categoryId.eq(categoryId))
        }

        // Returns the number of rows removed, which delete and deleteAll compare with zero.
        return where.executeUpdateDelete()
    }

    suspend fun delete(fav: Favorite): Boolean = db.inAsyncTransaction {
        fav.deleteBlocking() > 0
    }

    /**
     * Returns only the favorites whose delete removed at least one row; every delete runs within
     * the same inAsyncTransaction block.
     */
    suspend fun deleteAll(favs: List<Favorite>): List<Favorite> = db.inAsyncTransaction {
        favs.filter { it.deleteBlocking() > 0 }
    }

    suspend fun isFavorite(id: Long, byTag: Boolean): Boolean = db.inAsyncTransaction {
        isFavoriteBlocking(id, byTag)
    }

    /**
     * No category condition is added, so an id favorited in any category counts.
     */
    fun isFavoriteBlocking(id: Long, byTag: Boolean): Boolean {
        val condition = if (byTag) {
            Favorite_Table.tagId.eq(id)
        } else {
            Favorite_Table.objectId.eq(id)
        }

        return SQLite.selectCountOf().from(Favorite::class).where(condition).count() > 0
    }

    /**
     * Also unfiltered by category, so if several rows share the id, querySingle returns just one
     * of them.
     */
    suspend fun get(id: Long, byTag: Boolean): Favorite? = db.inAsyncTransaction {
        val condition = if (byTag) {
            Favorite_Table.tagId.eq(id)
        } else {
            Favorite_Table.objectId.eq(id)
        }
        // querySingle yields null when nothing matches.
        select.from(Favorite::class)
            .where(condition)
            .querySingle()
    }

    suspend fun getAllWithType(type: Int, category: Long?): List<Favorite> =
        db.inAsyncTransaction {
            select.from(Favorite::class)
                .where(Favorite_Table.type.eq(type))
                .getList(category)
        }

    suspend fun getMatchIds(categoryId: Long?, startTime: Long?): List<Long> =
        db.inAsyncTransaction {
            getMatchIdsBlocking(categoryId, startTime)
        }

    fun getMatchIdsBlocking(categoryId: Long?, startTime: Long?): List<Long> {
        val where = SQLite.select(Favorite_Table.objectId).from(Favorite::class)
            .where(Favorite_Table.type.eq(Favorite.TYPE_MATCH))
        // Unlike getMatchesBlocking, this bound is strict: startTime 1000 excludes a match at time
        // 1000.
        if (startTime != null) {
            where.and(Favorite_Table.time.greaterThan(startTime))
        }

        // Selects objectId only, which getIds reads as column 0.
        return where.getIds(categoryId)
    }

    /**
     * Adds every item of list to an insert builder for the Favorite model adapter and passes it,
     * with the continuation, to constructFastCoroutine; the caller stays suspended until that
     * continuation is resumed.
     */
    suspend fun insertAll(list: List<Favorite>) = suspendCancellableCoroutine<Unit> { cont ->
        constructFastCoroutine(cont, db) {
            FastStoreModelTransaction.insertBuilder<Favorite>(FlowManager.getModelAdapter(Favorite::class.java))
                .addAll(list)
        }
    }

    /**
     * Follows the same path as insertAll but builds an update builder instead of an insert
     * builder.
     */
    suspend fun updateAll(list: List<Favorite>) = suspendCancellableCoroutine<Unit> { cont ->
        constructFastCoroutine(cont, db) {
            FastStoreModelTransaction.updateBuilder<Favorite>(FlowManager.getModelAdapter(Favorite::class.java))
                .addAll(list)
        }
    }

    suspend fun getMatches(startTime: Long?, category: Long?): List<Favorite> =
        db.inAsyncTransaction {
            getMatchesBlocking(startTime, category)
        }

    suspend fun getTagIds(tagType: TagType?, category: Long?): List<Long> =
        db.inAsyncTransaction {
            getTagIdsBlocking(tagType, category)
        }

    fun getTagIdsBlocking(type: TagType?, category: Long?): List<Long> {
        val from = SQLite.select(Favorite_Table.tagId).from(Favorite::class)
        // A null type selects every tag type by excluding matches; otherwise the TagType is mapped
        // to its Favorite type value.
        val condition = if (type != null) {
            Favorite_Table.type.eq(type.toFavoriteType())
        } else {
            Favorite_Table.type.notEq(Favorite.TYPE_MATCH)
        }

        return from.where(condition).getIds(category)
    }

    suspend fun getTags(category: Long?): List<Favorite> = db.inAsyncTransaction {
        getTagsBlocking(category)
    }

    suspend fun getTagsCount(): Int = db.inAsyncTransaction {
        getTagsCountBlocking()
    }

    /**
     * selectCountOf yields a Long count, which is narrowed here to Int.
     */
    fun getTagsCountBlocking(): Int {
        return SQLite.selectCountOf().from(Favorite::class)
            .where(Favorite_Table.type.notEq(Favorite.TYPE_MATCH))
            .count().toInt()
    }

    /**
     * Returns the number of deleted rows; match rows are kept and no category filter applies.
     */
    suspend fun clearTags(): Long = db.inAsyncTransaction {
        delete(Favorite::class)
            .where(Favorite_Table.type.notEq(Favorite.TYPE_MATCH))
            .executeUpdateDelete()
    }

    internal fun Where<Favorite>.getList(category: Long?): List<Favorite> {
        // and() mutates the receiver Where in place, so the condition joins the query that runs on
        // the next line.
        if (category != null) {
            and(Favorite_Table.categoryId.eq(category))
        }
        return queryList()
    }

    // Collects the first selected column of every row as an id.
    private fun Where<Favorite>.getIds(category: Long?): List<Long> {
        if (category != null) {
            and(Favorite_Table.categoryId.eq(category))
        }
        // The cursor from query() is closed after reading, and it may be null when the query fails.
        // Both null and an empty result give emptyList().
        query().use { cursor -> with(cursor) {
            if (this != null && moveToFirst()) {
                // The list is sized from the cursor's row count, so three rows yield a list of
                // three ids in cursor order.
                val ids = ArrayList<Long>(count)
                while (!isAfterLast) {
                    // Column 0 is the single selected column, which is objectId or tagId depending
                    // on the caller.
                    ids.add(getLong(0))
                    moveToNext()
                }
                return ids
            }
        } }

        return emptyList()
    }
}
