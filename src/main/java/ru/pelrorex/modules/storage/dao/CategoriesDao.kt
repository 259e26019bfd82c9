/*
 * Stores categories through DBFlow, plus two side tables that hold only ids: favourite categories
 * and category push subscriptions. Each suspending method builds an async DBFlow transaction,
 * executes it and suspends until a callback fires. The work writes its result into a Ref holder,
 * the success callback resumes the coroutine with it, and the error callback rethrows the failure
 * to the caller. Blocking methods query on the caller's thread, and getAllFavorites runs
 * getAllFavoritesBlocking inside a transaction. The replace methods delete every row before
 * inserting the new set.
 */
package ru.pelrorex.modules.storage.dao

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.kotlinextensions.`in`
import com.raizlabs.android.dbflow.kotlinextensions.delete
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.limit
import com.raizlabs.android.dbflow.kotlinextensions.select
import com.raizlabs.android.dbflow.kotlinextensions.where
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.language.property.Property
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import ru.pelrorex.modules.storage.model.categories.Category
import ru.pelrorex.modules.storage.model.categories.Category_Table
import ru.pelrorex.modules.storage.model.categories.CategoryPushSubscription
import ru.pelrorex.modules.storage.model.categories.FavouriteCategory
import ru.pelrorex.modules.storage.model.categories.FavouriteCategory_Table

/**
 * DAO for Category rows, with the id column and id extractor handed to BaseIdentifiableDao.
 */
