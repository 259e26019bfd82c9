/*
 * Keeps one item cache per CacheType and is the single place where screens ask for news, articles,
 * posts, tag feeds and team feeds. A request either republishes what is cached, starts a follow-up
 * load that continues from the cached data, or resets the cache parameters and starts a load from
 * scratch. Each started load stores the token that the executor returns. Load results come back as
 * LoadFeedEvent through the registered event subscriber, which turns failures and empty results
 * into ContentError reports and merges results whose token matches into the cache before
 * publishing them. Subscribers receive both outcomes, and removing the last one trims every cache.
 */
package ru.pelrorex.manager.content;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.api.model.team.TeamInfo;
import ru.pelrorex.api.params.CacheType;
import ru.pelrorex.events.EventManager;
import ru.pelrorex.modules.core.events.Subscriber;
import ru.pelrorex.events.feed.LoadFeedEvent;
import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.task.feed.LoadArticlesTask;
import ru.pelrorex.task.feed.LoadNewsTask;
import ru.pelrorex.task.feed.LoadPostsTask;
import ru.pelrorex.task.feed.LoadTagFeedTask;
import ru.pelrorex.task.feed.LoadTeamFeedTask;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.feed.FeedItem;
import ru.pelrorex.ui.items.index.IndexPageContainer;
import ru.pelrorex.ui.util.tabs.TribuneTab;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.ItemCache;
import ru.pelrorex.util.exceptions.NetworkException;
import ru.pelrorex.util.exceptions.NoPersonalFeedException;

import static ru.pelrorex.api.params.CacheType.ARTICLES;
import static ru.pelrorex.api.params.CacheType.INDEX;
import static ru.pelrorex.api.params.CacheType.NEWS;
import static ru.pelrorex.manager.content.ContentError.NO_CONNECTION;
import static ru.pelrorex.manager.content.ContentError.NO_PERSONAL_FEED_AVAILABLE;
import static ru.pelrorex.manager.content.ContentError.UNKNOWN;

public class ContentManager {

    /**
     * Last index page accepted by saveIndexPage; getIndexPage hides it whenever the INDEX cache is
     * empty.
     */
    private IndexPageContainer indexPage;

    /**
     * Runs load tasks and returns an Integer token for each run, which is stored in tokens.
     */
    private TaskExecutor executor;
    /**
     * Each request draws a task from its provider and configures it with withParams before handing
     * it to the executor.
     */
    private final Provider<LoadNewsTask> newsTasks;
    private final Provider<LoadPostsTask> postsTasks;
    private final Provider<LoadTagFeedTask> tagFeedTasks;
    private final Provider<LoadArticlesTask> articlesTasks;
    private final Provider<LoadTeamFeedTask> teamFeedTasks;

    /**
     * One ItemCache per CacheType, filled for every value in the constructor; only saveIndexPage
     * replaces an entry, the INDEX one.
     */
    private Map<CacheType, ItemCache> cache;
    /**
     * Token of the most recent load started for each type, 0 until the first load. complete drops
     * any result whose token differs, so starting a new load makes an older in-flight result
     * stale.
     */
    private Map<CacheType, Integer> tokens;

    /**
     * Listeners notified in subscription order by publish and report; subscribe rejects null and
     * duplicates.
     */
    private List<ContentSubscriber> subscribers;

