/*
 * Submits a team vote through MatchApi as a Boolean task, after saving the vote.
 */
package ru.pelrorex.task.match;

import javax.inject.Inject;

import ru.pelrorex.api.MatchApi;
import ru.pelrorex.domain.model.Vote;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class VoteTask extends TaskBase<Boolean> {
    private final MatchApi api;
    private Vote vote;

    @Inject
    public VoteTask(MatchApi api) {
	this.api = api;
    }

    public VoteTask withParams(Vote vote) {
	this.vote = vote;
	return this;
    }

    @Override
    protected Event buildEvent() {
	return new Event();
    }

    @Override
    public Boolean run(TaskContext context) throws Exception {
	// withParams must run first; with no vote set, this line dereferences null. save happens
	// before the request, so it has already run even if voteForTeam throws.
	this.vote.save();
	return api.voteForTeam(vote);
    }

    public static class Event extends BaseEvent<Boolean> {
    }

}
