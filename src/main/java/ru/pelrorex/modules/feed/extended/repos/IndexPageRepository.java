/*
 * Keeps built index page containers in memory, keyed by category id, and answers the Repository
 * item lookups from the page saved most recently. saveIndexPage stores a container and marks its
 * category as current. Each lookup override then reads that category's container. When the
 * container is missing, for example before any save or after eviction, the lookups fall back to
 * false, null or 0.
 */
package ru.pelrorex.modules.feed.extended.repos;

import android.util.LruCache;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.cache.Repository;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed.extended.repos.params.IndexPageParams;
import ru.pelrorex.modules.feed.extended.ui.items.index.IndexPageContainer;

import rx.Observable;

public class IndexPageRepository extends Repository<Item, IndexPageParams> {

    /**
     * Holds at most 5 entries, since the default sizeOf counts each entry as 1. Saving a sixth
     * category evicts the least recently used page, and the lookups then see null.
     */
    LruCache<Long, IndexPageContainer> indexPageCache = new LruCache<>(5);
    /**
     * Starts at 0 and changes only in saveIndexPage. getIndexPage reads do not move it.
     */
    private long lastCategoryId;

    @Inject
    public IndexPageRepository() {
        super(0);
    }

    public IndexPageContainer getIndexPage(long categoryId) {
        return indexPageCache.get(categoryId);
    }

    public void saveIndexPage(long categoryId, IndexPageContainer indexPageContainer) {
        indexPageCache.put(categoryId, indexPageContainer);
        // Recorded after the put so that every lookup override below reads this page. Saving
        // category 7 and then category 3 makes category 3's page current.
        lastCategoryId = categoryId;
    }

    @Override
    protected Observable<List<Item>> getLoadObservable(IndexPageParams indexPageParams, int offset) {
        return null;
    }

    @Override
    public boolean contentItemExists(int position) {
        IndexPageContainer indexPage = indexPageCache.get(lastCategoryId);
        // Both a missing page and a null entry at the position count as absent.
        return indexPage != null && indexPage.getCache().get(position) != null;
    }

    @Override
    public Item obtainCachedItem(long id) {
        IndexPageContainer indexPage = indexPageCache.get(lastCategoryId);
        return indexPage != null ? indexPage.getItem(id) : null;
    }

    @Override
    public Item obtainCachedItem(int position) {
        IndexPageContainer indexPage = indexPageCache.get(lastCategoryId);
        // The cast is needed because getCache().get is not typed as Item here.
        return indexPage != null ? (Item) indexPage.getCache().get(position) : null;
    }

    @Override
    public int getContentItemPosition(long id) {
        IndexPageContainer indexPage = indexPageCache.get(lastCategoryId);
        // A missing page reports position 0, which cannot be told apart from an item found at
        // position 0.
        return indexPage != null ? indexPage.getItemPosition(id) : 0;
    }

    @Override
    public int getContentCacheSize() {
        IndexPageContainer indexPage = indexPageCache.get(lastCategoryId);
        return indexPage != null ? indexPage.getCache().size() : 0;
    }
}
