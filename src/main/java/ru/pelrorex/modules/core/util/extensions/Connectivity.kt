/*
 * Exposes network connectivity as a Boolean flow driven by connectivity-change broadcasts, plus a
 * suspend helper that returns once that flow reports connected.
 */
package ru.pelrorex.modules.core.util.extensions

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import ru.pelrorex.modules.utils.ConnectivityUtils

fun Context.observeConnectedState(): Flow<Boolean> {
    // onStart emits the current state first, so collectors don't wait for a broadcast;
    // distinctUntilChanged drops broadcasts that leave the state unchanged.
    return registerReceiver(IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        .map { ConnectivityUtils.isConnected(this) }
        .onStart { emit(ConnectivityUtils.isConnected(this@observeConnectedState)) }
        .distinctUntilChanged()
}

suspend fun Context.waitForConnection() {
    observeConnectedState().filter { it }.first()
}