    /**
     * Creating every cache and token entry up front lets the other methods call cache.get and
     * tokens.get without null checks. The anonymous subscriber registered at the end is how load
     * task results reach the caches.
     */
    @Inject
    public ContentManager(TaskExecutor executor, EventManager eventManager,
                          Provider<LoadNewsTask> newsTasks,
                          Provider<LoadPostsTask> postsTasks,
                          Provider<LoadTagFeedTask> tagFeedTasks,
                          Provider<LoadArticlesTask> articlesTasks,
                          Provider<LoadTeamFeedTask> teamFeedTasks) {
        this.executor = executor;
        this.newsTasks = newsTasks;
        this.postsTasks = postsTasks;
        this.tagFeedTasks = tagFeedTasks;
        this.articlesTasks = articlesTasks;
        this.teamFeedTasks = teamFeedTasks;

        cache = new HashMap<>();
        tokens = new HashMap<>();
        subscribers = new ArrayList<>();
        for (CacheType t : CacheType.values()) {
            cache.put(t, new ItemCache());
            tokens.put(t, 0);
        }

        eventManager.register(new Subscriber() {

            // A false return from handleError means the event carried a non-empty result, which
            // complete then merges.
            public void onEventMainThread(LoadFeedEvent<Item> event) {
                if (!handleError(event)) complete(event);
            }

            // Returns true when the event needs no merging: a null event is dropped without any
            // report, and an error or an empty value list is reported. The Throwable picks the
            // code; for example, an empty result with no Throwable matches neither check and is
            // reported as UNKNOWN. This path does not compare the event token.
            private boolean handleError(LoadFeedEvent<Item> event) {
                boolean handled = true;
                if (event != null) {
                    CacheType cacheType = event.getCacheType();
                    // more is true for follow-up pages and false for from-scratch loads; it is
                    // passed through to subscribers unchanged.
                    boolean more = !event.isFromScratch();
                    if (event.isError() || CollectionUtils.isEmpty(event.getValue())) {
                        Throwable t = event.getThrowable();
                        if (connectionException(t)) report(cacheType, NO_CONNECTION, more);
                        else if (noPersonalFeedException(t)) report(cacheType, NO_PERSONAL_FEED_AVAILABLE, more);
                        else report(cacheType, UNKNOWN, more);
                    }
                    else handled = false;
                }
                return handled;
            }

            // UnknownHostException covers a failed host lookup; both exception types map to
            // NO_CONNECTION.
            private boolean connectionException(Throwable t) {
                return t instanceof UnknownHostException || t instanceof NetworkException;
            }

            private boolean noPersonalFeedException(Throwable t) {
                return t instanceof NoPersonalFeedException;
            }

            // Merges only results from the load most recently started for the type. A from-scratch
            // result first clears the cache, so cached items for the same category remain until
            // fresh data arrives. filterAndAdd then adds the loaded items and returns the list
            // that is published.
            private void complete(LoadFeedEvent<Item> event) {
                CacheType type = event.getCacheType();
                boolean more = !event.isFromScratch();
                if (tokens.get(type).intValue() == event.getToken()) {
                    ItemCache cached = cache.get(type);
                    if (!more) cached.clear();
                    List<Item> loaded = event.getValue();
                    List<Item> filtered = cached.filterAndAdd(loaded);
                    // For tag-feed cache types, the posted time of the last item in the merged
                    // batch becomes the fromTime that requestTagFeed and requestTeamFeed pass for
                    // the next page. A batch ending in a non-FeedItem leaves the previous time in
                    // place.
                    if (CacheType.isTagFeed(type) && CollectionUtils.notEmpty(filtered)) {
                        Item lastItem = filtered.get(filtered.size() - 1);
                        if (lastItem instanceof FeedItem) {
                            FeedItem lastFeedItem = (FeedItem) filtered.get(filtered.size() - 1);
                            long lastItemTime = lastFeedItem.getFeed().getPostedTime();
                            cached.setLastItemTime(lastItemTime);
                        }
                    }
                    publish(type, filtered, more);
                }
            }
        });
    }

