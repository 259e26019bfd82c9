/*
 * Loads pages of a personal feed and single feed entries, using the network and a local cache
 * managed by cacheManager. loadPersonalFeed asks extendedFeedApi for a page of 25 docs and stores
 * each raw response through cacheManager. It turns each response into a PersonalFeedInfo by
 * dropping material, poll and video docs and building items for the feed and status docs that
 * remain. getItem loads one entry by doc type and id, from the cache or from the API that matches
 * its type. getAllCachedDataParams turns cached element metadata into params for swipeable entries
 * that are not statuses.
 */
package ru.pelrorex.modules.feed.extended.cache.personalfeed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.api.sources.ItemsDataSource;
import ru.pelrorex.modules.core.entities.DocTypable;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.util.rx.RxUtils;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.api.model.Feed;
import ru.pelrorex.modules.feed.extended.api.ExtendedFeedApi;
import ru.pelrorex.modules.feed.extended.api.model.personalfeed.PersonalFeedResponse;
import ru.pelrorex.modules.feed.extended.cache.params.PersonalFeedParams;
import ru.pelrorex.modules.feed.extended.entities.personalfeed.PersonalFeedInfo;
import ru.pelrorex.modules.feed.extended.entities.personalfeed.PersonalFeedState;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;
import ru.pelrorex.modules.feed.util.FeedHelper;
import ru.pelrorex.modules.statuses.api.model.Status;
import ru.pelrorex.modules.statuses.api.model.wrappers.StatusWrapper;
import ru.pelrorex.modules.statuses.api.services.StatusApi;
import ru.pelrorex.modules.statuses.cache.StatusFriendsManager;
import ru.pelrorex.modules.statuses.ui.builder.StatusItemBuilder;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.exceptions.StatusNotFoundException;

import rx.Observable;

/**
 * Lists are loaded only through loadPersonalFeed: the inherited getList always fails.
 */
public class PersonalFeedSource extends ItemsDataSource<Item, PersonalFeedParams> {

    private final FeedApi feedApi;
    private final StatusApi statusApi;
    private final PersonalFeedCacheManager cacheManager;
    private final FeedItemBuilder feedBuilder;
    private final StatusFriendsManager friendsManager;
    private final ExtendedFeedApi extendedFeedApi;
    private final StatusItemBuilder statusItemBuilder;

    @Inject
    public PersonalFeedSource(FeedApi feedApi,
                              StatusApi statusApi,
                              ExtendedFeedApi extendedFeedApi,
                              FeedItemBuilder feedBuilder,
                              StatusItemBuilder statusItemBuilder,
                              StatusFriendsManager friendsManager,
                              PersonalFeedCacheManager cacheManager) {
        this.feedApi = feedApi;
        this.statusApi = statusApi;
        this.cacheManager = cacheManager;
        this.feedBuilder = feedBuilder;
        this.friendsManager = friendsManager;
        this.extendedFeedApi = extendedFeedApi;
        this.statusItemBuilder = statusItemBuilder;
    }

    /**
     * When the cache has expired or a refresh is asked for, the network is tried first. Otherwise
     * the cached page is used first, and the network is called only when the cache yields nothing
     * non-null.
     */
    public Observable<PersonalFeedInfo> loadPersonalFeed(final PersonalFeedParams params, final boolean isRefreshRequest) {

        // The response is cached in doOnNext before the mapping, so the cache keeps the raw
        // response rather than the built items.
        final Observable<PersonalFeedInfo> apiObservable = extendedFeedApi.getPersonalFeed(25,
                        params.getFromObjectId(), params.getFromObjectType(), params.getFromObjectTimestamp())
                .doOnNext(personalFeedResponse -> cacheManager.cache(params.getFromObjectId(), params.getFromObjectType(),
                        params.getFromObjectTimestamp(), personalFeedResponse, isRefreshRequest))
                .map(this::createPersonalFeedInfo);

        // Nothing is read from the cache until something subscribes, so the network branch touches
        // the cache only when its request fails.
        final Observable<PersonalFeedInfo> cacheObservable = cacheManager.readFromCache(
                params.getFromObjectId(), params.getFromObjectType(), params.getFromObjectTimestamp())
                .map(this::createPersonalFeedInfo);

        if (isRefreshRequest || cacheManager.expired()) {

            // When the network fails, the cached page is used instead. switchIfEmpty re-emits the
            // original network error when the cache gives nothing, so an empty cache does not hide
            // the failure as a silent completion.
            return apiObservable.compose(RxUtils.applySchedulers())
                    .onErrorResumeNext(throwable -> cacheObservable.compose(RxUtils.transformNullObject())
                            .switchIfEmpty(Observable.error(throwable)));

        } else {

            // concat subscribes to the API only after the cache completes without a non-null
            // value. first with a predicate fails with NoSuchElementException if neither source
            // emits one.
            return Observable.concat(cacheObservable, apiObservable)
                    .first(personalFeedInfo -> personalFeedInfo != null)
                    .compose(RxUtils.applySchedulers());
        }
    }

