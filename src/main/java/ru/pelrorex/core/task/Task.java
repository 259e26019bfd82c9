/*
 * Contract for a unit of work: run produces a result, then the runner reports it through onSuccess
 * or onFailure with the same context.
 */
package ru.pelrorex.core.task;

public interface Task<R> {

    R run(TaskContext context) throws Exception;

    void onSuccess(TaskContext context, R result);

    void onFailure(TaskContext context, Throwable ex);
}
