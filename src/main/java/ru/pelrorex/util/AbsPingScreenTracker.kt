/*
 * Calls ping every rateSeconds while the app process is resumed, using the process lifecycle
 * scope, and stops the loop on pause.
 */
package ru.pelrorex.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Периодически отправляет пинги, пока приложение на переднем плане
abstract class AbsPingScreenTracker(private val rateSeconds: Int) : DefaultLifecycleObserver {
    private val scope = ProcessLifecycleOwner.get().lifecycleScope
    private var job: Job? = null

    abstract fun ping(seconds: Int)

    /**
     * Nothing runs until this registers the observer.
     */
    fun start() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        job = scope.launch {
            while (true) {
                // The delay comes before the ping, so the first ping arrives a full period after
                // resume; with a rate of 5 that is 5000 ms.
                delay(rateSeconds * 1000L)
                ping(rateSeconds)
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        job?.cancel()
        job = null
    }
}
