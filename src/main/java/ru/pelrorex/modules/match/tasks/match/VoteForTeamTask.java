/*
 * Saves a Vote and then sends it through MatchApi, returning the Boolean that voteForTeam gives
 * back. The vote is set by withParams, which must be called before run.
 */
package ru.pelrorex.modules.match.tasks.match;

import javax.inject.Inject;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.services.MatchApi;
import ru.pelrorex.modules.storage.model.match.Vote;

public class VoteForTeamTask extends TaskBase<Boolean> {
    private final MatchApi api;

    private Vote vote;

    @Inject
    public VoteForTeamTask(MatchApi api) {
        this.api = api;
    }

    public VoteForTeamTask withParams(Vote vote) {
        this.vote = vote;
        return this;
    }

    @Override
    protected Event buildEvent() {
        return new Event();
    }

    @Override
    public Boolean run(TaskContext taskContext) throws Exception {
        // The save comes first, so if it throws nothing is sent, while a failing API call still
        // leaves the vote saved; vote is null until withParams is called.
        vote.save();
        return api.voteForTeam(vote);
    }

    public static class Event extends BaseEvent<Boolean> {

    }
}
