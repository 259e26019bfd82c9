/*
 * Asks SportsApi for the selection state of one poll and returns it as a PollSelectionUpdate
 * delivered through Event. Callers set the poll id with withParams before the task runs. run reads
 * that id, fails with NetworkException on a non-success response, and otherwise pairs the id with
 * the user variant id from the response body.
 */
package ru.pelrorex.task.index;

import javax.inject.Inject;

import retrofit2.Response;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.api.model.polls.PollStatus;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.util.exceptions.NetworkException;

public class PollSelectionTask extends TaskBase<PollSelectionTask.PollSelectionUpdate> {

    /**
     * Set by withParams; it stays 0, the long default, if run is called without it.
     */
    private long pollId;
    private SportsApi api;

    @Inject
    public PollSelectionTask(SportsApi api) {
        this.api = api;
    }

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
        // Any non-2xx status throws, so the body is read only for successful responses; the
        // message carries the HTTP code.
        if (!response.isSuccessful()) {
            throw new NetworkException("Failed to update poll status, code: " + response.code());
        }

        PollStatus status = response.body();
        // The returned poll id is the one requested, not one read from the response.
        return new PollSelectionUpdate(pollId, status.getUserVariantId());
    }

    public static class PollSelectionUpdate {

        private long pollId;
        private long selectedVariantId;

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
