/*
 * Relays MVP voting events between screens: any holder of the injected instance posts an Event and
 * every active collector of events receives it. Each event carries its match id so collectors can
 * ignore other matches.
 */
package ru.pelrorex.modules.match.legacy.util

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.pelrorex.modules.match.legacy.api.model.MvpPlayer

class MvpEventManager @Inject constructor() {

    interface Event {
        val matchId: Long

        class UpdateMvpPlayers(
            override val matchId: Long,
            val bestPlayer: MvpPlayer?,
            val worsePlayer: MvpPlayer?
        ) : Event

        class UserVotedForPlayer(
            override val matchId: Long,
            val bestMode: Boolean
        ) : Event
    }

    /**
     * With no replay, events posted while nobody collects are lost; the very large extra buffer
     * keeps tryEmit from failing when collectors are slow.
     */
    private val _events = MutableSharedFlow<Event>(extraBufferCapacity = Int.MAX_VALUE)
    val events: SharedFlow<Event> = _events.asSharedFlow()

    fun post(event: Event) {
        _events.tryEmit(event)
    }
}
