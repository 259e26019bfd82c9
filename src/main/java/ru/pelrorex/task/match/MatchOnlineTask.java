/*
 * Loads the online view of one match. run fetches it from MatchApi using the id given to
 * withParams and converts it into a MatchOnline with MatchOnlineBuilder. The event carries the
 * same match id.
 */
package ru.pelrorex.task.match;

import javax.inject.Inject;

import ru.pelrorex.api.MatchApi;
import ru.pelrorex.domain.model.MatchOnline;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.builders.MatchOnlineBuilder;

public class MatchOnlineTask extends TaskBase<MatchOnline> {
    private long matchId;
    private final MatchApi api;
    private final MatchOnlineBuilder builder;

    @Inject
    public MatchOnlineTask(MatchApi api, MatchOnlineBuilder builder) {
        this.api = api;
        this.builder = builder;
    }

    public MatchOnlineTask withParams(long matchId) {
        this.matchId = matchId;
        return this;
    }

    @Override
    protected Event buildEvent() {
        // Reads matchId when the event is built. If this runs before withParams, the event gets
        // the default value 0.
        return new Event(matchId);
    }

    @Override
    public MatchOnline run(TaskContext context) throws Exception {
        return builder.build(api.getMatchOnline(matchId));
    }

    public static class Event extends BaseEvent<MatchOnline> {
        public final long matchId;

        public Event(long matchId) {
            this.matchId = matchId;
        }
    }
}
