/*
 * Loads pages of a tag's feed and builds them into items, as the player and tournament feeds do.
 * On the first page it also puts a header and the entity's matches before the feed items. Each
 * match is marked as a favourite by checking its id against a set loaded from FavoritesManager.
 * That set lives in a field and is refreshed only when the last match starts today or later in
 * UTC, so its value carries over between loads.
 */
package ru.pelrorex.modules.match.repos;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import javax.inject.Inject;

import ru.pelrorex.modules.core.cache.Repository;
import ru.pelrorex.modules.core.db.FavoritesManager;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.util.DateTimeUtils;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.api.model.FeedWrapper;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.team.TeamInfo;
import ru.pelrorex.modules.match.repos.params.TeamFeedParams;
import ru.pelrorex.modules.match.ui.builders.CalendarMatchItemBuilder;
import ru.pelrorex.modules.match.ui.items.CalendarSectionItem;
import ru.pelrorex.modules.match.ui.items.team.FeedMatchItem;
import ru.pelrorex.modules.storage.model.match.Favorite;
import ru.pelrorex.modules.utils.CollectionUtils;

import rx.Observable;

public class TeamFeedRepository extends Repository<Item, TeamFeedParams> {

    private static String[] types = new String[]{"news", "article", "blog", "video"};

    private Context ctx;
    private FeedApi api;
    private FavoritesManager favoritesManager;
    private FeedItemBuilder feedItemBuilder;
    private CalendarMatchItemBuilder calendarBuilder;

    /**
     * Starts as an immutable empty set, so no match counts as a favourite until
     * initFavoritesIfNeed loads real ids.
     */
    private Set<Long> favoriteMatchIds = Collections.emptySet();

    @Inject
    public TeamFeedRepository(Context ctx, FeedApi api, FavoritesManager favManager, FeedItemBuilder feedItemBuilder,
                              CalendarMatchItemBuilder calendarBuilder) {
        // Page size 20, the same value used in the getTagFeed call below.
        super(20);
        this.ctx = ctx;
        this.api = api;
        this.favoritesManager = favManager;
        this.feedItemBuilder = feedItemBuilder;
        this.calendarBuilder = calendarBuilder;
    }

    @Override
    protected Observable<List<Item>> getLoadObservable(TeamFeedParams params, int skip) {
        // The first page (skip 0) asks for timestamp 0; later pages resume from the cache's last
        // item timestamp.
        long timestamp = skip > 0 ? cache.getLastItemTimestamp() : 0;
        // Matches are added only when skip is 0, so later pages carry feed items alone.
        return api.getTagFeed(params.tagId, 20, timestamp, types, 0, 2)
                .map(FeedWrapper::getFeed)
                .map(feed -> feedItemBuilder.build(feed, params.tagId))
                .map(feedItems -> skip == 0 ? appendMatchesToStart(feedItems, params) : feedItems);
    }

    /**
     * Builds the list as one section header, then every match in array order, then the feed items.
     * If the params hold no matches, the feed list is returned unchanged.
     */
    private List<Item> appendMatchesToStart(List<Item> feedItems, TeamFeedParams params) {
        if (CollectionUtils.isEmpty(params.matches)) {
            return feedItems;
        }

        // A null or empty feed counts as length 0 when sizing the list.
        int feedLength = CollectionUtils.notEmpty(feedItems) ? feedItems.size() : 0;
        TeamInfo.Match[] matches = params.matches;
        // The plus one leaves room for the header. For example, 3 matches and 20 feed items give a
        // capacity of 24.
        List<Item> result = new ArrayList<>(matches.length + feedLength + 1);
        result.add(new CalendarSectionItem(ctx.getString(R.string.actual_games)));

        // Only the last element of the array is used to decide whether the favourites need
        // reloading.
        initFavoritesIfNeed(matches[matches.length - 1], params.categoryId);

        for (TeamInfo.Match match : matches) {
            Long id = match.getId();
            FeedMatchItem matchItem = calendarBuilder.buildTeamFeedMatchItem(match);
            // Long ids are compared through the set's equals, so boxing does not affect the
            // lookup.
            matchItem.setFavorite(favoriteMatchIds.contains(id));

            result.add(matchItem);
        }

        result.addAll(feedItems);
        return result;
    }

    /**
     * Reloads favourite ids only if the given match's time is at or after the start of the current
     * UTC day; otherwise the existing set is kept.
     */
    private void initFavoritesIfNeed(TeamInfo.Match lastMatch, long categoryId) {
        Calendar startOfTheDay = DateTimeUtils.startOfCurrentDay(TimeZone.getTimeZone("UTC"));
        // The match time is in seconds and is turned into milliseconds to compare with the
        // Calendar; for example, 90 becomes 90000.
        long lastTime = lastMatch.getTime() * 1000L;
        if (lastTime >= startOfTheDay.getTimeInMillis()) {
            favoriteMatchIds = loadFavoriteMatchIds(startOfTheDay, categoryId);
        }
    }

    /**
     * Collects the object ids of the favourites returned for this category from the start date on;
     * duplicate ids collapse in the HashSet.
     */
    private Set<Long> loadFavoriteMatchIds(Calendar startDate, long categoryId) {
        Set<Long> result = new HashSet<>();
        // The leading 1 is passed through unchanged, and the start date is given in epoch
        // milliseconds.
        List<Favorite> favMatches = favoritesManager
                .getFavorites(1, categoryId, startDate.getTimeInMillis());
        for (Favorite favorite : favMatches) {
            result.add(favorite.getObjectId());
        }

        return result;
    }
}
