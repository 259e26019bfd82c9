package ru.pelrorex.modules.core.events;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's event bus: tasks post their events here, screens and managers subscribe with their
 * onEvent / onEventMainThread methods. Sticky events stay until a subscriber removes them.
 */
@Singleton
public class EventManager {
    private final EventBus eventBus;

    @Inject
    public EventManager() {
        this(EventBus.getDefault());
    }

    public EventManager(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * Registers only if not already registered, so calling register twice for the same
     * subscriber does nothing the second time.
     */
    public void register(Object subscriber) {
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        if (eventBus.isRegistered(subscriber)) {
            eventBus.unregister(subscriber);
        }
    }

    /**
     * Sticky events stay in the bus after posting, so subscribers registered later still get them.
     */
    public void post(Object event) {
        if (event instanceof BaseEvent && ((BaseEvent<?>) event).isSticky()) {
            eventBus.postSticky(event);
        } else {
            eventBus.post(event);
        }
    }

    public void removeStickyEvent(Object event) {
        eventBus.removeStickyEvent(event);
    }
}
