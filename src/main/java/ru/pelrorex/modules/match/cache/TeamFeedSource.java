/*
 * Supplies a team's tagged feed as display items by merging network pages, a local cache keyed per
 * tag, and an optional block of team matches. getList uses the cache age to choose the source
 * order. When the cache is fresh it is tried first. Otherwise the server is tried first, and the
 * cache is the fallback on error. appendMatchesToStart puts a section header and match rows in
 * front of the first page, and marks favourites through getFavoriteMatchesIds and
 * loadFavoriteMatchIds. getAllCachedDataParams rebuilds the same cache key format, so both format
 * strings must stay identical.
 */
package ru.pelrorex.modules.match.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.api.sources.ItemsDataSource;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.util.DateTimeUtils;
import ru.pelrorex.modules.core.util.rx.RxUtils;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.api.model.Feed;
import ru.pelrorex.modules.feed.api.model.FeedWrapper;
import ru.pelrorex.modules.feed.cache.FeedCacheManager;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.team.TeamInfo;
import ru.pelrorex.modules.match.ui.builders.CalendarMatchItemBuilder;
import ru.pelrorex.modules.match.ui.items.CalendarSectionItem;
import ru.pelrorex.modules.match.ui.items.team.FeedMatchItem;
import ru.pelrorex.modules.storage.model.feed.FeedCache;
import ru.pelrorex.modules.storage.model.match.Favorite;
import ru.pelrorex.modules.utils.CollectionUtils;

import rx.Observable;

public class TeamFeedSource extends ItemsDataSource<Item, TeamFeedParams> {

    private Context ctx;
    private FeedApi api;
    private FeedCacheManager cacheManager;
    private FeedItemBuilder itemBuilder;
    private FavoritesManager favoritesManager;
    private CalendarMatchItemBuilder calendarBuilder;

    @Inject
    public TeamFeedSource(Context ctx, FeedApi api, FeedItemBuilder itemBuilder, FeedCacheManager cacheManager,
                          FavoritesManager favoritesManager, CalendarMatchItemBuilder calendarBuilder) {
        this.ctx = ctx;
        this.api = api;
        this.itemBuilder = itemBuilder;
        this.cacheManager = cacheManager;
        this.calendarBuilder = calendarBuilder;
        this.favoritesManager = favoritesManager;
    }

    @Override
    public Observable<List<Item>> getList(TeamFeedParams params, boolean force) {
        // Both keys embed the tag id, so tag 42 gives team_feed_cache_42. Each team therefore has
        // its own cached list and its own last-save timestamp.
        String cacheKey = String.format(Locale.US, "team_feed_cache_%d", params.getTagId());
        String lastCacheTimeKey = String.format(Locale.US, "key_team_feed_last_cache_time_%d", params.getTagId());

        // Requests a page of 30 from the last item timestamp onward, unwraps it, and passes it
        // through filterAndCache with the force flag and offset before any items are built.
        Observable<List<Feed>> fromServer = api.getTagFeed(
                params.getTagId(),
                30,
                params.getLastItemTimestamp(),
                FeedApi.typesAll,
                params.getMainOnly(),
                2)
                .map(FeedWrapper::unwrap)
                .map(feeds -> cacheManager.filterAndCache(cacheKey, lastCacheTimeKey, feeds, force, params.getOffset()));

        // Nothing is fetched until something subscribes. In the fresh-cache branch the network is
        // therefore contacted only when the cached page turns out empty.
        Observable<List<Item>> notExpiredOrOfflineItem = fromServer
                .map(itemBuilder::build)
                .map(items -> appendMatchesToStart(items, params));

        // Reads the same window (offset, 30) that the server page uses, so cached and network
        // pages line up.
        Observable<List<Item>> fromDB = cacheManager.readListFromCache(cacheKey, params.getOffset(), 30)
                .map(itemBuilder::build)
                .map(items -> appendMatchesToStart(items, params));

        // A forced request skips the cache age check entirely.
        boolean isDataExpired = force || cacheManager.expired(lastCacheTimeKey);
        if (!isDataExpired) {
            // concat subscribes to fromDB first, and to the server only if needed. first(notEmpty)
            // takes the first non-empty list, so an empty cache page falls through to the network.
            // If both lists are empty, first emits a NoSuchElementException.
            return Observable.concat(fromDB, notExpiredOrOfflineItem)
                    .first(CollectionUtils::notEmpty)
                    .compose(RxUtils.applySchedulers());
        } else {
            // On any server error the cached page is tried instead. switchIfEmpty re-raises the
            // original error when that fallback emits nothing after transformEmptyList.
            return notExpiredOrOfflineItem
                    .compose(RxUtils.applySchedulers())
                    .onErrorResumeNext(error -> fromDB.compose(RxUtils.transformEmptyList()).switchIfEmpty(Observable.error(error)));
        }
    }

