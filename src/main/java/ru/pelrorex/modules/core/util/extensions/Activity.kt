package ru.pelrorex.modules.core.util.extensions

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner

/**
 * Registers a back handler tied to owner's lifecycle; body returns true to consume the press,
 * false to pass it on.
 */
fun ComponentActivity.doOnBackPressed(owner: LifecycleOwner, body: () -> Boolean) {
    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!body()) {
                // The callback is disabled while re-dispatching, so the dispatcher skips it and
                // the next handler runs.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }
    onBackPressedDispatcher.addCallback(owner, callback)
}
