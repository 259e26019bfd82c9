/*
 * Event carrying a Boolean payload, which is handed unchanged to BaseEvent.
 */
package ru.pelrorex.modules.core.cache;

import ru.pelrorex.modules.core.events.BaseEvent;

public class DataCachedEvent extends BaseEvent<Boolean> {
    public DataCachedEvent(Boolean data) {
        super(data);
    }
}
