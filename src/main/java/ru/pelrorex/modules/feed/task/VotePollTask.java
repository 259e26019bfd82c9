/*
 * Submits the user's vote for one variant in a poll and reports the server's PollVote together
 * with the poll and variant ids. withParams must set both ids before run. A non-2xx reply throws
 * NetworkException with both ids and the code in its message. Otherwise the response body and the
 * requested ids are put into a VoteResult for the Event.
 */
package ru.pelrorex.modules.feed.task;

import javax.inject.Inject;

import retrofit2.Response;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.api.model.poll.PollVote;
import ru.pelrorex.modules.utils.exceptions.NetworkException;

public class VotePollTask extends TaskBase<VotePollTask.VoteResult> {

    private FeedApi api;

    /**
     * Both ids default to 0 if withParams is not called.
     */
    private long pollId, variantId;

    @Inject
    public VotePollTask(FeedApi api) {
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
        Response<PollVote> response = api.voteInPoll(pollId, variantId).execute();

        if (!response.isSuccessful()) {
            throw new NetworkException("Failed to vote for " + variantId + " in poll " + pollId + ". Code: "
                    + response.code());
        }

        // selectedVariantId is the variant the caller sent, not a value read from the response.
        // For example, voting for variant 7 in poll 12 gives getPollId 12 and getSelectedVariantId
        // 7.
        return new VoteResult(response.body(), pollId, variantId);
    }

    /**
     * Holds the server's vote response with the requested ids. All three fields are set only in
     * the constructor.
     */
    public static class VoteResult {

        private PollVote vote;

        private long pollId;
        private long selectedVariantId;

        public VoteResult(PollVote vote, long pollId, long selectedVariantId) {
            this.vote = vote;
            this.pollId = pollId;
            this.selectedVariantId = selectedVariantId;
        }

        public PollVote getVote() {
            return vote;
        }

        public long getPollId() {
            return pollId;
        }

        public long getSelectedVariantId() {
            return selectedVariantId;
        }
    }

    public static class Event extends BaseEvent<VoteResult> {
    }

}
