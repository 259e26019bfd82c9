/*
 * Sends a tracking request for an ad URL and never reports failure. withParams stores the URL, and
 * run executes the call, logs any exception through Timber, and returns null. Its event is an
 * anonymous BaseEvent subclass.
 */
package ru.pelrorex.modules.feed.task;

import javax.inject.Inject;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.feed.api.FeedApi;

import timber.log.Timber;

public class TrackAdTask extends TaskBase<Void> {

    private FeedApi api;

    private String urlToTack;

    @Inject
    public TrackAdTask(FeedApi api) {
        this.api = api;
    }

    public TrackAdTask withParams(String adUrl) {
        urlToTack = adUrl;
        return this;
    }

    @Override
    protected BaseEvent<Void> buildEvent() {
        return new BaseEvent<Void>() {
        };
    }

    @Override
    public Void run(TaskContext context) throws Exception {
        // Every exception from the call is caught and logged rather than thrown, and the response
        // is ignored. So the task always finishes normally, whether or not tracking succeeded.
        try {
            api.trackAdvertOnNewsOpen(urlToTack).execute();
        } catch (Exception ex) {
            Timber.e(ex, "Impossible to tack advert url %s", urlToTack);
        }
        return null;
    }

}
