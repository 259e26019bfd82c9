package ru.pelrorex.modules.storage.util

import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.structure.BaseModel
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs [block] inside one async transaction of this database and resumes with its result; an
 * error thrown by the block resumes the caller with that error. Cancelling the caller cancels the
 * transaction if it has not run yet.
 */
suspend fun <T> DatabaseDefinition.inAsyncTransaction(block: (DatabaseWrapper) -> T): T =
    suspendCancellableCoroutine { cont ->
        val result = Ref.ObjectRef<T>()
        val transaction = beginTransactionAsync { result.element = block(it) }
            .success { if (cont.isActive) cont.resume(result.element) }
            .error(CoroutineErrorListener(cont))
            .build()
        transaction.execute()
        cont.invokeOnCancellation { transaction.cancel() }
    }

/**
 * Saves this model in an async transaction of [definition] and resumes with the result of save().
 */
suspend fun <Model : BaseModel> Model.awaitSave(definition: DatabaseDefinition): Boolean =
    suspendCancellableCoroutine { cont ->
        val result = Ref.ObjectRef<Boolean>()
        val transaction = definition.beginTransactionAsync(SaveTransaction(result, this, definition))
            .success { if (cont.isActive) cont.resume(result.element ?: false) }
            .error(CoroutineErrorListener(cont))
            .build()
        transaction.execute()
        cont.invokeOnCancellation { transaction.cancel() }
    }

/**
 * Runs the fast store transaction that [builder] prepares in an async transaction of [db], and
 * resumes [cont] once it is written.
 */
fun constructFastCoroutine(
    cont: CancellableContinuation<Unit>,
    db: DatabaseDefinition,
    builder: () -> FastStoreModelTransaction.Builder<*>
) {
    val transaction = db.beginTransactionAsync(builder().build())
        .success { if (cont.isActive) cont.resume(Unit) }
        .error(FastCoroutineErrorListener(cont))
        .build()
    transaction.execute()
    cont.invokeOnCancellation { transaction.cancel() }
}
