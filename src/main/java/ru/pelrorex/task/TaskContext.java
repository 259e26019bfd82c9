package ru.pelrorex.task;

import ru.pelrorex.events.BaseEvent;

/**
 * Destination for the events produced by a task.
 */
public interface TaskContext {
    void post(BaseEvent<?> event);
}
