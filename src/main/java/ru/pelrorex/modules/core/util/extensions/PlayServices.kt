/*
 * Suspends a coroutine until a Play Services Task finishes. await resumes with the task itself
 * whatever the outcome, so the caller inspects success or failure. awaitResult resumes with the
 * result, rethrows the failure exception in the coroutine, and cancels the coroutine when the task
 * is canceled.
 */
package ru.pelrorex.modules.core.util.extensions

import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun <T> Task<T>.await(): Task<T> =
        suspendCancellableCoroutine { continuation ->
            addOnCompleteListener {
                continuation.resume(it)
            }
        }

public suspend fun <T> Task<T>.awaitResult(): T =
        suspendCancellableCoroutine { continuation ->
            addOnSuccessListener { continuation.resume(it) }
            addOnFailureListener { continuation.resumeWithException(it) }
            // A canceled task reaches neither the success nor the failure listener, so without
            // this the coroutine would stay suspended.
            addOnCanceledListener { continuation.cancel() }
        }
