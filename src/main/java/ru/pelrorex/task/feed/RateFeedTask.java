/*
 * Sends a positive or negative rating for one feed document and packs the server's Rate reply
 * together with the request values. Callers set the document type, id, cache location, direction
 * and completion callback through withParams before the task runs. run picks the endpoint by
 * direction and fails on non-successful responses. It then returns a RateResult that hands the
 * cache type, cache position, direction and callback back together with the rating.
 */
package ru.pelrorex.task.feed;

import javax.inject.Inject;

import retrofit2.Response;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.api.model.Rate;
import ru.pelrorex.api.params.CacheType;
import ru.pelrorex.api.params.DetailsType;
import ru.pelrorex.api.params.DocType;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.util.RateHelper.Direction;
import ru.pelrorex.util.callbacks.rate.RateCompletionCallback;
import ru.pelrorex.util.exceptions.NetworkException;

public class RateFeedTask extends TaskBase<RateFeedTask.RateResult> {

    private SportsApi api;

    private DocType type;
    private long feedId;

    private CacheType cacheType;
    /**
     * Position of the rated entry within the cache named by cacheType; it is only copied into the
     * result.
     */
    private int cachePosition;

    private Direction direction;
    private RateCompletionCallback completionCallback;


    @Inject
    public RateFeedTask(final SportsApi api) {
        this.api = api;
    }

    public RateFeedTask withParams(DocType type, long feedId, CacheType cacheType, int cachePosition, Direction direction, final RateCompletionCallback completionCallback) {
        this.type = type;
        this.feedId = feedId;
        this.cacheType = cacheType;
        this.direction = direction;
        this.cachePosition = cachePosition;
        this.completionCallback = completionCallback;

        return this;
    }

    @Override
    protected BaseEvent<RateResult> buildEvent() {
        // The returned event is marked sticky.
        Event event = new Event();
        event.setSticky(true);
        return event;
    }

    @Override
    public RateResult run(final TaskContext context) throws Exception {
        Response<Rate> response;

        // Only GOOD calls rateGood; any other direction, null included, sends a bad rating.
        if (direction == Direction.GOOD) {
            // DetailsType.get maps the document type to the value the endpoint takes; the first
            // argument is sent as it is.
            response = api.rateGood("json", DetailsType.get(type), feedId).execute();
        } else {
            response = api.rateBad("json", DetailsType.get(type), feedId).execute();
        }

        if (!response.isSuccessful()) {
            // The exception message includes both the feed id and the HTTP status code.
            throw new NetworkException("Failed to rate feed with id " + feedId + ", server returned error: " + response.code());
        }

        Rate rate = response.body();

        // The result repeats the request values so the rating can be tied to its cache entry.
        return new RateResult(rate, feedId, cacheType, cachePosition, direction, completionCallback);
    }

    /**
     * Holds the server reply together with the request values it belongs to; all fields are set
     * once in the constructor.
     */
    public static class RateResult {

        private Rate rate;
        private CacheType cacheType;
        private long feedId;
        private Direction direction;
        RateCompletionCallback completionCallback;

        private int cachePosition;

        public RateResult(Rate rate, long feedId, CacheType cacheType, int cachePosition, Direction direction, RateCompletionCallback completionCallback) {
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

        public int getCachePosition() {
            return cachePosition;
        }

        public CacheType getCacheType() {
            return cacheType;
        }

        public Direction getDirection() {
            return direction;
        }

        public RateCompletionCallback getCallback() {
            return completionCallback;
        }
    }

    /**
     * Event type that buildEvent creates to carry the RateResult.
     */
    public static class Event extends BaseEvent<RateResult> {}
}
