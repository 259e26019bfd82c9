package ru.pelrorex.modules.matchcenter.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Events and connection state are separate streams; state always holds a current value for late
 * collectors.
 */
class MatchCenterBroadcast<Event>(
    val events: Flow<Event>,
    val state: StateFlow<State>
) {
    enum class State {
        CONNECTING, ERROR, CONNECTED, COMPLETED
    }
}