    /**
     * Ignores null and already registered subscribers, so each listener is called once per publish
     * or report.
     */
    public void subscribe(ContentSubscriber subscriber) {
        if (subscriber != null && !subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    /**
     * Removing the last subscriber trims every cache. This also happens when the subscriber was
     * never registered and the list was already empty.
     */
    public void unsubscribe(ContentSubscriber subscriber) {
        subscribers.remove(subscriber);
        if (subscribers.isEmpty()) trim();
    }

    /**
     * With cached items for the same category, more=true starts a load given the cached list size
     * (for example 20 after a first page of 20), and more=false republishes the cache without a
     * load. Any other case, including a category change, reloads from scratch.
     */
    public void requestNews(long categoryId, boolean more) {
        ItemCache newsCache = cache.get(NEWS);
        if (newsCache.notEmpty() && newsCache.sameCategory(categoryId)) {
            if (more) {
                LoadNewsTask task = newsTasks.get().withParams(categoryId, newsCache.listCacheSize());
                tokens.put(NEWS, executor.execute(task));
            }
            else publish(NEWS, newsCache.getListCache(), false);
        }
        else loadNewsFromScratch(categoryId);
    }

    /**
     * Same flow as requestNews, on the ARTICLES cache.
     */
    public void requestArticles(long categoryId, boolean more) {
        ItemCache articlesCache = cache.get(ARTICLES);
        if (articlesCache.notEmpty() && articlesCache.sameCategory(categoryId)) {
            if (more) {
                LoadArticlesTask task = articlesTasks.get().withParams(categoryId, articlesCache.listCacheSize());
                tokens.put(ARTICLES, executor.execute(task));
            }
            else publish(ARTICLES, articlesCache.getListCache(), false);
        }
        else loadArticlesFromScratch(categoryId);
    }

    /**
     * Same flow as requestNews for a posts cache; the TribuneTab for the load is derived from the
     * cache type.
     */
    public void requestPosts(CacheType postsCacheType, long categoryId, boolean more) {
        ItemCache postsCache = cache.get(postsCacheType);
        TribuneTab tab = TribuneTab.byCacheType(postsCacheType);
        if (postsCache.notEmpty() && postsCache.sameCategory(categoryId)) {
            if (more) {
                LoadPostsTask task = postsTasks.get().withParams(tab, categoryId, postsCache.listCacheSize());
                tokens.put(postsCacheType, executor.execute(task));
            }
            else publish(postsCacheType, postsCache.getListCache(), false);
        }
        else loadPostsFromScratch(postsCacheType, tab, categoryId);
    }

    /**
     * The cache is reused only when both tagId and mainOnly match. Follow-up pages continue from
     * the last item time recorded by complete rather than from the item count.
     */
    public void requestTagFeed(CacheType tagCacheType, long tagId, boolean mainOnly, boolean more) {
        ItemCache tagFeedCache = cache.get(tagCacheType);
        if (tagFeedCache.notEmpty() && tagFeedCache.sameParams(tagId, mainOnly)) {
            if (more) {
                long fromTime = tagFeedCache.getLastItemTime();
                LoadTagFeedTask task = tagFeedTasks.get().withParams(tagCacheType, tagId, mainOnly, fromTime);
                tokens.put(tagCacheType, executor.execute(task));
            }
            else publish(tagCacheType, tagFeedCache.getListCache(), false);
        }
        else loadTagFeedFromScratch(tagCacheType, tagId, mainOnly);
    }

    /**
     * Reuse requires only the tagId to match, so a change in categotyId or matches alone still
     * republishes or pages the existing cache. Pages continue from the recorded last item time.
     */
    public void requestTeamFeed(
            CacheType tagCacheType,
            long tagId,
            long categotyId,
            TeamInfo.Match[] matches,
            boolean more
    ) {
        ItemCache tagFeedCache = cache.get(tagCacheType);
        if (tagFeedCache.notEmpty() && tagFeedCache.sameParams(tagId)) {
            if (more) {
                long fromTime = tagFeedCache.getLastItemTime();
                LoadTeamFeedTask task = teamFeedTasks.get().withParams(tagCacheType, tagId, fromTime, matches, categotyId);
                tokens.put(tagCacheType, executor.execute(task));
            }
            else publish(tagCacheType, tagFeedCache.getListCache(), false);
        }
        else loadTeamFeedFromScratch(tagCacheType, tagId, categotyId, matches);
    }

    /**
     * Clears the cache only when the category changes; for the same category the old items stay
     * until a successful from-scratch result clears them in complete. The new token replaces any
     * earlier one, so results of earlier loads are ignored.
     */
    public void loadNewsFromScratch(long categoryId) {
        ItemCache newsCache = cache.get(NEWS);
        if (!newsCache.sameCategory(categoryId)) newsCache.clear();
        newsCache.setCategoryId(categoryId);
        Integer t = executor.execute(newsTasks.get().withParams(categoryId, 0));
        tokens.put(NEWS, t);
    }

    public void loadArticlesFromScratch(long categoryId) {
        ItemCache articlesCache = cache.get(ARTICLES);
        if (!articlesCache.sameCategory(categoryId)) articlesCache.clear();
        articlesCache.setCategoryId(categoryId);
        Integer t = executor.execute(articlesTasks.get().withParams(categoryId, 0));
        tokens.put(ARTICLES, t);
    }

    public void loadPostsFromScratch(CacheType postsCacheType, TribuneTab tab, long categoryId) {
        ItemCache postsCache = cache.get(postsCacheType);
        if (!postsCache.sameCategory(categoryId)) postsCache.clear();
        postsCache.setCategoryId(categoryId);
        Integer t = executor.execute(postsTasks.get().withParams(tab, categoryId, 0));
        tokens.put(postsCacheType, t);
    }

    /**
     * Unlike the category loaders, this does not clear the cache; a successful result clears it in
     * complete. 0L is passed as fromTime for this from-scratch load.
     */
    public void loadTagFeedFromScratch(CacheType tagCacheType, long tagId, boolean mainOnly) {
        ItemCache tagFeedCache = cache.get(tagCacheType);
        tagFeedCache.setTagId(tagId);
        tagFeedCache.setMainOnly(mainOnly);
        Integer t = executor.execute(tagFeedTasks.get().withParams(tagCacheType, tagId, mainOnly, 0L));
        tokens.put(tagCacheType, t);
    }

    public void loadTeamFeedFromScratch(
            CacheType tagCacheType,
            long tagId,
            long categotyId,
            TeamInfo.Match[] matches
    ) {
        // Only the tagId is recorded, which matches the single check in requestTeamFeed.
        cache.get(tagCacheType).setTagId(tagId);
        LoadTeamFeedTask task = teamFeedTasks.get().withParams(tagCacheType, tagId, 0L, matches, categotyId);
        Integer t = executor.execute(task);
        tokens.put(tagCacheType, t);
    }

    /**
     * Used both for fresh results and for cache replays, which always pass more=false.
     */
    private void publish(CacheType cacheType, List<Item> items, boolean more) {
        for (ContentSubscriber subscriber : subscribers) subscriber.receiveItems(cacheType, items, more);
    }

    /**
     * Errors go to every subscriber; the cacheType argument lets each one pick the errors it cares
     * about.
     */
    private void report(CacheType cacheType, ContentError error, boolean more) {
        for (ContentSubscriber subscriber : subscribers) subscriber.handleError(cacheType, error, more);
    }

    /**
     * Returns null when no page was saved or when the INDEX cache is empty.
     */
    public IndexPageContainer getIndexPage() {
        return indexPageNotCached() ? null : indexPage;
    }

    /**
     * A page with an empty cache is ignored, leaving the previous page in place. Otherwise a fresh
     * ItemCache sized from the page replaces the INDEX entry, so index items never mix with those
     * of an earlier page.
     */
    public void saveIndexPage(IndexPageContainer indexPage) {
        if (!CollectionUtils.isEmpty(indexPage.getCache())) {
            ItemCache indexCache = new ItemCache(indexPage.size());
            indexCache.filterAndAdd(indexPage.getCache());
            cache.put(INDEX, indexCache);
            this.indexPage = indexPage;
        }
    }

    private boolean indexPageNotCached() {
        return indexPage == null || cache.get(INDEX).isEmpty();
    }

    /**
     * Returns -1 when the type's cache is empty; otherwise the position comes from the cache's own
     * lookup by id.
     */
    public int getCachedItemPosition(CacheType cacheType, long id) {
        return notEmpty(cacheType) ? cache.get(cacheType).getContentPosition(id) : -1;
    }

    public Item getCachedItem(CacheType cacheType, long id) {
        return notEmpty(cacheType) ? cache.get(cacheType).getContentItem(id) : null;
    }

    /**
     * Position overload; both getCachedItem forms return null for an empty cache.
     */
    public Item getCachedItem(CacheType cacheType, int position) {
        return notEmpty(cacheType) ? cache.get(cacheType).getContentItem(position) : null;
    }

    /**
     * Called from unsubscribe once no subscribers remain.
     */
    private void trim() {
        for (ItemCache c : cache.values()) if (c != null) c.trim();
    }

    /**
     * No null check is needed, since every CacheType gets a cache in the constructor and
     * saveIndexPage only replaces one.
     */
    public int contentSize(CacheType cacheType) {
        return cache.get(cacheType).contentCacheSize();
    }

    public boolean hasContent(CacheType cacheType, Item item) {
        ItemCache itemCache = cache.get(cacheType);
        return itemCache != null && itemCache.hasContent(item);
    }

    public boolean hasContent(CacheType cacheType, int position) {
        ItemCache itemCache = cache.get(cacheType);
        return itemCache != null && itemCache.hasContent(position);
    }

    public boolean notEmpty(CacheType cacheType) {
        return cache.get(cacheType) != null && cache.get(cacheType).notEmpty();
    }
}
