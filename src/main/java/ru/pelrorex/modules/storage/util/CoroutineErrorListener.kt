/*
 * Bridges a DBFlow transaction's error callback into a suspended coroutine, so a failed
 * transaction resumes the waiting caller by throwing.
 */
package ru.pelrorex.modules.storage.util

import com.raizlabs.android.dbflow.structure.database.transaction.Transaction
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class CoroutineErrorListener<T>(
        private val continuation: CancellableContinuation<T>
) : Transaction.Error {

    override fun onError(transaction: Transaction, throwable: Throwable) {
        // A cancelled continuation is left untouched, so the error is dropped.
        if (continuation.isCancelled) return

        continuation.resumeWithException(throwable)
    }
}
