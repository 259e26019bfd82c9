/*
 * Keeps a paged feed of items in memory. filterAndAdd removes duplicates from each incoming page
 * by item id. It appends the new items to a list cache, adds the swipeable ones to a content cache
 * as well, and records the last new item's id and timestamp. clear resets all of this, and params
 * records which query filled the cache so a caller can compare it later.
 */
package ru.pelrorex.modules.core.cache;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.ExtendedArrayList;

public class ItemCache<T extends Item, P> {
    /**
     * Holds every item accepted by filterAndAdd, in arrival order; contentCache holds the
     * swipeable subset in the same order.
     */
    private final ExtendedArrayList<T> listCache;
    private final ExtendedArrayList<T> contentCache;
    private long lastItemId;
    private long lastItemTimestamp;
    private int minCacheSize;
    P params;
    /**
     * Holds the ids seen since the last clear and is created on the first non-empty page; an
     * incoming item whose id is already here is dropped.
     */
    private HashSet<Long> ids;

    public long getLastItemTimestamp() {
        return lastItemTimestamp;
    }

    public ItemCache() {
        this(30);
    }

    public ItemCache(int cacheSize) {
        minCacheSize = cacheSize;
        listCache = new ExtendedArrayList<>(cacheSize);
        contentCache = new ExtendedArrayList<>(cacheSize);
    }

    /**
     * Returns null for a null or empty list, and otherwise only the new items. Example: with ids
     * {1, 2} and a page [2, 3, 3], the result is [3]; the second 3 is caught because its id was
     * added while scanning.
     */
    @Nullable
    public List<T>  filterAndAdd(List<T> items) {
        List filteredListItems = null;
        if (!CollectionUtils.isEmpty(items)) {
            if (ids == null)
                ids = new HashSet<>();

            filteredListItems = new ArrayList<>();

            List<T> contentItems = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                T item = items.get(i);
                Long id = item.getId();
                if (!ids.contains(id)) {
                    filteredListItems.add(item);
                    ids.add(id);

                    if (item.isSwipeable()) {
                        contentItems.add(item);
                    }
                }
            }

            listCache.addAll(filteredListItems);

            contentCache.addAll(contentItems);

            // Only a page that added something moves the last id and timestamp, so a page made
            // entirely of duplicates leaves them as they were.
            if (filteredListItems.size() > 0) {
                T lastItem = (T) filteredListItems.get(filteredListItems.size() - 1);
                lastItemId = lastItem.getId();
                lastItemTimestamp = lastItem.getTimestamp();
            }
        }

        return filteredListItems;
    }

    public void clear() {
        listCache.clear();
        contentCache.clear();
        if (ids != null)
            ids.clear();
        params = null;
        lastItemId = 0;
        lastItemTimestamp = 0;
    }

    public ExtendedArrayList<T> getListCache() {
        return listCache;
    }

    public ExtendedArrayList<T> getContentCache() {
        return contentCache;
    }

    public int listCacheSize() {
        return listCache.size();
    }

    public int contentCacheSize() {
        return contentCache.size();
    }

    public int getContentPosition(final long itemId) {
        return CollectionUtils.indexOf(contentCache, item -> item.getId() == itemId);
    }

    public T getContentItem(final long itemId) {
        return CollectionUtils.find(contentCache, item -> item.getId() == itemId);
    }

    /**
     * Counts as empty when either cache is empty, so a cache holding items but no swipeable ones
     * still reads as empty.
     */
    public boolean isEmpty() {
        return CollectionUtils.isEmpty(listCache) || CollectionUtils.isEmpty(contentCache);
    }
    public void setParams(P params) {
        this.params = params;
    }

    public boolean sameParams(P params) {
        return this.params.equals(params);
    }
}
