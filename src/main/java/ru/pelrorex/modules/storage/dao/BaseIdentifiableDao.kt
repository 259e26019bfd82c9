/*
 * Provides a generic DBFlow data-access base for models keyed by a Long id. Subclasses supply the
 * id column and a way to read an id from a model. Each query has a blocking form built with
 * DBFlow's SQLite builder and a suspend form that runs it inside db.inAsyncTransaction.
 * replaceKeepingExisting combines the id listing, the "not in" query and FastStoreModelTransaction
 * batches in one transaction and returns a ReplaceDiff.
 */
package ru.pelrorex.modules.storage.dao

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.kotlinextensions.delete
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.limit
import com.raizlabs.android.dbflow.kotlinextensions.notIn
import com.raizlabs.android.dbflow.kotlinextensions.where
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.language.Where
import com.raizlabs.android.dbflow.sql.language.property.Property
import com.raizlabs.android.dbflow.structure.BaseModel
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction
import kotlin.reflect.KClass
import ru.pelrorex.modules.storage.util.ReplaceDiff
import ru.pelrorex.modules.storage.util.inAsyncTransaction

abstract class BaseIdentifiableDao<Model : BaseModel>(private val modelClass: KClass<Model>) : BaseDao<Model>(modelClass) {

    /**
     * Every where clause here filters on this column, and getIdsBlocking selects only it. It must
     * hold the same value that getModelId returns for a model.
     */
    protected abstract val idProperty: Property<Long>

    protected abstract fun getModelId(model: Model): Long

    /**
     * Reads column 0 of each row as a Long, so the query must select the id first. A null cursor
     * or a result with no rows gives an empty list, and use closes the cursor either way.
     */
    protected fun getIds(where: Where<Model>): List<Long> {
        where.query().use { cursor -> with(cursor) {
            if (this != null && moveToFirst()) {
                val result: ArrayList<Long> = ArrayList(count)
                while (!isAfterLast) {
                    result.add(getLong(0))
                    moveToNext()
                }

                return result
            }
        } }

        return emptyList()
    }

    /**
     * Yields the stored rows whose id is absent from ids, as they are in the table rather than as
     * passed in.
     */
    private fun getAllNotInBlocking(ids: List<Long>): List<Model> =
        with(SQLite.select() from modelClass where (idProperty notIn ids)) {
            queryList()
        }

    /*------------------------------
     * Public section
     *------------------------------*/

    fun getBlocking(id: Long): Model? =
        with(SQLite.select() from modelClass where (idProperty eq id) limit 1) {
            querySingle()
        }

    suspend fun get(id: Long): Model? = db.inAsyncTransaction {
        getBlocking(id)
    }

    fun getAllBlocking(): List<Model> = with(SQLite.select() from modelClass) {
        queryList()
    }

    suspend fun getAll(): List<Model> = db.inAsyncTransaction {
        getAllBlocking()
    }

    fun isNotEmptyBlocking(): Boolean {
        // Any stored row makes the count at least 1, so the result is true.
        return with(SQLite.selectCountOf() from modelClass limit 1) {
            count() > 0
        }
    }

    suspend fun isNotEmpty(): Boolean = db.inAsyncTransaction {
        isNotEmptyBlocking()
    }

    fun containsBlocking(id: Long): Boolean {
        return with(SQLite.selectCountOf() from modelClass where (idProperty eq id)) {
            count() > 0
        }
    }

    suspend fun contains(id: Long): Boolean = db.inAsyncTransaction {
        containsBlocking(id)
    }

    fun getIdsBlocking(): List<Long> {
        // where() with no conditions adds no filter, so every stored id is returned.
        return with((SQLite.select(idProperty) from modelClass).where()) {
            getIds(this)
        }
    }

    /**
     * Delete model by id.
     */
    suspend fun delete(model: Model): Boolean = db.inAsyncTransaction {
        deleteBlocking(model) > 0
    }

    /**
     * Matches on the id alone, so the model's other fields do not affect which row is deleted.
     * Returns the number of rows removed.
     */
    private fun deleteBlocking(model: Model): Long =
        with(delete(modelClass) where (idProperty eq getModelId(model))) {
            executeUpdateDelete()
        }

    suspend fun deleteAll(models: List<Model>): List<Model> = db.inAsyncTransaction {
        // Keeps only the models that had a stored row. For example, with ids 1 and 5 given and
        // only 1 stored, the result holds just the model with id 1.
        models.filter { deleteBlocking(it) > 0 }
    }

    suspend fun replaceAll(models: List<Model>) {
        db.inAsyncTransaction {
            // Every row is deleted before inserting, so no stored row survives unless it is in
            // models.
            delete(modelClass).executeUpdateDelete()
            models.forEach { it.insert() }
        }
    }

    suspend fun replaceKeepingExisting(models: List<Model>): ReplaceDiff<Model> {
        // Computed before the transaction starts and passed to the not-in query.
        val ids: List<Long> = models.map { getModelId(it) }

        return db.inAsyncTransaction {
            // Example: stored ids 1, 2 and 3, and models with ids 2 and 4. Then toRemove holds the
            // stored rows 1 and 3, and toInsert holds model 4. Model 2 stays as stored, even if
            // its fields differ.
            val existing: HashSet<Long> = getIdsBlocking().toHashSet()
            val toRemove: List<Model> = getAllNotInBlocking(ids)
            val toInsert: MutableList<Model> = mutableListOf()
            models.forEach {
                if (!existing.contains(getModelId(it))) {
                    toInsert.add(it)
                }
            }

            val diff: ReplaceDiff<Model> = when {
                // When nothing changes, both batch transactions are skipped.
                toRemove.isEmpty() && toInsert.isEmpty() -> ReplaceDiff.empty()
                else -> {
                    // Deletion runs before insertion, and both use the same writable database
                    // inside the open transaction.
                    FastStoreModelTransaction.deleteBuilder(FlowManager.getModelAdapter(modelClass.java))
                        .addAll(toRemove)
                        .build()
                        .execute(db.writableDatabase)

                    FastStoreModelTransaction.insertBuilder(FlowManager.getModelAdapter(modelClass.java))
                        .addAll(toInsert)
                        .build()
                        .execute(db.writableDatabase)

                    ReplaceDiff(toRemove, toInsert)
                }
            }
            diff
        }
    }
}
