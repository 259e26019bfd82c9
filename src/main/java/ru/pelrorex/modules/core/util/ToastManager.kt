/*
 * Queues toast requests from any thread and shows them from a coroutine started in init on the
 * process lifecycle. Each show overload only offers a ToastData to a channel. A collector that
 * runs only while the process is at least STARTED reads each request, optionally cancels the
 * previously shown toast, and shows a new one.
 */
package ru.pelrorex.modules.core.util

import android.content.Context
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import javax.inject.Inject

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class ToastManager @Inject constructor(private val context: Context) {

    /**
     * When the buffer is full the oldest pending request is dropped, so trySend does not fail for
     * capacity, and bursts sent while in the background keep only the newest requests.
     */
    private val queue = Channel<ToastData>(Channel.BUFFERED, BufferOverflow.DROP_OLDEST)

    fun show(message: CharSequence) {
        queue.trySend(ToastData(message))
    }

    /**
     * The string resource is formatted with args before queueing. cancelPrevious and short follow
     * a vararg, so callers must pass them by name.
     */
    fun show(resId: Int, vararg args: Any, cancelPrevious: Boolean = false, short: Boolean = false) {
        val message = context.resources.getString(resId, *args)
        show(message = message, cancelPrevious = cancelPrevious, short = short)
    }

    fun show(message: CharSequence, cancelPrevious: Boolean = false, short: Boolean = false) {
        queue.trySend(ToastData(message = message, cancelPrevious = cancelPrevious, short = short))
    }

    init {
        val owner = ProcessLifecycleOwner.get()
        owner.lifecycleScope.launch {
            // Toasts are shown only while the app is in the foreground
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The STARTED block restarts after each return to the foreground, which resets
                // this to null, so the first cancelPrevious after that has nothing to cancel.
                var previousToast: Toast? = null
                for (data in queue) {
                    if (data.cancelPrevious) {
                        previousToast?.cancel()
                    }
                    // The default short = false gives LENGTH_LONG, which also applies to the
                    // single-argument show.
                    val duration = if (data.short) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
                    val toast = Toast.makeText(context, data.message, duration)
                    toast.show()
                    previousToast = toast
                }
            }
        }
    }

    private class ToastData(
        val message: CharSequence,
        val cancelPrevious: Boolean = false,
        val short: Boolean = false,
    )
}
