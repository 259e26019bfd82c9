/*
 * Asks the server which variant the current user chose in a poll. The answer is wrapped, with the
 * poll id, in a PollSelectionUpdate that is delivered through the nested Event. withParams must
 * set the poll id before run. A non-2xx reply throws NetworkException carrying the HTTP code.
 */
package ru.pelrorex.modules.feed.task;

import javax.inject.Inject;

import retrofit2.Response;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.api.model.PollStatus;
import ru.pelrorex.modules.utils.exceptions.NetworkException;

public class PollSelectionTask extends TaskBase<PollSelectionTask.PollSelectionUpdate> {

    private FeedApi api;

    private long pollId;

    @Inject
    public PollSelectionTask(FeedApi api) {
        this.api = api;
    }

    /**
     * If this is never called, pollId stays 0 and that value is sent to the server.
     */
    public PollSelectionTask withParams(long pollId) {
        this.pollId = pollId;
        return this;
    }

    @Override
    protected BaseEvent<PollSelectionUpdate> buildEvent() {
        return new Event();
    }

    @Override
    public PollSelectionUpdate run(TaskContext context) throws Exception {
        Response<PollStatus> response = api.getPollStatus(pollId).execute();

        // Any code outside 200 to 299 aborts the task. For example, a 500 reply gives the message
        // "Failed to update poll status, code: 500".
        if (!response.isSuccessful()) {
            throw new NetworkException("Failed to update poll status, code: " + response.code());
        }

        PollStatus status = response.body();
        //TODO status может быть null

        return new PollSelectionUpdate(pollId, status.getUserVariantId());
    }

    /**
     * Pairs the requested poll id with the variant id from the response. Both fields are set only
     * in the constructor and are read through the getters.
     */
    public static class PollSelectionUpdate {

        private long pollId, selectedVariantId;

        public PollSelectionUpdate(long pollId, long pollVariantId) {
            this.pollId = pollId;
            this.selectedVariantId = pollVariantId;
        }

        public long getPollId() {
            return pollId;
        }

        public long getSelectedVariantId() {
            return selectedVariantId;
        }

    }

    public static class Event extends BaseEvent<PollSelectionUpdate> {
    }

}
