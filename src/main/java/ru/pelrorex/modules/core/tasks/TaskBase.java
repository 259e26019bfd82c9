/*
 * Turns a task's outcome into an event: on success the result, on failure the throwable, is set on
 * a fresh event from buildEvent and posted through the context.
 */
package ru.pelrorex.modules.core.tasks;

import ru.pelrorex.modules.core.events.BaseEvent;

public abstract class TaskBase<T> implements ITask<T> {

    @Override
    public void onSuccess(TaskContext context, T value) {
        final BaseEvent<T> event = buildEvent();
        event.setValue(value);
        context.post(event);
    }

    @Override
    public void onFailure(TaskContext context, Throwable t) {
        final BaseEvent<?> event = buildEvent();
        event.setThrowable(t);
        context.post(event);
    }

    protected abstract BaseEvent<T> buildEvent();
}
