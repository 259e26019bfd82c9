package ru.pelrorex.modules.storage.util

import com.raizlabs.android.dbflow.structure.database.transaction.Transaction
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * Resumes a [Unit] continuation with the transaction error unless it has been cancelled.
 */
class FastCoroutineErrorListener(
        private val continuation: CancellableContinuation<Unit>
) : Transaction.Error {

    /**
     * Same contract as CoroutineErrorListener, fixed to Unit, for transactions whose success
     * callback carries no value.
     */
    override fun onError(transaction: Transaction, throwable: Throwable) {
        if (continuation.isCancelled) return

        continuation.resumeWithException(throwable)
    }
}
