package ru.pelrorex.modules.match.ui.items;

import ru.pelrorex.modules.core.ui.items.Item;

/**
 * A chat list item with an id and a timestamp (seconds); the chat keeps its items in timestamp
 * order and finds an item again by its id.
 */
public abstract class TimestampItem extends Item {
    protected long id;
    protected long timestamp;

    public TimestampItem(long id, long timestamp) {
        this.id = id;
        this.timestamp = timestamp;
    }

    public long getId() {
        return id;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TimestampItem)) return false;
        TimestampItem other = (TimestampItem) o;
        return getId() == other.getId() && getTimestamp() == other.getTimestamp();
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = result * 59 + (int) (getId() >>> 32 ^ getId());
        result = result * 59 + (int) (getTimestamp() >>> 32 ^ getTimestamp());
        return result;
    }
}
