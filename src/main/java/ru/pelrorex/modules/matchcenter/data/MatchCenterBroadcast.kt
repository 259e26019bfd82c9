package ru.pelrorex.modules.matchcenter.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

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

/**
 * One broadcast out of a flow of broadcasts: its events and state are those of the latest broadcast
 * the flow gave (collecting the events subscribes to that broadcast; a new one replaces it).
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <Event> Flow<MatchCenterBroadcast<Event>>.flattenToSingleBroadcast(
    scope: CoroutineScope,
): MatchCenterBroadcast<Event> {
    val latest = stateIn(scope, SharingStarted.Eagerly, null).filterNotNull()
    return MatchCenterBroadcast(
        events = latest.flatMapLatest { it.events },
        state = latest.flatMapLatest { it.state }
            .stateIn(scope, SharingStarted.Eagerly, MatchCenterBroadcast.State.CONNECTING),
    )
}
