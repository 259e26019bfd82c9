/*
 * Unit of background work: run computes a result, then one of the two callbacks reports it.
 */
package ru.pelrorex.modules.core.tasks;

public interface ITask<R> {
    R run(TaskContext context) throws Exception;
    void onSuccess(TaskContext context, R value);
    void onFailure(TaskContext context, Throwable t);
}
