/*
 * Fetches statistics for one season of one tournament by blocking on a suspending API call.
 * withParams stores the tournament and season ids that run passes to the API, so it has to be
 * called before the task runs. The result is delivered through the nested Event type built in
 * buildEvent.
 */
package ru.pelrorex.modules.match.legacy.tasks.tournament;

import javax.inject.Inject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.TournamentApi;
import ru.pelrorex.modules.match.api.model.tournament.TournamentStat;

public class TournamentStatTask extends TaskBase<TournamentStat> {
    private long tournamentId;
    private int seasonId;
    private final TournamentApi api;

    @Inject
    public TournamentStatTask(TournamentApi api) {
        this.api = api;
    }

    /**
     * Returns this so that setting the ids can be chained onto creating the task.
     */
    public TournamentStatTask withParams(long tournamentId, int seasonId) {
        this.tournamentId = tournamentId;
        this.seasonId = seasonId;
        return this;
    }

    @Override
    public TournamentStat run(TaskContext context) throws Exception {
        // runBlocking runs the coroutine on the calling thread and waits for it, and the result
        // from getStat is returned as is, with no empty fallback.
        return BuildersKt.<TournamentStat>runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> api.getStat(tournamentId, seasonId, continuation));
    }

    @Override
    protected BaseEvent<TournamentStat> buildEvent() {
        return new Event();
    }

    public static class Event extends BaseEvent<TournamentStat> { }
}
