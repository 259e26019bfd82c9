/*
 * Fetches a player's statistics for a tag and season, with an optional tournament id. Parameters
 * are set with withParams, run blocks on the suspending stat request and returns its result, and
 * buildEvent gives the event type for a PlayerStat.
 */
package ru.pelrorex.modules.match.tasks.player;

import javax.inject.Inject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.model.player.PlayerStat;
import ru.pelrorex.modules.match.api.PlayerApi;

public class PlayerStatTask extends TaskBase<PlayerStat> {

    public static class Event extends BaseEvent<PlayerStat> {}

    private final PlayerApi api;
    private long tagId;
    private int seasonId;
    /**
     * Boxed so it can be null; run passes it through unchanged, null included.
     */
    private Long tournamentId;

    @Inject
    public PlayerStatTask(PlayerApi api) {
        this.api = api;
    }

    public PlayerStatTask withParams(long tagId, int seasonId, Long tournamentId) {
        this.tagId = tagId;
        this.seasonId = seasonId;
        this.tournamentId = tournamentId;
        return this;
    }

    @Override
    protected BaseEvent<PlayerStat> buildEvent() {
        return new Event();
    }

    @Override
    public PlayerStat run(TaskContext context) throws Exception {
        return BuildersKt.<PlayerStat>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> api.getStat(tagId, seasonId, tournamentId, continuation));
    }
}