    /**
     * Only the first page (offset 0) of a team with matches gets the header and match rows. For
     * example, 3 matches plus 30 feed items give 34 items: the header, 3 match rows, then the
     * feed. Later pages pass through unchanged.
     */
    private List<Item> appendMatchesToStart(List<Item> feedItems, TeamFeedParams params) {
        if (!CollectionUtils.isEmpty(params.getMatches()) && params.getOffset() == 0) {

            // This size only sets the list capacity. The +1 reserves room for the section header.
            int size = CollectionUtils.notEmpty(feedItems) ? feedItems.size() : 0;
            TeamInfo.Match[] teamMatches = params.getMatches();
            List<Item> result = new ArrayList<>(size + teamMatches.length + 1);

            result.add(new CalendarSectionItem(ctx.getString(R.string.actual_games)));

            // Only the last match in the array is checked. If even that one is before today's UTC
            // midnight, no favourites query is made.
            Set<Long> favoriteIds = getFavoriteMatchesIds(teamMatches[teamMatches.length - 1], params.getCategoryId());

            for (TeamInfo.Match match : teamMatches) {
                Long matchId = match.getId();
                FeedMatchItem item = calendarBuilder.buildTeamFeedMatchItem(match);
                item.setFavorite(favoriteIds.contains(matchId));
                result.add(item);
            }

            result.addAll(feedItems);
            return result;

        } else {
            return feedItems;
        }
    }

    /**
     * Match time is in seconds and is scaled to milliseconds before being compared with the start
     * of the current UTC day. An earlier time returns the empty set.
     */
    private Set<Long> getFavoriteMatchesIds(TeamInfo.Match lastLocalMatch, long categoryId) {
        Set<Long> result = new HashSet<>();

        Calendar calendar = DateTimeUtils.startOfCurrentDay(TimeZone.getTimeZone("UTC"));
        long lastMatchTime = lastLocalMatch.getTime() * 1000L;
        if (lastMatchTime < calendar.getTimeInMillis()) return result;

        result = loadFavoriteMatchIds(calendar, categoryId);
        return result;
    }

    /**
     * Collects the object ids of the favourites returned for this category from the day-start time
     * onward. The set makes the membership check per match constant-time and collapses duplicate
     * ids.
     */
    private Set<Long> loadFavoriteMatchIds(Calendar calendar, long categoryId) {
        Set<Long> result = new HashSet<>();
        List<Favorite> all = favoritesManager.getFavorites(1, categoryId, calendar.getTimeInMillis());
        for (Favorite fav : all) {
            result.add(fav.getObjectId());
        }

        return result;
    }

    @Override
    public Observable<Item> getItem(TeamFeedParams params, boolean force) {
        return getList(params, force)
                .flatMapIterable(list -> list)
                .filter(item -> item.getId() == params.getId());
    }

    @Override
    public void update(Item newItem, TeamFeedParams params) {
        //do nothing
    }

    @Override
    public Observable<List<TeamFeedParams>> getAllCachedDataParams(TeamFeedParams startParams) {
        String cacheKey = String.format(Locale.US, "team_feed_cache_%d", startParams.getTagId());

        return Observable
                .fromCallable(() -> cacheManager.queryFeedCacheList(cacheKey, -1, -1))
                .flatMapIterable(caches -> caches)
                .map(cache -> {
                    TeamFeedParams clone = startParams.createClone();
                    clone.setId(cache.getId());
                    clone.setPostId(cache.getPostId());
                    clone.setDocType(DocType.byId(cache.getDocTypeId()));
                    return clone;
                })
                .toList();
    }

}
