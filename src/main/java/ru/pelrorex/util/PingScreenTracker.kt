/*
 * Sends a "timespent" analytics event every ten seconds while the observed lifecycle is resumed:
 * ON_RESUME starts the loop in the injected scope, and ON_PAUSE cancels it.
 */
package ru.pelrorex.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.analytics.Analytics

class PingScreenTracker @Inject constructor(
        private val analytics: Analytics,
        private val applicationScope: CoroutineScope
) : LifecycleObserver {

    private var pingJob: Job? = null

    companion object {
        private const val PING_INTERVAL_MILLIS = 10 * 1000L
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onMoveToForeground() {
        pingJob = applicationScope.launch {
            while (true) {
                // The delay comes first, so the first event fires ten seconds after resume, and a
                // pause sooner sends nothing; cancellation ends the loop here.
                delay(PING_INTERVAL_MILLIS)
                // A null or empty screen name is passed as null.
                val lastScreen = analytics.lastScreen.takeIf { !it.isNullOrEmpty() }
                analytics.track("timespent", "10", lastScreen)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onMoveToBackground() {
        pingJob?.cancel()
        pingJob = null
    }

}
