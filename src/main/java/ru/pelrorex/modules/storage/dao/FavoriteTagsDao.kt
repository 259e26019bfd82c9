/*
 * Reads favorite tags from the database, filtered by one type, a set of types or no type, and
 * optionally by category. Each query starts a DBFlow select with its type condition. It then hands
 * the Where to getList or getIds, which add the category condition when categoryId is non-null and
 * run the query. The suspend methods run inside db.inAsyncTransaction, and getTagIdsBlocking can
 * be called without it.
 */
package ru.pelrorex.modules.storage.dao

import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.`in`
import com.raizlabs.android.dbflow.kotlinextensions.where
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.language.Where
import com.raizlabs.android.dbflow.sql.language.property.Property
import ru.pelrorex.modules.storage.model.match.Favorite
import ru.pelrorex.modules.storage.model.match.Favorite_Table
import ru.pelrorex.modules.storage.model.match.TagType
import ru.pelrorex.modules.storage.model.match.toFavoriteType
import ru.pelrorex.modules.storage.util.inAsyncTransaction

class FavoriteTagsDao : BaseIdentifiableDao<Favorite>(Favorite::class) {

    override val idProperty: Property<Long> = Favorite_Table.tagId

    override fun getModelId(model: Favorite) = model.tagId

    /**
     * types holds raw Int type codes, which are matched with an SQL IN condition.
     */
    suspend fun getAllWithTypes(types: Collection<Int>, categoryId: Long?): List<Favorite> {
        return db.inAsyncTransaction {
            SQLite.select()
                .from(Favorite::class)
                .where(Favorite_Table.type.`in`(types))
                .run { getList(this, categoryId) }
        }
    }

    suspend fun getAllWithType(type: Int, categoryId: Long?): List<Favorite> {
        return db.inAsyncTransaction {
            SQLite.select()
                    .from(Favorite::class)
                    .where(Favorite_Table.type.eq(type))
                    .run { getList(this, categoryId) }
        }
    }

    /**
     * No type condition is added here, so only the category filter applies. With a null
     * categoryId, every tag is returned.
     */
    suspend fun getTags(categoryId: Long?): List<Favorite> {
        return db.inAsyncTransaction {
            SQLite.select()
                    .from(Favorite::class)
                    .where()
                    .run { getList(this, categoryId) }
        }
    }

    /**
     * Appends to the Where it is given rather than copying it, so the type condition must already
     * be in place before this runs the query.
     */
    private fun getList(where: Where<Favorite>, categoryId: Long?): List<Favorite> {
        if (categoryId != null) where.and(Favorite_Table.categoryId.eq(categoryId))
        return where.queryList()
    }

    suspend fun getTagIds(type: TagType?, categoryId: Long?): List<Long> {
        return db.inAsyncTransaction { getTagIdsBlocking(type, categoryId) }
    }

    fun getTagIdsBlocking(type: TagType?, categoryId: Long?): List<Long> {
        return SQLite.select(Favorite_Table.tagId)
                .from(Favorite::class)
                .where().apply {
                    // The TagType is converted with toFavoriteType before it is compared with the
                    // type column. A null type adds no condition.
                    if (type != null) and(Favorite_Table.type.eq(type.toFavoriteType()))
                }
                .let { getIds(it, categoryId) }
    }

    /**
     * This overload adds the category filter and then delegates to the one-argument getIds, which
     * FavoriteMatchesDao also calls.
     */
    private fun getIds(where: Where<Favorite>, categoryId: Long?): List<Long> {
        if (categoryId != null) where.and(Favorite_Table.categoryId.eq(categoryId))
        return getIds(where)
    }
}
