/*
 * Sends a good or bad rating for an item to the API and reports its progress. Progress goes out
 * through a shared event flow and into the item itself when the item is mutable. Calls for an item
 * id that is already being rated share one in-flight request instead of starting another. On
 * failure the previous rate is restored, a toast can be shown, and the exception is rethrown. On
 * success the result is recorded in analytics and app-review tracking.
 */
package ru.pelrorex.modules.core.ui.delegates

import android.util.ArrayMap

import java.net.UnknownHostException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.analytics.AuthOrigin
import ru.pelrorex.modules.core.analytics.RateEvents
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.api.model.Rate
import ru.pelrorex.modules.core.api.services.RateApi
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.rate.RateDirection
import ru.pelrorex.modules.core.rate.RateTarget
import ru.pelrorex.modules.core.ui.items.MutableRateableItem
import ru.pelrorex.modules.core.ui.items.RateableItem
import ru.pelrorex.modules.core.util.ToastManager
import ru.pelrorex.modules.core.util.appreview.AppReviewManager
import ru.pelrorex.modules.utils.exceptions.RateException

@Singleton
class RateManager @Inject constructor(
    private val applicationScope: CoroutineScope,
    private val authManager: AuthManager,
    private val analytics: Analytics,
    private val appReviewManager: AppReviewManager,
    private val api: RateApi,
    private val toastManager: ToastManager,
) {

    data class RateEvent(
        val id: String,
        val target: RateTarget,
        val rate: Rate,
        val inProgress: Boolean
    )

    /**
     * Holds up to 5 undelivered events and drops the oldest on overflow, so tryEmit in updateState
     * never suspends or fails.
     */
    private val _events = MutableSharedFlow<RateEvent>(extraBufferCapacity = 5, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val events: SharedFlow<RateEvent> = _events.asSharedFlow()

    /**
     * Maps an item id to its running request; each entry is removed when its request ends, whether
     * it succeeds or fails.
     */
    private val activeJobs: ArrayMap<String, Deferred<Rate>> by lazy { ArrayMap() }

    suspend fun rateObject(
        item: RateableItem,
        direction: RateDirection,
        link: AppLink?,
        withErrorSnackbar: Boolean = true
    ): Rate {
        // Throws when motivateToAuthorize returns true, so no request is sent for an unauthorized
        // user.
        if (authManager.motivateToAuthorize(AuthOrigin.Rate(item.rateTarget, direction), link)) {
            error("User is not authorized")
        }
        val target = item.rateTarget
        if (target == RateTarget.UNDEFINED) {
            error("Target is undefined")
        }

        // A second call for the same id awaits the running request and returns its result. It
        // skips the state updates, analytics and review recording, which the first caller
        // performs.
        activeJobs[item.rateableItemId]?.let {
            return it.await()
        }

        updateState(item, item.rate, true)

        // Runs in the application scope, so the request is not tied to the caller's coroutine.
        val job = applicationScope.async { rate(item.rateableItemId, target, direction) }
        activeJobs[item.rateableItemId] = job

        val rate = try {
            // The wait runs in NonCancellable, so the caller still receives the result and
            // restores state even if its coroutine is cancelled meanwhile.
            withContext(NonCancellable) { job.await() }
        } catch (e: Exception) {
            // Re-emits the item's old rate with progress cleared, so the UI drops the in-progress
            // state.
            updateState(item, item.rate, false)
            if (withErrorSnackbar) errorSnack(e)
            throw e
        } finally {
            activeJobs.remove(item.rateableItemId)
        }
        updateState(item, rate, false)
        // Comment ratings are not tracked in analytics, but they are still recorded for app
        // review.
        if (target != RateTarget.COMMENT) {
            analytics.track(RateEvents.Rate(item, target, direction), link)
        }
        appReviewManager.recordRate(target, direction)
        return rate
    }

    private fun updateState(item: RateableItem, rate: Rate, inProgress: Boolean) {
        // The event is emitted for every item, while only MutableRateableItem instances are also
        // updated in place.
        _events.tryEmit(RateEvent(item.rateableItemId, item.rateTarget, rate, inProgress))
        if (item is MutableRateableItem) {
            item.rate = rate
            item.rateInProgress = inProgress
        }
    }

    private fun errorSnack(e: Throwable) {
        when (e) {
            is RateException -> {
                // A RateException is built from the API's non-empty error text, so its message is
                // shown as-is.
                val errorMessage = requireNotNull(e.message)
                toastManager.show(errorMessage)
            }
            is UnknownHostException -> {
                toastManager.show(R.string.error_no_connection)
            }
            else -> {
                toastManager.show(R.string.error_happened_try_later)
            }
        }
    }

    private suspend fun rate(rateableItemId: String, target: RateTarget, direction: RateDirection): Rate {
        val rate = when {
            // Any direction other than GOOD is sent as a bad rating.
            direction != RateDirection.GOOD -> api.rateBad(target.value, rateableItemId)
            else -> api.rateGood(target.value, rateableItemId)
        }
        // The API can answer without failing and still report an error, so a non-empty error field
        // is turned into a RateException.
        if (rate.error.isNotEmpty()) {
            throw RateException(rate.error)
        }
        return rate
    }

}
