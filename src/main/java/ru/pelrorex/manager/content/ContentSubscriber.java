/*
 * Callback contract ContentManager uses to hand each cache type's loaded items or load errors to
 * listeners.
 */
package ru.pelrorex.manager.content;

import java.util.List;

import ru.pelrorex.api.params.CacheType;
import ru.pelrorex.ui.items.Item;

public interface ContentSubscriber {

    /**
     * more is true when the failed load was a follow-up page rather than a from-scratch load.
     */
    void handleError(CacheType cacheType, ContentError error, boolean more);

    void receiveItems(CacheType cacheType, List<Item> items, boolean append);
}
