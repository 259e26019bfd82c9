/*
 * Calls the API's advert tracking endpoint with a URL set through withParams and returns no value.
 * Network failures are logged instead of failing the task.
 */
package ru.pelrorex.task.feed;

import java.io.IOException;

import javax.inject.Inject;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.util.Logger;

public class TrackAdTask extends TaskBase<Void> {

    private SportsApi api;

    private String urlToTack;

    @Inject
    public TrackAdTask(final SportsApi api) {
        this.api = api;
    }

    public TrackAdTask withParams(final String urlToTack) {
        this.urlToTack = urlToTack;

        return this;
    }

    @Override
    protected BaseEvent<Void> buildEvent() {
        return new BaseEvent<>();
    }

    @Override
    public Void run(final TaskContext context) throws Exception {
        try {
            // The response status is not examined; only IOException is caught and logged, so any
            // other exception still fails the task.
            api.trackAdvertOnNewsOpen(urlToTack).execute();
        } catch (IOException ex) {
            // Failure is only logged
            Logger.error(this, "Impossible to tack advert url " + urlToTack, ex);
        }

        // A Void task can only return null.
        return null;
    }
}
