/*
 * Sink through which a running task posts its outcome events.
 */
package ru.pelrorex.modules.core.tasks;

import ru.pelrorex.modules.core.events.BaseEvent;

public interface TaskContext {
    void post(BaseEvent<?> event);
}
