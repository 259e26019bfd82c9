/*
 * Sends an up- or down-vote for one comment and returns the server's rating together with what the
 * caller needs to handle it. withParams sets the comment id, direction and callback, and withOrder
 * optionally adds the comment order. run picks rateGood or rateBad, executes it synchronously, and
 * packs the Rate, id, order and callback into a RateResult. The event it builds is marked sticky.
 */
package ru.pelrorex.task.comments;

import javax.inject.Inject;

import retrofit2.Response;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.api.model.Rate;
import ru.pelrorex.api.params.CommentsOrder;
import ru.pelrorex.events.imp.RateCommentEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.util.RateHelper.Direction;
import ru.pelrorex.util.callbacks.rate.RateCompletionCallback;
import ru.pelrorex.util.exceptions.NetworkException;

public class RateCommentTask extends TaskBase<RateCommentTask.RateResult> {

    @Inject
    public RateCommentTask(SportsApi api) {
        this.api = api;
    }

    private long commentId;
    private Direction direction;
    private RateCompletionCallback completionCallback;
    private CommentsOrder order;

    private SportsApi api;

    public RateCommentTask withParams(long commentId,
                                      Direction direction,
                                      RateCompletionCallback completionCallback) {
        this.commentId = commentId;
        this.direction = direction;
        this.completionCallback = completionCallback;

        return this;
    }

    /**
     * Optional. If it is never called, order stays null and RateResult.getOrder returns null. The
     * order is only carried through to the result and is never sent to the server.
     */
    public RateCommentTask withOrder(CommentsOrder order) {
        this.order = order;
        return this;
    }

    @Override
    protected RateCommentEvent buildEvent() {
        RateCommentEvent e = new RateCommentEvent();
        // Unlike the event built by LoadCommentsTask, this one is marked sticky.
        e.setSticky(true);
        return e;
    }

    @Override
    public RateResult run(TaskContext context) throws Exception {
        Response<Rate> response;
        // Any direction other than GOOD, including null, takes the rateBad branch.
        if (direction == Direction.GOOD) {
            // The "json" and "comment" arguments are fixed literals, identical in both branches;
            // only the endpoint method changes.
            response = api.rateGood("json", "comment", commentId).execute();
        } else {
            response = api.rateBad("json", "comment", commentId).execute();
        }

        if (!response.isSuccessful()) {
            throw new NetworkException("Failed to rate comment, server returned error: " + response.code());
        }

        final Rate rate = response.body();
        return new RateResult(rate, commentId, order, completionCallback);
    }

    /**
     * A holder with no setters, so its values are fixed at construction. It carries the caller's
     * callback and order alongside the server's Rate, so whoever receives the result can match it
     * to the comment and finish the action.
     */
    public static class RateResult {

        private Rate rate;
        private CommentsOrder order;
        private long commentId;
        private RateCompletionCallback completionCallback;

        public RateResult(Rate rate, long commentId, CommentsOrder order, RateCompletionCallback completionCallback) {
            this.rate = rate;
            this.order = order;
            this.commentId = commentId;
            this.completionCallback = completionCallback;
        }

        public Rate getRate() {
            return rate;
        }

        public long getCommentId() {
            return commentId;
        }

        public CommentsOrder getOrder() {
            return order;
        }

        public RateCompletionCallback getCallback() {
            return completionCallback;
        }
    }
}