    /**
     * A null response gives null, which the first(non-null) filter in loadPersonalFeed then skips.
     */
    private PersonalFeedInfo createPersonalFeedInfo(PersonalFeedResponse response) {

        if (response == null) {
            return null;
        }

        final List<DocTypable> responseDocs = response.getDocs();
        final List<Item> items = new ArrayList<>();

        if (CollectionUtils.notEmpty(responseDocs)) {
            for (DocTypable docTypable : responseDocs) {
                // These doc types are dropped before build. build itself rejects only material and
                // video, so this loop is the one place a poll is left out.
                if (docTypable.getDocType() == DocType.MATERIAL ||
                        docTypable.getDocType() == DocType.POLL ||
                        docTypable.getDocType() == DocType.VIDEO) {
                    continue;
                }
                // build gives null for docs that are neither Feed nor Status, and these are
                // dropped from the page.
                Item item = build(docTypable);
                if (item != null) {
                    items.add(item);
                }
            }
        }
        final PersonalFeedState.Status status = PersonalFeedState.Status.fromName(response.getState());

        // The page state is built from the response's last value and the status parsed from its
        // state name, even when no items survived the filtering.
        final PersonalFeedState state = new PersonalFeedState(response.getLast(), status);

        return new PersonalFeedInfo(items, state);
    }

    /**
     * Also used for cache reads in getItem. A cached material or video therefore maps to null, and
     * getItem falls through to the network.
     */
    private Item build(DocTypable docTypable) {
        if (docTypable instanceof Feed) {
            Feed feed = (Feed) docTypable;
            if (feed.getDocType() == DocType.MATERIAL || feed.getDocType() == DocType.VIDEO) {
                return null; // materials and videos are not shown
            }
            return feedBuilder.buildPersonal(feed);
        } else if (docTypable instanceof Status) {
            return statusItemBuilder.build((Status) docTypable);
        }
        return null;
    }

    /**
     * Always fails, so callers must use loadPersonalFeed for pages.
     */
    @Override
    public Observable<List<Item>> getList(PersonalFeedParams params, boolean isRefreshRequest) {
        return Observable.error(new IllegalStateException("Not used in this implementation"));
    }

    @Override
    public Observable<Item> getItem(final PersonalFeedParams params, final boolean isRefreshRequest) {
        final Observable<Item> cacheObservable = cacheManager.readElementFromCache(
                params.getDocType(), params.getId())
                .map(this::build);

        final Observable<Item> apiObservable;

        // feedObservable starts empty, so a text type other than these three gives an API stream
        // that completes without an item. Each loaded feed gets the requested doc type id before
        // it is built. For example, a MATERIAL entry read from the cache maps to null in build, so
        // it is fetched here and built with feedBuilder.build rather than buildPersonal.
        if (FeedHelper.isTextFeedItem(params.getDocType())) {
            Observable<Feed> feedObservable = Observable.empty();
            switch (params.getDocType()) {
                case NEWS:
                    feedObservable = feedApi.getFeedContent("news", params.getId())
                            .map(feed -> feed.setDocTypeId(DocType.NEWS.getId()));
                    break;
                case MATERIAL:
                    feedObservable = feedApi.getFeedContent("material", params.getId())
                            .map(feed -> feed.setDocTypeId(DocType.MATERIAL.getId()));
                    break;
                case BLOG_POST:
                    feedObservable = feedApi.getBlogPostContent(params.getId())
                            .map(feed -> feed.setDocTypeId(DocType.BLOG_POST.getId()));
                    break;
            }
            apiObservable = feedObservable.map(feedBuilder::build);
        } else if (params.getDocType() == DocType.STATUS) {
            // The friend uids are discarded by the zip function. The zip only holds the status
            // item back until the friends list has emitted, and any error in that list fails the
            // whole load.
            Observable<Set<String>> friendsUidsObservable = friendsManager.obtainFriendsList();
            apiObservable = Observable.zip(
                    statusApi.getStatus(params.getId())
                            .map(StatusWrapper::getStatus)
                            .map(status -> {
                                // An error status is turned into StatusNotFoundException, so it
                                // never reaches statusItemBuilder.
                                if (status.isError()) {
                                    throw new StatusNotFoundException();
                                }
                                return status;
                            }),
                    friendsUidsObservable,
                    (status, friendUids) -> status)
                    .map(statusItemBuilder::build);
        } else {
            // Any other doc type fails only when the stream is subscribed, not when getItem is
            // called.
            apiObservable = Observable.error(new IllegalStateException("can not load personal feed content, wrong doc type specified: "
                    + params.getDocType().getTypeName()));
        }

        // A refresh goes to the network. Otherwise the item is read from the cache, and the network
        // is used when the cache read fails or gives nothing non-null.
        if (isRefreshRequest) {
            return apiObservable
                    .compose(RxUtils.applySchedulers());
        } else {
            // Errors from the cache read are treated as an empty cache. Unlike first in
            // loadPersonalFeed, takeFirst completes empty rather than failing when no source gives
            // a non-null item.
            return Observable.concat(cacheObservable.onErrorResumeNext(Observable.empty()), apiObservable)
                    .takeFirst(item -> item != null)
                    .compose(RxUtils.applySchedulers());
        }
    }

    /**
     * Makes one params object per cached element, starting from params.createClone() and setting
     * the element id, post id and doc type. Entries that are statuses or not swipeable are left
     * out, so the list may be empty.
     */
    @Override
    public Observable<List<PersonalFeedParams>> getAllCachedDataParams(final PersonalFeedParams params) {
        return cacheManager.readAllElementsMetaFromCache()
                .flatMapIterable(metas -> metas)
                .filter(meta -> meta.getElementDocTypeId() != DocType.STATUS.getId() && meta.isSwipeable()) // filter statuses
                .map(meta -> params.createClone().setId(meta.getElementId())
                               .setPostId(meta.getPostId())
                        .setDocType(DocType.Companion.byId(meta.getElementDocTypeId())))
                .toList();
    }

    /**
     * Items are not written back. The cache is filled only through loadPersonalFeed.
     */
    @Override
    public void update(Item data, PersonalFeedParams params) {
        // nothing to do
    }
}
