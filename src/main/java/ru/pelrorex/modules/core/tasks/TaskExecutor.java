/*
 * Wraps tasks in runners, hands them to an executor service, and tags each call with a token from
 * a counter that starts at 1. Events posted by those tasks carry the token, so callers can match
 * them to the call.
 */
package ru.pelrorex.modules.core.tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Provider;

public class TaskExecutor {
    private final AtomicInteger tokenProvider = new AtomicInteger(1);

    private final ExecutorService executor;
    private final Provider<TaskRunner> runners;

    @Inject
    public TaskExecutor(ExecutorService executor, Provider<TaskRunner> runners) {
        this.executor = executor;
        this.runners = runners;
    }

    /**
     * Each task gets its own runner, so tasks may run concurrently. They all share one token,
     * which is returned; for example, the first call on a new executor returns 1.
     */
    public int execute(ITask ...tasks) {
        final int token = tokenProvider.getAndIncrement();
        for (int i = 0; i < tasks.length; i++) {
            executor.execute(runners.get().withParams(token, tasks[i]));
        }
        return token;
    }

    /**
     * A single runner runs every task in order on one thread. The token is used up but not
     * returned.
     */
    public void executeSerially(ITask... tasks) {
        final int token = tokenProvider.getAndIncrement();
        executor.execute(runners.get().withParams(token, tasks));
    }

}
