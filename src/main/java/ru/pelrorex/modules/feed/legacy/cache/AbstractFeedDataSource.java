/*
 * Base feed source that joins network loading with a local feed cache and turns Feed models into
 * UI items through FeedItemBuilder. Subclasses supply the network observables and the two keys;
 * getList and getItem use forceRefresh and cache expiry to choose between the network with a cache
 * fallback and, for a single item, cache first. getAllCachedDataParams turns cached swipeable feed
 * items into per-item params. update writes a rated item's new total back to its cache row.
 */
package ru.pelrorex.modules.feed.legacy.cache;

import java.util.List;

import ru.pelrorex.modules.core.api.sources.ItemsDataSource;
import ru.pelrorex.modules.core.legacy.util.rx.RxUtils;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.items.RateableItem;
import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.feed.api.model.Feed;
import ru.pelrorex.modules.feed.api.util.ContentOptionNames;
import ru.pelrorex.modules.feed.cache.FeedCacheManager;
import ru.pelrorex.modules.feed.cache.params.FeedParams;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;
import ru.pelrorex.modules.feed.ui.items.FeedItem;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.storage.model.feed.FeedCache;
import ru.pelrorex.modules.utils.func.Predicate;

import rx.Observable;

public abstract class AbstractFeedDataSource<P extends FeedParams> extends ItemsDataSource<Item, P> {

    protected FeedItemBuilder itemBuilder;
    protected FeedCacheManager cacheManager;
    protected ShowAdHolder showAd;

    public AbstractFeedDataSource(FeedItemBuilder itemBuilder, FeedCacheManager cacheManager, ShowAdHolder showAd) {
        this.itemBuilder = itemBuilder;
        this.cacheManager = cacheManager;
        this.showAd = showAd;
    }

    @Override
    public Observable<List<Item>> getList(P params, boolean forceRefresh) {
        String cacheKey = getCacheKey(params);
        String preferencesKey = getPreferencesKey(params);

        // Entries with an id of 0 or below are dropped before anything is cached.
        Predicate<Feed> filterSequenceNumber = feed -> feed.getId() > 0;
        Predicate<Feed> filterAdvert = feed -> !ContentOptionNames.isAdvert(feed.getContentOption().getName());

        Observable<List<Item>> loadFromNetworkObservable = getLoadListObservable(params)
                .map(feeds -> CollectionUtils.filter(feeds, filterSequenceNumber))
                .map(feeds -> showAd.get() ? feeds : CollectionUtils.filter(feeds, filterAdvert))
                .map(feeds -> cacheManager.filterAndCache(cacheKey, preferencesKey, feeds, forceRefresh, params.getOffset()))
                .map(itemBuilder::build);

        // A page of at most 30 cached entries from the request offset; in getList this stream is
        // subscribed only by the error fallback.
        Observable<List<Item>> loadFromCacheObservable = cacheManager.readListFromCache(cacheKey, params.getOffset(), 30)
                .map(itemBuilder::build);

        Observable<List<Item>> resultObservable;
        // On a network error the cached page is emitted instead; if the cache stream ends without
        // an item after the transform, the original network error is passed on.
        if (forceRefresh || cacheManager.expired(preferencesKey)) {
            // берем значения с сервера. Будут показаны если получены, иначе из кеша
            resultObservable = loadFromNetworkObservable
                    .compose(RxUtils.applySchedulers())
                    .onErrorResumeNext(throwable -> loadFromCacheObservable.compose(RxUtils.transformEmptyList())
                            .switchIfEmpty(Observable.error(throwable)));
        } else {
            // берем значения только с сервера
            resultObservable = loadFromNetworkObservable.compose(RxUtils.applySchedulers());
        }

        return resultObservable;
    }

    @Override
    public Observable<Item> getItem(P params, boolean forceRefresh) {
        String cacheKey = getCacheKey(params);
        String preferencesKey = getPreferencesKey(params);

        // The single feed is cached in doOnNext, before it is built into an item, so the cache
        // holds the raw model.
        Observable<Item> loadFromNetworkObservable = getLoadItemObservable(params)
                .doOnNext(feed -> cacheManager.cache(cacheKey, preferencesKey, feed))
                .map(itemBuilder::build);

        Observable<Item> loadFromCacheObservable = cacheManager.readElementFromCache(cacheKey, params.getId())
                .map(itemBuilder::build);

        Observable<Item> resultObservable;
        // In the else branch concat subscribes to the network only if the cache yields no non-null
        // item; if neither does, first(predicate) ends with NoSuchElementException.
        if (forceRefresh || cacheManager.expired(preferencesKey)) {
            // берем значения с сервера. Будут показаны если получены, иначе из кеша
            resultObservable = loadFromNetworkObservable
                    .compose(RxUtils.applySchedulers())
                    .onErrorResumeNext(throwable -> loadFromCacheObservable.compose(RxUtils.transformNullObject())
                            .switchIfEmpty(Observable.error(throwable)));
        } else {
            // сначала берем значения из кеша, если null, берем с сервера
            resultObservable = Observable.concat(loadFromCacheObservable, loadFromNetworkObservable)
                    .first(item -> item != null)
                    .compose(RxUtils.applySchedulers());
        }
        return resultObservable;
    }

    @Override
    public Observable<List<P>> getAllCachedDataParams(P params) {
        String cacheKey = getCacheKey(params);
        // Both offset and count are passed as -1, unlike the paged read in getList.
        return cacheManager.readListFromCache(cacheKey, -1, -1)
                .map(itemBuilder::build)
                .flatMapIterable(items -> items)
                .filter(item -> item.isSwipeable() && item instanceof FeedItem)
                .cast(FeedItem.class)
                .map(item -> {
                    // Each kept item gets its own clone, so the caller's params are never changed
                    // and the other fields come from it.
                    FeedParams feedParams = params.createClone();
                    feedParams.setId(item.getId());
                    feedParams.setDocType(item.getDocType());
                    feedParams.setPostId(item.getFeed().getPostId());
                    // This unchecked cast holds only if createClone returns the same subtype P.
                    return (P) feedParams;
                })
                .toList();
    }

    @Override
    public void update(Item item, P params) {
        FeedCache cachedFeed = cacheManager.queryFeedCacheElement(getCacheKey(params), item.getId());
        // An item with no cache row for this key is skipped quietly.
        if (cachedFeed == null) {
            return;
        }
        // Only rateable items touch the cache, and the rate after the vote is saved as the new
        // total.
        if (item instanceof RateableItem) {
            cachedFeed.setRateTotal(((RateableItem) item).getRate().getRateAfter());
            cachedFeed.save();
        }
    }

    public abstract Observable<Feed> getLoadItemObservable(P params);

    public abstract Observable<List<Feed>> getLoadListObservable(P params);

    /**
     * The cache key picks the stored rows; the preferences key from the next method is what expiry
     * is checked against.
     */
    public abstract String getCacheKey(P params);

    public abstract String getPreferencesKey(P params);

}
