package ru.pelrorex.modules.utils.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Runs block now if the lifecycle is at least [state], else once when it gets there; nothing
 * runs if it is destroyed first.
 */
fun Lifecycle.doWhenAtLeast(state: Lifecycle.State, block: () -> Unit) {
    if (currentState.isAtLeast(state)) {
        block()
        return
    }
    if (currentState == Lifecycle.State.DESTROYED) {
        return
    }
    addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
            if (source.lifecycle.currentState.isAtLeast(state)) {
                source.lifecycle.removeObserver(this)
                block()
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
            }
        }
    })
}

fun Lifecycle.doWhenResumed(block: () -> Unit) = doWhenAtLeast(Lifecycle.State.RESUMED, block)

fun Lifecycle.doWhenStarted(block: () -> Unit) = doWhenAtLeast(Lifecycle.State.STARTED, block)

/**
 * The lifecycle's state now and after each change.
 */
fun Lifecycle.asFlow(): Flow<Lifecycle.State> = callbackFlow {
    val observer = LifecycleEventObserver { source, _ -> trySend(source.lifecycle.currentState) }
    addObserver(observer)
    awaitClose { removeObserver(observer) }
}.distinctUntilChanged()
