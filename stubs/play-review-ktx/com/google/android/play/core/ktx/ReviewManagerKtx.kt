// Replacement for Play review-ktx's extensions (not served): suspending forms of the served review
// library's ReviewManager calls, which do the work. A failed task is thrown.
package com.google.android.play.core.ktx

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Asks Play for a review flow; the ReviewInfo lets launchReview show it. */
suspend fun ReviewManager.requestReview(): ReviewInfo = requestReviewFlow().awaitResult()

/** Shows the review flow; returns when Play is done with it (whether or not the user reviewed). */
suspend fun ReviewManager.launchReview(activity: Activity, reviewInfo: ReviewInfo) {
    launchReviewFlow(activity, reviewInfo).awaitResult()
}

private suspend fun <T> Task<T>.awaitResult(): T = suspendCancellableCoroutine { cont ->
    addOnCompleteListener { task ->
        val error = task.exception
        if (error != null) cont.resumeWithException(error) else cont.resume(task.result)
    }
}
