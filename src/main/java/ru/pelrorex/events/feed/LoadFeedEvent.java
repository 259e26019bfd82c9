/*
 * Event whose value is a list of feed items of type T. It also records which CacheType to use and
 * whether loading starts from scratch.
 */
package ru.pelrorex.events.feed;

import java.util.List;

import ru.pelrorex.api.params.CacheType;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.ui.items.Item;

public class LoadFeedEvent<T extends Item> extends BaseEvent<List<T>> {
    private CacheType cacheType;
    private boolean fromScratch;
    /**
     * Set only by the three-argument constructor; with the two-argument constructor it stays 0.
     */
    private int tribuneTab;

    public LoadFeedEvent(CacheType cacheType, boolean fromScratch) {
        this.cacheType = cacheType;
        this.fromScratch = fromScratch;
    }

    public LoadFeedEvent(CacheType cacheType, int tribune, boolean fromScratch) {
        this.tribuneTab = tribune;
        this.cacheType = cacheType;
        this.fromScratch = fromScratch;
    }

    public CacheType getCacheType() {
        return cacheType;
    }

    public boolean isFromScratch() {
        return fromScratch;
    }
}
