/*
 * Keeps the items already shown in a paged feed, dropping repeats by id as new pages arrive.
 * filterAndAdd feeds two lists: listCache gets every new item and contentCache only the swipeable
 * ones, which the lookups by id or position search. trim caps listCache and keeps the id set in
 * step, and clear empties everything. The other fields hold request parameters and a time that
 * callers set and compare to tell whether the cached data still fits a new request.
 */
package ru.pelrorex.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.ui.items.Item;

public class ItemCache {
    /**
     * Starts at -1, so sameCategory(-1) is true before setCategoryId is called.
     */
    private long categoryId = -1;
    private boolean mainOnly;
    private long tagId;
    private final ExtendedArrayList<Item> listCache, contentCache;
    /**
     * Ids of every item in listCache; created on the first filterAndAdd and rebuilt by trim.
     */
    private HashSet<Long> ids;
    private long lastItemTime;

    public ItemCache(int capacity) {
        listCache = new ExtendedArrayList<Item>(capacity);
        contentCache = new ExtendedArrayList<Item>(capacity);
    }

    public ItemCache() {
        this(30);
    }

    /**
     * Returns only items whose id has not been seen, in input order. A repeat within the same
     * batch is dropped too, since each id is recorded as soon as it is accepted. Rejected items go
     * into neither cache.
     */
    public List<Item> filterAndAdd(List<Item> items) {
        if (ids == null)
            ids = new HashSet<Long>();

        final List<Item> finalListItems = new ArrayList<Item>();
        final List<Item> finalContentItems = new ArrayList<Item>();
        for (int i = 0; i < items.size(); i++) {
            final Item item = items.get(i);
            final Long id = item.getId();
            if (!ids.contains(id)) {
                finalListItems.add(item);
                ids.add(id);
                if (item.isSwipeable())
                    finalContentItems.add(item);
            }
        }
        listCache.addAll(finalListItems);
        contentCache.addAll(finalContentItems);

        return finalListItems;
    }

    public void clear() {
        listCache.clear();
        contentCache.clear();
        if (ids != null) ids.clear();
    }

    public ExtendedArrayList<Item> getListCache() {
        return listCache;
    }

    public int listCacheSize() {
        return listCache.size();
    }

    public int contentCacheSize() {
        return contentCache.size();
    }

    /**
     * Linear search by id over the swipeable items; -1 when absent.
     */
    public int getContentPosition(long itemId) {
        for (int i = 0; i < contentCache.size(); i++)
            if (contentCache.get(i).getId() == itemId)
                return i;
        return -1;
    }

    public Item getContentItem(long itemId) {
        for (Item item : contentCache)
            if (item.getId() == itemId)
                return item;
        return null;
    }

    public Item getContentItem(int position) {
        if (!hasContent(position)) return null;
        final Item feedItem = contentCache.get(position);
        return feedItem;
    }

    public boolean hasContent(int position) {
        return position >= 0 && position < contentCache.size();
    }

    public boolean hasContent(Item item) {
        return contentCache.contains(item);
    }

    public boolean notEmpty() {
        return !isEmpty();
    }

    /**
     * True when either list is empty, so a cache holding only non-swipeable items counts as empty.
     */
    public boolean isEmpty() {
        return CollectionUtils.isEmpty(listCache) || CollectionUtils.isEmpty(contentCache);
    }

    /**
     * Keeps the first 31 list items. The dropped tail is also removed from contentCache, and ids
     * is rebuilt from what remains, so those items are accepted again if they come back; with 40
     * items, 9 are dropped.
     */
    public void trim() {
        int size = 31;
        if (size < listCache.size()) {
            final List<Item> listTail = new ArrayList<Item>(listCache.subList(size, listCache.size()));
            listCache.removeRange(size, listCache.size());
            contentCache.removeAll(listTail);
            if (ids != null) {
                ids.clear();
                for (Item item : listCache) ids.add(item.getId());
            }
        }
    }

    public long getLastItemTime() {
        return lastItemTime;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    public boolean sameParams(long tagId) {
        return this.tagId == tagId;
    }

    public void setMainOnly(boolean mainOnly) {
        this.mainOnly = mainOnly;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public boolean sameCategory(long categoryId) {
        return this.categoryId == categoryId;
    }

    public void setLastItemTime(long lastItemTime) {
        this.lastItemTime = lastItemTime;
    }

    public boolean sameParams(long tag_id, boolean mainOnly) {
        return this.tagId == tag_id && this.mainOnly == mainOnly;
    }
}
