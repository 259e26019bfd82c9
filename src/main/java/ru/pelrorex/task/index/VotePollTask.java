/*
 * Sends one vote for a poll variant through SportsApi and returns a VoteResult that pairs the
 * server's Vote body with the poll and variant ids that were sent. withParams fills both ids
 * before run, and a non-success response ends in NetworkException instead of a result.
 */
package ru.pelrorex.task.index;

import javax.inject.Inject;

import retrofit2.Response;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.api.model.polls.Vote;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.util.exceptions.NetworkException;

public class VotePollTask extends TaskBase<VotePollTask.VoteResult> {

    /**
     * Both ids stay 0 until withParams sets them; run sends whatever they hold.
     */
    private long pollId;
    private long variantId;
    private SportsApi api;

    @Inject
    public VotePollTask(SportsApi api) {
        this.api = api;
    }

    public VotePollTask withParams(long pollId, long variantId) {
        this.pollId = pollId;
        this.variantId = variantId;
        return this;
    }

    @Override
    protected BaseEvent<VoteResult> buildEvent() {
        return new Event();
    }

    @Override
    public VoteResult run(TaskContext context) throws Exception {
        Response<Vote> response = api.voteInPoll(pollId, variantId).execute();
        if (!response.isSuccessful()) {
            // The message names both ids and the HTTP code; no VoteResult is produced on failure.
            throw new NetworkException("Failed to vote for " + variantId + " in poll " + pollId + ". Code: " + response.code());
        }

        // The ids are echoed from the task's fields, so the result reports the selection as sent
        // rather than as read from the Vote body.
        return new VoteResult(response.body(), pollId, variantId);
    }


    public static class VoteResult {

        private Vote vote;
        private long pollId;
        private long selectedVariantId;

        public VoteResult(Vote vote, long pollId, long selectedVariantId) {
            this.vote = vote;
            this.pollId = pollId;
            this.selectedVariantId = selectedVariantId;
        }

        public Vote getVote() {
            return vote;
        }

        public long getPollId() {
            return pollId;
        }

        public long getSelectedVariantId() {
            return selectedVariantId;
        }

    }

    public static class Event extends BaseEvent<VoteResult> { }

}
