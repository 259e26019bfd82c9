/*
 * Logs the error, increments the attempt counter and always returns true.
 */
package ru.pelrorex.modules.matchcenter.ui.viewmodels

import kotlin.jvm.internal.Ref
import timber.log.Timber

private suspend fun logAndCountRetry(e: Throwable, attempt: Ref.IntRef): Boolean {
    Timber.e(e)
    attempt.element += 1
    return true
}
