/*
 * Channel a running task uses to publish its result events; TaskRunner implements it.
 */
package ru.pelrorex.core.task;

public interface TaskContext {

    void post(TaskResult<?> event);
}
