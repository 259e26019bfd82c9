/*
 * Serves paged lists of items backed by an ItemCache. Subclasses supply the load observable for
 * given params and offset. getData either reloads from offset 0 or replays the cached list, and
 * getMoreData appends the next page. Lookups by id or position read the cache's swipeable subset.
 */
package ru.pelrorex.modules.core.cache;

import java.util.List;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.util.rx.RxUtils;

import rx.Observable;

public abstract class Repository<T extends Item, P extends Repository.CacheParams> {
    protected ItemCache<T, P> cache;

    public Repository(int cacheSize) {
        cache = new ItemCache<>(cacheSize);
    }

    public final Observable<List<T>> getData(final P params, boolean reload) {
        Observable<List<T>> data;
        // Reloads when asked to, when the cache counts as empty, or when params differ from those
        // stored by the last reload; otherwise the cached list is emitted as it stands.
        if (reload || cache.isEmpty() || !cache.sameParams(params))
            data = getLoadObservable(params, 0)
                    .doOnNext(loaded -> {
                        // The cache is cleared and refilled only when a page arrives, so a load
                        // that errors before emitting keeps the old contents.
                        cache.clear();
                        cache.setParams(params);
                        cache.filterAndAdd(loaded);
                    });
        else
            data = Observable.just(cache.getListCache());

        return data.compose(RxUtils.applySchedulers());
    }

    public final Observable<List<T>> getMoreData(final P params) {
        // The offset is the number of items kept after removing duplicates, so duplicates dropped
        // earlier do not advance it.
        return getLoadObservable(params, cache.listCacheSize())
                .doOnNext(cache::filterAndAdd).compose(RxUtils.applySchedulers());
    }

    protected abstract Observable<List<T>> getLoadObservable(P params, int offset);

    public boolean contentItemExists(int position) {
        return cache.getContentCache().size() > position && cache.getContentCache().get(position) != null;
    }

    public T obtainCachedItem(final long id) {
        return cache.getContentItem(id);
    }

    public T obtainCachedItem(final int position) {
        return cache.getContentCache().get(position);
    }

    public int getContentItemPosition(final long itemId) {
        return cache.getContentPosition(itemId);
    }

    public int getContentCacheSize() {
        return cache.contentCacheSize();
    }

    public interface CacheParams {

    }
}
