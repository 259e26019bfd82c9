/*
 * Turns each outcome into a fresh event from buildEvent, filled with either the value or the
 * throwable, and posts it through the task context.
 */
package ru.pelrorex.core.task;

public abstract class TaskBase<T> implements Task<T> {

    @Override
    public void onSuccess(TaskContext context, T value) {
        final TaskResult<T> event = buildEvent();
        event.setValue(value);
        context.post(event);
    }

    @Override
    public void onFailure(TaskContext context, Throwable ex) {
        TaskResult<?> event = buildEvent();
        event.setThrowable(ex);
        context.post(event);
    }

    protected abstract TaskResult<T> buildEvent();
}
