/*
 * Refreshes the live state of a match that is already loaded. withParams takes a MatchOnline. run
 * reads the match id from its dto and requests both the match result and the broadcast from
 * MatchApi. MatchOnlineStateBuilder then combines the original match with those two responses into
 * a MatchOnlineState.
 */
package ru.pelrorex.task.match;

import javax.inject.Inject;

import ru.pelrorex.api.MatchApi;
import ru.pelrorex.api.model.Broadcast;
import ru.pelrorex.api.model.MatchResult;
import ru.pelrorex.domain.model.MatchOnline;
import ru.pelrorex.domain.model.MatchOnlineState;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.builders.MatchOnlineStateBuilder;

public class MatchOnlineStateTask extends TaskBase<MatchOnlineState> {
    /**
     * Must be set before run; it supplies the id and is also an input to the builder.
     */
    private MatchOnline match;
    private final MatchApi api;
    private final MatchOnlineStateBuilder builder;

    @Inject
    public MatchOnlineStateTask(MatchApi api, MatchOnlineStateBuilder builder) {
        this.api = api;
        this.builder = builder;
    }

    public MatchOnlineStateTask withParams(MatchOnline match) {
        this.match = match;
        return this;
    }

    @Override
    protected Event buildEvent() {
        return new Event();
    }

    @Override
    public MatchOnlineState run(TaskContext context) throws Exception {
        long matchId = match.dto.getId();
        // The two requests run one after another. If the first one throws, the broadcast is never
        // requested and run fails.
        MatchResult matchResult = api.getMatchResult(matchId);
        Broadcast events = api.getBroadcast(matchId);
        return builder.build(match, matchResult, events);
    }

    public static class Event extends BaseEvent<MatchOnlineState> {}
}
