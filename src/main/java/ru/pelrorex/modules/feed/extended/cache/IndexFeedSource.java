/*
 * Serves the index feed as a list of UI items, fetched from the extended feed API and cached per
 * category id by the cache manager. A server load flattens the page sections, fills each poll with
 * the user's selected variant through one status request per poll, unwraps the sections into one
 * flat list, stores that list in the cache and only then builds the items. Cached data is
 * preferred unless the caller cancels the cache or it has expired; otherwise the server goes first
 * and the cache is the fallback on error.
 */
package ru.pelrorex.modules.feed.extended.cache;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.api.sources.DataSource;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.util.rx.RxUtils;
import ru.pelrorex.modules.feed.cache.params.FeedParams;
import ru.pelrorex.modules.feed.extended.api.ExtendedFeedApi;
import ru.pelrorex.modules.feed.extended.api.model.IndexPageSection;
import ru.pelrorex.modules.feed.extended.api.model.polls.Poll;
import ru.pelrorex.modules.feed.extended.api.model.polls.PollStatus;
import ru.pelrorex.modules.feed.extended.ui.builders.IndexItemBuilder;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.text.StringUtils;

import rx.Observable;

public class IndexFeedSource extends DataSource<Item, FeedParams> {

    private ExtendedFeedApi api;
    private IndexFeedCacheManager cacheManager;
    private IndexItemBuilder indexItemsBuilder;

    @Inject
    public IndexFeedSource(
            ExtendedFeedApi api,
            IndexItemBuilder indexItemsBuilder,
            IndexFeedCacheManager cacheManager) {
        this.api = api;
        this.cacheManager = cacheManager;
        this.indexItemsBuilder = indexItemsBuilder;
    }

    @Override
    public Observable<List<Item>> getList(FeedParams params, boolean cancelCache) {
        Observable<List<IndexPageSection>> loadedIndexFeed;
        // A non-empty category link takes priority over the category id when choosing which API
        // overload to call.
        if (!StringUtils.isEmpty(params.getCategoryLink())) {
            loadedIndexFeed = api.getIndexFeedSections(params.getCategoryLink());
        } else {
            loadedIndexFeed = api.getIndexFeedSections(params.getCategoryId());
        }

        Observable<List<Item>> fromServer = loadedIndexFeed
                .flatMapIterable(sections -> sections)
                .flatMap(this::completePollSection)
                .map(IndexPageSection::unwrap)
                .flatMap(Observable::from).toList()
                .doOnNext(data -> cacheManager.cache(data, params.getCategoryId()))
                .map(indexItemsBuilder::build);

        Observable<List<Item>> fromDB = cacheManager.readFromCache(params.getCategoryId())
                .map(indexItemsBuilder::build);

        // Observable.concat subscribes to fromServer only if fromDB completes without a non-empty
        // list, so a filled, fresh cache means no network call; if neither yields a non-empty
        // list, first(predicate) ends with an error.
        if (!cancelCache && !cacheManager.expired(params.getCategoryId())) {
            return Observable.concat(fromDB, fromServer)
                    .first(CollectionUtils::notEmpty)
                    .compose(RxUtils.applySchedulers());
        } else {
            return fromServer
                    .compose(RxUtils.applySchedulers())
                    .onErrorResumeNext(throwable ->
                            fromDB.compose(RxUtils.transformEmptyList())
                                    .switchIfEmpty(Observable.error(throwable)));
        }
    }

    final Observable<IndexPageSection> completePollSection(IndexPageSection section) {
        // Only sections whose doc type id equals the poll type and that report polls are expanded;
        // every other section passes through unchanged.
        if (section.getDocTypeId() == DocType.POLL.id && section.hasPolls()) {
            return Observable.just(section.getPolls())
                    .flatMapIterable(polls -> polls)
                    .flatMap(this::completePollWithSelectedVariant)
                    .toList()
                    .map(polls -> {
                        // The section object itself is mutated and re-emitted, so the list built
                        // upstream holds the same instance with its polls replaced.
                        section.setPolls(polls);
                        return section;
                    });
        } else {
            return Observable.just(section);
        }
    }

    final Observable<Poll> completePollWithSelectedVariant(Poll poll) {
        final Observable<Poll> sourcePoll = Observable.just(poll);
        final Observable<PollStatus> pollStatus = api.getPollStatus(poll.getId());
        // Zipping the single poll with its status emits exactly once; if the status request fails,
        // the error propagates and aborts the whole feed load.
        return Observable.zip(sourcePoll, pollStatus, (sPollResult, statusResult) -> {
            sPollResult.setSelectedVariantId(statusResult.getUserVariantId());
            return sPollResult;
        });
    }

    @Override
    public Observable<Item> getItem(FeedParams params, boolean cancelCache) {
        // Loads the full list (with the same cache rules) and keeps only items whose id matches
        // the requested id.
        return getList(params, cancelCache)
                .flatMapIterable(items -> items)
                .filter(item -> item.getId() == params.getId());
    }

    @Override
    public void update(Item item, FeedParams params) {

    }

    @Override
    public Observable<List<FeedParams>> getAllCachedDataParams(FeedParams params) {
        // Works from cache alone, producing one cloned params object per swipeable cached item,
        // each carrying that item's id and doc type.
        return cacheManager.readFromCache(params.getCategoryId())
                .map(indexItemsBuilder::build)
                .flatMapIterable(items -> items)
                .filter(Item::isSwipeable)
                .map(item -> {
                    FeedParams newParams = params.createClone();
                    newParams.setId(item.getId());
                    newParams.setDocType(item.getDocType());
                    return newParams;
                })
                .toList();
    }

}
