/*
 * Wrapper over a greenrobot EventBus that makes registering and unregistering idempotent. It also
 * lets each TaskResult decide whether it is delivered as a sticky or a plain event.
 */
package ru.pelrorex.manager;

import de.greenrobot.event.EventBus;

import ru.pelrorex.core.task.TaskResult;

/**
 * Class for managing simple event system.
 */

public class EventManager {
    private final EventBus eventBus;

    public EventManager(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void start(Object o) {
        // Checking first turns a repeated start call into a no-op instead of a second
        // registration.
        if ( !eventBus.isRegistered(o) ) {
            eventBus.register(o);
        }
    }

    public void startSticky(Object o) {
        if ( !eventBus.isRegistered(o) ) {
            eventBus.registerSticky(o);
        }
    }

    public void stop(Object o) {
        if ( eventBus.isRegistered(o) ) {
            eventBus.unregister(o);
        }
    }

    public void post(TaskResult<?> result) {
        // A sticky result stays in the bus and reaches later startSticky subscribers until
        // removeStickyEvent drops it.
        if ( result.isSticky() ) {
            eventBus.postSticky(result);
        } else {
            eventBus.post(result);
        }
    }

    public void removeStickyEvent(TaskResult<?> event) {
        eventBus.removeStickyEvent(event);
    }
}