class CategoriesDao : BaseIdentifiableDao<Category>(
    modelClass = Category::class
) {

    override fun getModelId(model: Category): Long = model.id

    override val idProperty: Property<Long> = Category_Table.id

    /**
     * The argument is lowercased before it is compared, and the method returns null when no row
     * matches.
     */
    fun getByLinkBlocking(link: String): Category? = select.from(Category::class)
        .where(Category_Table.link eq link.lowercase())
        .limit(1)
        .querySingle()

    suspend fun getAllFavoritesIds(): List<Long> = suspendCancellableCoroutine { cont ->
        val ref = Ref.ObjectRef<List<Long>>()
        val transaction = db.beginTransactionAsync { _ ->
            val cursor = SQLite.select(FavouriteCategory_Table.id)
                .from(FavouriteCategory::class)
                .query()
            try {
                // On an empty table moveToFirst returns false, so the result is emptyList;
                // otherwise the capacity comes from cursor.count.
                ref.element = if (cursor != null && cursor.moveToFirst()) {
                    ArrayList<Long>(cursor.count).apply {
                        while (!cursor.isAfterLast) {
                            add(cursor.getLong(0))
                            cursor.moveToNext()
                        }
                    }
                } else {
                    emptyList()
                }
            } finally {
                // Closing in finally releases the cursor even if reading a row throws.
                cursor?.close()
            }
        }
            .success { cont.resume(ref.element) }
            .error { _, error -> cont.resumeWithException(error) }
            .build()
        transaction.execute()
        // Cancelling the coroutine also cancels the DBFlow transaction, so its work is not left
        // pending for a caller that is gone.
        cont.invokeOnCancellation { transaction.cancel() }
    }

    suspend fun saveFavorites(data: List<Category>) {
        // Only ids are kept. The save transaction stores each one, and favourites already present
        // but absent from data stay, unlike in replaceFavorites.
        val favorites = data.map { FavouriteCategory(it.id) }
        suspendCancellableCoroutine<Unit> { cont ->
            val transaction = db.beginTransactionAsync(
                FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(FavouriteCategory::class.java))
                    .addAll(favorites)
                    .build()
            ).success { cont.resume(Unit) }
                .error { _, error -> cont.resumeWithException(error) }
                .build()
            transaction.execute()
            cont.invokeOnCancellation { transaction.cancel() }
        }
    }

    fun getAllFavoritesBlocking(): List<Category> {
        // This subquery is not run on its own; it is nested into the IN clause, so one SQL
        // statement returns the favourite categories.
        val categoriesIdsWithStatusQuery = SQLite.select(FavouriteCategory_Table.id).from(FavouriteCategory::class)
        return select
            .from(Category::class)
            .where(Category_Table.id.`in`(categoriesIdsWithStatusQuery))
            .queryList()
    }

    /**
     * Delete and inserts run in one transaction body. For data with ids 5 and 7 the table ends up
     * holding exactly 5 and 7, and empty data clears it.
     */
    suspend fun replaceFavorites(data: List<Category>) = suspendCancellableCoroutine<Unit> { cont ->
        val ref = Ref.ObjectRef<Unit>()
        val transaction = db.beginTransactionAsync { _ ->
            FavouriteCategory::class.delete()
                .executeUpdateDelete()
            data.map { FavouriteCategory(it.id) }
                .forEach { it.insert() }
            // Setting Unit here means the success callback resumes with a value instead of the
            // holder's unset null.
            ref.element = Unit
        }
            .success { cont.resume(ref.element) }
            .error { _, error -> cont.resumeWithException(error) }
            .build()
        transaction.execute()
        cont.invokeOnCancellation { transaction.cancel() }
    }

    suspend fun getAllFavorites(): List<Category> = suspendCancellableCoroutine { cont ->
        val ref = Ref.ObjectRef<List<Category>>()
        // The blocking query is run on the transaction's thread instead of the caller's.
        val transaction = db.beginTransactionAsync { _ ->
            ref.element = getAllFavoritesBlocking()
        }
            .success { cont.resume(ref.element) }
            .error { _, error -> cont.resumeWithException(error) }
            .build()
        transaction.execute()
        cont.invokeOnCancellation { transaction.cancel() }
    }

    /**
     * Resumes with the count of deleted rows. If the ids are 1 and 2 but only 1 is a favourite,
     * the result is 1.
     */
    suspend fun removeFromFavorites(ids: List<Long>): Long = suspendCancellableCoroutine { cont ->
        val ref = Ref.ObjectRef<Long>()
        val transaction = db.beginTransactionAsync { _ ->
            ref.element = FavouriteCategory::class.delete()
                .where(FavouriteCategory_Table.id `in` ids)
                .executeUpdateDelete()
        }
            .success { cont.resume(ref.element) }
            .error { _, error -> cont.resumeWithException(error) }
            .build()
        transaction.execute()
        cont.invokeOnCancellation { transaction.cancel() }
    }

    /**
     * Whole subscription rows are loaded and then reduced to their ids.
     */
    suspend fun getPushSubscriptionsIds(): List<Long> = suspendCancellableCoroutine { cont ->
        val ref = Ref.ObjectRef<List<Long>>()
        val transaction = db.beginTransactionAsync { _ ->
            ref.element = select
                .from(CategoryPushSubscription::class)
                .queryList()
                .map { it.id }
        }
            .success { cont.resume(ref.element) }
            .error { _, error -> cont.resumeWithException(error) }
            .build()
        transaction.execute()
        cont.invokeOnCancellation { transaction.cancel() }
    }

    /**
     * Mirrors replaceFavorites but takes raw ids. The old rows are deleted first, so the table
     * holds only the given ids afterwards.
     */
    suspend fun replacePushSubscriptions(data: List<Long>) = suspendCancellableCoroutine<Unit> { cont ->
        val ref = Ref.ObjectRef<Unit>()
        val transaction = db.beginTransactionAsync { _ ->
            CategoryPushSubscription::class.delete()
                .executeUpdateDelete()
            data.map { CategoryPushSubscription(it) }
                .forEach { it.insert() }
            ref.element = Unit
        }
            .success { cont.resume(ref.element) }
            .error { _, error -> cont.resumeWithException(error) }
            .build()
        transaction.execute()
        cont.invokeOnCancellation { transaction.cancel() }
    }

}
