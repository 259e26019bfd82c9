/*
 * Fetches the statistics for one tournament season using the ids set by withParams and returns the
 * API result unchanged.
 */
package ru.pelrorex.task.tournament;

import javax.inject.Inject;

import ru.pelrorex.api.ApiHelper;
import ru.pelrorex.api.TournamentApi;
import ru.pelrorex.api.model.tournament.TournamentStat;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class TournamentStatTask extends TaskBase<TournamentStat> {
    private final TournamentApi api;

    private long tournamentId;
    private int seasonId;

    @Inject
    public TournamentStatTask(TournamentApi api) {
        this.api = api;
    }

    /**
     * Call before run; without it both ids stay 0 and the request is made with those values.
     */
    public TournamentStatTask withParams(long tournamentId, int seasonId) {
        this.tournamentId = tournamentId;
        this.seasonId = seasonId;
        return this;
    }

    @Override
    public TournamentStat run(TaskContext context) throws Exception {
        return ApiHelper.execute(api.getStat(tournamentId, seasonId));
    }

    @Override
    protected BaseEvent<TournamentStat> buildEvent() {
        return new Event();
    }

    /**
     * Event type buildEvent returns to carry the loaded TournamentStat.
     */
    public static class Event extends BaseEvent<TournamentStat> {}
}
