/*
 * Pings at a fixed rate while the whole app process is in the foreground. start() registers with
 * the process lifecycle. onResume then launches a loop that waits rateSeconds and calls ping, and
 * onPause cancels that loop.
 */
package ru.pelrorex.analytics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class AbsPingScreenTracker(private val rateSeconds: Int) : DefaultLifecycleObserver {
    private var job: Job? = null
    private val scope = ProcessLifecycleOwner.get().lifecycleScope

    fun start() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        job = scope.launch {
            while (true) {
                // At a rate of 5, the first ping comes 5000 ms after resuming, not at once, so a
                // shorter foreground stay sends nothing.
                delay(rateSeconds * 1000L)
                ping(rateSeconds)
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        job?.cancel()
        job = null
    }

    abstract fun ping(rateSeconds: Int)
}
