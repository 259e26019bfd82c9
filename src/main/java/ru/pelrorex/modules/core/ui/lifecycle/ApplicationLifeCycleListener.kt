/*
 * Watches app resume and pause events to tell the ads manager when the app comes back after a long
 * stay in the background. Pause records the wall-clock time, and resume compares the current time
 * against it. The lazy ads manager is created only on the first such return.
 */
package ru.pelrorex.modules.core.ui.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import dagger.Lazy

import javax.inject.Inject

import ru.pelrorex.modules.core.util.ads.AdsManager

import timber.log.Timber

class ApplicationLifeCycleListener @Inject constructor(
    private val adsManager: Lazy<AdsManager>
) : LifecycleObserver {

    /**
     * This is zero until the first pause, so a resume before any pause never notifies the ads
     * manager.
     */
    private var backgroundStarted: Long = 0

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onMoveToForeground() {
        Timber.d("I'M IN FOREGROUND:)")
        if (checkTimer()) {
            adsManager.get().setStateAfterBackground()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onMoveToBackground() {
        Timber.d("I'M IN BACKGROUND:(")
        backgroundStarted = System.currentTimeMillis()
    }

    private fun checkTimer(): Boolean = backgroundStarted.let {
        if (it != 0L) {
            val now = System.currentTimeMillis()
            val delta = now - it

            // The value is two minutes in milliseconds: a pause at 0 ms and a resume at 120001 ms
            // gives true, while a resume at 120000 ms gives false.
            delta > 2 * 60000
        } else {
            false
        }
    }
}
