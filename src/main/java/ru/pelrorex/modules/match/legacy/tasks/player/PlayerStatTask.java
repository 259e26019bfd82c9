/*
 * Fetches a player's statistics through PlayerApi for a tag, season and optional tournament set
 * beforehand, and reports the result through its own Event type built in buildEvent.
 */
package ru.pelrorex.modules.match.legacy.tasks.player;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.legacy.api.model.player.PlayerStat;
import ru.pelrorex.modules.match.legacy.api.services.PlayerApi;

public class PlayerStatTask extends TaskBase<PlayerStat> {
    private final PlayerApi api;
    private long tagId;
    private int seasonId;
    /**
     * Boxed Long, so unlike the other two parameters it may be null; it is passed to getStat
     * unchanged.
     */
    private Long tournamentId;

    @Inject
    public PlayerStatTask(PlayerApi api) {
        this.api = api;
    }

    @Override
    protected BaseEvent<PlayerStat> buildEvent() {
        return new Event();
    }

    /**
     * All three parameters are read at run time, so withParams must come first; otherwise the ids
     * are 0 and tournamentId is null.
     */
    @Override
    public PlayerStat run(TaskContext context) throws Exception {
        return ApiHelper.execute(api.getStat(tagId, seasonId, tournamentId));
    }

    public PlayerStatTask withParams(long tagId, int seasonId, Long tournamentId) {
        this.tagId = tagId;
        this.seasonId = seasonId;
        this.tournamentId = tournamentId;
        return this;
    }

    public static class Event extends BaseEvent<PlayerStat> {
    }
}
