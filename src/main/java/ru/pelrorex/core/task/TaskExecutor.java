/*
 * Submits tasks to an executor service, wrapping each in its own TaskRunner fetched from the
 * provider, with all runners of one call sharing a token.
 */
package ru.pelrorex.core.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

public class TaskExecutor {

    private final AtomicInteger tokenProvider = new AtomicInteger();
    private final ExecutorService executor;
    private final Provider<TaskRunner> runners;

    public TaskExecutor(ExecutorService executor, Provider<TaskRunner> runners) {
        this.executor = executor;
        this.runners = runners;
    }

    public int execute(Task... tasks) {
        // Tokens count up from 0, so the first call returns 0 and the second 1; they wrap to
        // negative after Integer.MAX_VALUE, and an empty task array still uses a token.
        final int token = tokenProvider.getAndIncrement();
        for (int i = 0; i < tasks.length; i++) {
            executor.execute(runners.get().withParams(token, tasks[i]));
        }
        return token;
    }
}
