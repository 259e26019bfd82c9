/*
 * Runnable that executes its tasks in order on the executor thread and serves as their
 * TaskContext, stamping each posted event with its token before passing it to the event manager.
 * withParams must be called before run, since tasks starts as null.
 */
package ru.pelrorex.core.task;

import ru.pelrorex.analytics.CrashlyticsAdapter;
import ru.pelrorex.manager.EventManager;

public class TaskRunner implements Runnable, TaskContext {

    private final EventManager eventManager;
    private final CrashlyticsAdapter crashlyticsAdapter;
    private Task[] tasks;
    private int token;

    public TaskRunner(EventManager eventManager, CrashlyticsAdapter crashlyticsAdapter) {
        this.eventManager = eventManager;
        this.crashlyticsAdapter = crashlyticsAdapter;
    }

    public TaskRunner withParams(int token, Task... tasks) {
        this.token = token;
        this.tasks = tasks;
        return this;
    }

    @Override
    public void run() {
        for (Task task : tasks) {
            run(task);
        }
    }

    /**
     * Catches any Throwable, including one from onSuccess, in which case onFailure is then called
     * for the same task; the false result is ignored by run(), so later tasks still execute.
     */
    public <T> boolean run(Task<T> task) {
        boolean result = true;
        try {
            T value = task.run(this);
            task.onSuccess(this, value);
        } catch (Throwable ex) {
            ex.printStackTrace();
            task.onFailure(this, ex);
            result = false;
        }
        return result;
    }

    @Override
    public void post(TaskResult<?> event) {
        // Setting the token here means tasks need not know which execute call they belong to.
        event.setToken(token);
        eventManager.post(event);
    }
}
