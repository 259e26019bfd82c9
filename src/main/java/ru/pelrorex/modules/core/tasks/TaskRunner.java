/*
 * Runs a batch of tasks one after another and serves as the TaskContext each task receives.
 * withParams sets a token and the tasks, then run goes through them. Each task's result is passed
 * to its onSuccess and any throwable to its onFailure. Events posted through this context carry
 * the token.
 */
package ru.pelrorex.modules.core.tasks;

import javax.inject.Inject;

import ru.pelrorex.modules.core.analytics.CrashlyticsAdapter;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.events.EventManager;

public class TaskRunner implements Runnable, TaskContext {

    private final ApplicationConfig config;
    private final EventManager eventManager;
    private final CrashlyticsAdapter crashlyticsAdapter;
    /**
     * Stamped on every event posted through this runner; it stays zero until withParams sets it.
     */
    private int token;
    private ITask[] tasks;

    @Inject
    public TaskRunner(ApplicationConfig config, EventManager eventManager, CrashlyticsAdapter crashlyticsAdapter) {
        this.config = config;
        this.eventManager = eventManager;
        this.crashlyticsAdapter = crashlyticsAdapter;
    }

    /**
     * Must be called before run(), which iterates the stored array; returns this so the calls can
     * be chained.
     */
    public TaskRunner withParams(int token, ITask... tasks) {
        this.token = token;
        this.tasks = tasks;
        return this;
    }

    public void run() {
        for (ITask task : tasks) run(task);
    }

    /**
     * Returns false when either run or onSuccess throws, and in both cases the throwable goes to
     * onFailure, so a task whose onSuccess throws also gets onFailure.
     */
    public <T> boolean run(ITask<T> task) {
        boolean result = true;
        try {
            task.onSuccess(this, task.run(this));
        } catch (Throwable t) {
            result = false;
            t.printStackTrace();
            // The exception reaches Crashlytics only when the config reports debug mode.
            if (config.isDebug()) {
                crashlyticsAdapter.set("caught_exception", t);
            }
            task.onFailure(this, t);
        }
        return result;
    }

    @Override
    public void post(BaseEvent<?> event) {
        event.setToken(token);
        eventManager.post(event);
    }
}
