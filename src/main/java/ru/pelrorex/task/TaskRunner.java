/*
 * Runs a batch of tasks in order on the current thread and serves as their context. Each event
 * they post is stamped with the batch token before it is handed to the event manager.
 */
package ru.pelrorex.task;

import ru.pelrorex.modules.core.tasks.TaskContext;

import ru.pelrorex.modules.core.tasks.ITask;

import javax.inject.Inject;

import ru.pelrorex.analytics.CrashlyticsAdapter;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.events.EventManager;

public class TaskRunner implements Runnable, TaskContext {

    private int token;
    private ITask[] tasks;

    private final EventManager eventManager;
    private final CrashlyticsAdapter crashlyticsAdapter;

    @Inject
    public TaskRunner(EventManager eventManager, CrashlyticsAdapter crashlyticsAdapter) {
        this.eventManager = eventManager;
        this.crashlyticsAdapter = crashlyticsAdapter;
    }

    /**
     * Stores the token and tasks until run is called, and returns this for chaining.
     */
    public TaskRunner withParams(int token, ITask ...tasks) {
        this.token = token;
        this.tasks = tasks;
        return this;
    }

    @Override
    public void run() {
        // Tasks run in order. One task's failure does not stop the rest, because run(task) catches
        // every throwable.
        for (ITask task : tasks) {
            run(task);
        }
    }

    /**
     * Returns true when run and onSuccess both complete. A throwable from either is printed and
     * passed to onFailure, so a task whose onSuccess throws reports both outcomes. A throwable
     * from onFailure itself escapes.
     */
    public <T> boolean run(ITask<T> task) {
        boolean success = true;
        try {
            final T t = task.run(this);
            task.onSuccess(this, t);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            task.onFailure(this, throwable);
            success = false;
        }
        return success;
    }

    @Override
    public void post(BaseEvent<?> event) {
        // The token is stamped here so listeners can match the event to the execute call that
        // produced it.
        event.setToken(token);
        eventManager.post(event);
    }
}
