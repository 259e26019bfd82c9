// Replacement for DBFlow 4's Kotlin coroutine extensions, written from the project's callers: run
// a block in an async transaction of a database and suspend until it is done.
package com.raizlabs.android.dbflow.kotlinextensions

import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs [transaction] in one transaction on the database's queue and resumes with its result, or
 * with its error. Cancelling the caller drops the transaction if it has not started.
 */
suspend fun <R> DatabaseDefinition.inAsyncTransaction(transaction: (DatabaseWrapper) -> R): R =
    suspendCancellableCoroutine { cont ->
        var result: Result<R>? = null
        val queued = beginTransactionAsync { wrapper -> result = Result.success(transaction(wrapper)) }
            .success { cont.resume(result!!.getOrThrow()) }
            .error { _, error -> cont.resumeWithException(error) }
            .build()
        queued.execute()
        cont.invokeOnCancellation { queued.cancel() }
    }

/** Saves the model in an async transaction of [databaseDefinition]; true when a row was written. */
suspend fun <T : Any> T.awaitSave(databaseDefinition: DatabaseDefinition): Boolean =
    databaseDefinition.inAsyncTransaction { wrapper -> FlowManager.getModelAdapter(javaClass).save(this, wrapper) }
