/*
 * Loads online data for one match and turns it into the MatchOnline result with
 * MatchOnlineBuilder. The match id set by withParams is used both for the request and to tag the
 * Event.
 */
package ru.pelrorex.modules.match.tasks;

import javax.inject.Inject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineDTO;
import ru.pelrorex.modules.match.api.MatchApi;
import ru.pelrorex.modules.match.legacy.ui.builders.MatchOnlineBuilder;

public class MatchOnlineTask extends TaskBase<MatchOnline> {
    private long matchId;
    private final MatchApi api;
    private final MatchOnlineBuilder builder;

    @Inject
    public MatchOnlineTask(MatchApi api, MatchOnlineBuilder builder) {
        this.api = api;
        this.builder = builder;
    }

    /**
     * Must be called before run and before the event is built. Otherwise the id stays at its
     * default of 0.
     */
    public MatchOnlineTask withParams(long matchId) {
        this.matchId = matchId;
        return this;
    }

    @Override
    protected Event buildEvent() {
        return new Event(matchId);
    }

    @Override
    public MatchOnline run(TaskContext context) throws Exception {
        // runBlocking waits on the task thread for the suspending getMatchOnline call, which
        // receives the fixed second argument "2", and then hands the resulting DTO to the builder.
        return builder.build(BuildersKt.<MatchOnlineDTO>runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> api.getMatchOnline(matchId, "2", continuation)));
    }

    public static class Event extends BaseEvent<MatchOnline> {
        public final long matchId;

        public Event(long matchId) {
            this.matchId = matchId;
        }
    }
}
