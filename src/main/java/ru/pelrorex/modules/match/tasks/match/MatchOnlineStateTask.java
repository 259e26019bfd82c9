/*
 * Refreshes the live state of a match. It asks MatchApi for the match result and then the
 * broadcast, and combines both with the given MatchOnline in MatchOnlineStateBuilder. withParams
 * must supply the match before run, because run reads the id from its dto.
 */
package ru.pelrorex.modules.match.tasks.match;

import javax.inject.Inject;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.model.Broadcast;
import ru.pelrorex.modules.match.api.model.MatchOnline;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineState;
import ru.pelrorex.modules.match.api.model.MatchResult;
import ru.pelrorex.modules.match.api.services.MatchApi;
import ru.pelrorex.modules.match.ui.builders.MatchOnlineStateBuilder;

public class MatchOnlineStateTask extends TaskBase<MatchOnlineState> {
    private final MatchApi api;
    private final MatchOnlineStateBuilder builder;
    /**
     * Set by withParams; run fails with a NullPointerException if it is still null.
     */
    private MatchOnline match;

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
        // The two requests run one after the other on the calling thread. If either one throws,
        // the builder is never called and no state is produced.
        MatchResult result = api.getMatchResult(matchId);
        Broadcast broadcast = api.getBroadcast(matchId);
        return builder.build(match, result, broadcast);
    }

    public static class Event extends BaseEvent<MatchOnlineState> {
    }
}
