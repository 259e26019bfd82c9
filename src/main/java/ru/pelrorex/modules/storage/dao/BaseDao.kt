/*
 * Turns DBFlow asynchronous transactions into suspending calls for one model class. Each suspend
 * method starts an async transaction on the lazily looked-up database, resumes the coroutine with
 * a result on success or with the error on failure, and cancels the transaction if the coroutine
 * is cancelled. The clear and count work runs through the blocking helpers inside a transaction.
 */
package ru.pelrorex.modules.storage.dao

import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.kotlinextensions.delete
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.BaseModel
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * modelClass picks both the model adapter for batch stores and the table used by the delete and
 * count queries.
 */
abstract class BaseDao<Model : BaseModel>(private val modelClass: KClass<Model>) {

    /**
     * The database is looked up on first access, so FlowManager must be initialised before any DAO
     * call.
     */
    protected val db: DatabaseDefinition by lazy { FlowManager.getDatabase(SportsDatabase::class.java) }

    suspend fun save(model: Model) {
        suspendCancellableCoroutine<Any?> { cont ->
            // Holds the value produced inside the async transaction until it succeeds
            val result = Ref.ObjectRef<Any>()
            // The result of model.save is stored for the success callback, which runs after the
            // transaction finishes.
            val transaction = db.beginTransactionAsync { result.element = model.save(it) }
                .success { cont.resume(result.element) }
                .error { _, error -> cont.resumeWithException(error) }
                .build()

            transaction.execute()
            // Registered after execute, so a cancellation cancels the transaction that has already
            // been started.
            cont.invokeOnCancellation { transaction.cancel() }
        }
    }

    suspend fun saveAll(list: List<Model>) = suspendCancellableCoroutine<Unit> { cont ->
        val adapter = FlowManager.getModelAdapter(modelClass.java)

        // The whole list is saved in one transaction through the model adapter instead of one
        // transaction per model.
        val transaction = db.beginTransactionAsync(
            FastStoreModelTransaction.saveBuilder(adapter).addAll(list).build()
        )
            .success { cont.resume(Unit) }
            .error { _, error -> cont.resumeWithException(error) }
            .build()

        transaction.execute()
        cont.invokeOnCancellation { transaction.cancel() }
    }

    suspend fun updateAll(list: List<Model>) = suspendCancellableCoroutine<Unit> { cont ->
        val adapter = FlowManager.getModelAdapter(modelClass.java)

        // Same as saveAll, but each model is updated rather than saved.
        val transaction = db.beginTransactionAsync(
            FastStoreModelTransaction.updateBuilder(adapter).addAll(list).build()
        )
            .success { cont.resume(Unit) }
            .error { _, error -> cont.resumeWithException(error) }
            .build()

        transaction.execute()
        cont.invokeOnCancellation { transaction.cancel() }
    }

    suspend fun clear() = suspendCancellableCoroutine<Long> { cont ->
        val result = Ref.ObjectRef<Any>()
        // The delete runs inside the transaction, and its Long count of affected rows is cast back
        // in the success callback.
        val transaction = db.beginTransactionAsync { result.element = clearBlocking() }
            .success { cont.resume(result.element as Long) }
            .error { _, error -> cont.resumeWithException(error) }
            .build()

        transaction.execute()
        cont.invokeOnCancellation { transaction.cancel() }
    }

    suspend fun getCount() = suspendCancellableCoroutine<Int> { cont ->
        val result = Ref.ObjectRef<Any>()
        val transaction = db.beginTransactionAsync { result.element = getCountBlocking() }
            .success { cont.resume(result.element as Int) }
            .error { _, error -> cont.resumeWithException(error) }
            .build()

        transaction.execute()
        cont.invokeOnCancellation { transaction.cancel() }
    }

    protected fun clearBlocking(): Long = delete(modelClass).executeUpdateDelete()

    /**
     * The Long count is narrowed with toInt, so a count above Int.MAX_VALUE would wrap.
     */
    fun getCountBlocking(): Int = SQLite.selectCountOf().from(modelClass).count().toInt()

}
