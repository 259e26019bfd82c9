/*
 * Sends an up or down rating for a document to the core API and returns the server's Rate along
 * with the caller's bookkeeping values. withParams records the doc type, id, cache type, cache
 * position, direction and completion callback. run chooses the endpoint by direction and throws
 * NetworkException on a non-2xx reply. Otherwise it copies the stored values into a RateResult, so
 * a listener can find the rated entry and reach the callback. Unlike the other tasks here, the
 * event is marked sticky.
 */
package ru.pelrorex.modules.feed.task;

import javax.inject.Inject;

import retrofit2.Response;

import ru.pelrorex.modules.core.api.model.Rate;
import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.api.services.CoreApi;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.core.ui.view.RateView;
import ru.pelrorex.modules.feed.api.params.DetailsType;
import ru.pelrorex.modules.utils.exceptions.NetworkException;

public class RateFeedTask extends TaskBase<RateFeedTask.RateResult> {

    private CoreApi api;

    private DocType type;
    private long feedId;
    /**
     * cacheType and cachePosition are not sent to the server. They are only carried through to the
     * RateResult.
     */
    private int cacheType, direction, cachePosition;

    private RateView.CompletionCallback completionCallback;

    @Inject
    public RateFeedTask(CoreApi api) {
        this.api = api;
    }

    /**
     * Note the parameter order: cachePosition comes before direction. Swapping the two int
     * arguments compiles fine but rates in the wrong direction.
     */
    public RateFeedTask withParams(DocType type, long id, int cacheType,
                                   int cachePosition, int direction,
                                   RateView.CompletionCallback completionCallback) {
        this.type = type;
        this.feedId = id;
        this.cacheType = cacheType;
        this.direction = direction;
        this.cachePosition = cachePosition;
        this.completionCallback = completionCallback;

        return this;
    }

    @Override
    protected BaseEvent<RateResult> buildEvent() {
        Event e = new Event();
        // This is the only task among these files that sets its event sticky before returning it.
        e.setSticky(true);
        return e;
    }

    @Override
    public RateResult run(TaskContext context) throws Exception {
        Response<Rate> response;
        // Only a direction of exactly 1 rates up. Any other value, such as 0 or -1, takes the
        // rate-down endpoint.
        if (direction == 1) {
            response = api.rateGood1("json", DetailsType.get(type), feedId).execute();
        } else {
            response = api.rateBad1("json", DetailsType.get(type), feedId).execute();
        }

        // The failure message names the feed id and the HTTP code. For example, id 42 with a 403
        // reply gives "Failed to rate feed with id 42, server returned error: 403".
        if (!response.isSuccessful()) {
            throw new NetworkException("Failed to rate feed with id " + feedId
                    + ", server returned error: " + response.code());
        }

        Rate rate = response.body();

        // Every request parameter except the doc type is echoed back, so listeners need no other
        // state to match the result to its entry.
        return new RateResult(rate, feedId, cacheType, cachePosition, direction, completionCallback);
    }

    /**
     * Holds the server Rate together with the request's feed id, cache type, cache position,
     * direction and callback. All fields are set only in the constructor.
     */
    public static class RateResult {

        private Rate rate;

        private long feedId;
        private int cacheType, cachePosition;
        private int direction;

        /**
         * This field is package-private; outside code reads it through getCallback.
         */
        RateView.CompletionCallback completionCallback;

        public RateResult(Rate rate, long feedId, int cacheType,
                          int cachePosition, int direction,
                          RateView.CompletionCallback completionCallback) {
            this.rate = rate;
            this.feedId = feedId;
            this.cacheType = cacheType;
            this.direction = direction;
            this.cachePosition = cachePosition;
            this.completionCallback = completionCallback;
        }

        public Rate getRate() {
            return rate;
        }


        public int getCacheType() {
            return cacheType;
        }

        public int getCachePosition() {
            return cachePosition;
        }

        public int getDirection() {
            return direction;
        }

        public RateView.CompletionCallback getCallback() {
            return completionCallback;
        }
    }

    public static class Event extends BaseEvent<RateResult> {
    }

}
