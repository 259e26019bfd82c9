/*
 * Extends the tag feed load for a team page. run first loads the tag feed through the parent, then
 * builds a list of one calendar section header, one item per team match and finally the feed
 * items. Each match item is flagged as a favorite and as having a calendar event by looking up its
 * id in two id sets. Those sets are filled from FavoritesManager and CalendarManager only when the
 * last match falls on or after the start of the current UTC day.
 */
package ru.pelrorex.task.feed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import javax.inject.Inject;

import ru.pelrorex.R;
import ru.pelrorex.api.SportsApi;
import ru.pelrorex.api.model.team.TeamInfo;
import ru.pelrorex.api.params.CacheType;
import ru.pelrorex.domain.manager.CalendarManager;
import ru.pelrorex.domain.manager.FavoritesManager;
import ru.pelrorex.domain.model.Favorite;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.builders.CalendarMatchItemBuilder;
import ru.pelrorex.ui.builders.feed.FeedItemBuilder;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.calendar.CalendarSectionItem;
import ru.pelrorex.ui.items.team.TeamFeedMatchItem;
import ru.pelrorex.ui.util.DateTimeUtils;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.PermissionUtils;

public class LoadTeamFeedTask extends LoadTagFeedTask {


    /**
     * Both sets start empty so lookups still work when loading is skipped; once loaded, they stay
     * on this instance.
     */
    private Set<Long> calendarMatchIds = Collections.emptySet();
    private Set<Long> favoriteMatchIds = Collections.emptySet();

    private CalendarManager calendarManager;
    private FavoritesManager favoritesManager;

    private TeamInfo.Match[] matches;

    private long categoryId;

    private CalendarMatchItemBuilder calendarBuilder;

    @Inject
    public LoadTeamFeedTask(final Context ctx, final SportsApi api, final FeedItemBuilder feedItemBuilder, final CalendarManager calendarManager, final FavoritesManager favoritesManager, final CalendarMatchItemBuilder calendarBuilder) {
        super(ctx, api, feedItemBuilder);
        this.calendarManager = calendarManager;
        this.calendarBuilder = calendarBuilder;
        this.favoritesManager = favoritesManager;
    }

    public LoadTeamFeedTask withParams(final CacheType cacheType, long tagId, long fromTime, TeamInfo.Match[] matches, long categoryId) {
        // The team feed always requests with mainOnly set to false.
        super.withParams(cacheType, tagId, false, fromTime);
        this.categoryId = categoryId;
        this.matches = matches;

        return this;
    }

    @Override
    public List<Item> run(final TaskContext context) throws Exception {
        List<Item> feedItems = super.run(context);

        int feedLength = CollectionUtils.notEmpty(feedItems) ? feedItems.size() : 0;
        // The capacity counts the header, every match and every feed item.
        List<Item> result = new ArrayList<>(matches.length + feedLength + 1);

        result.add(new CalendarSectionItem(ctx.getString(R.string.team_feed_calendar_section_title)));
        // Only the last match is checked, so matches must be non-empty: an empty array gives index
        // -1 and throws ArrayIndexOutOfBoundsException.
        initSetsIfNeed(matches[matches.length -1]);

        for (final TeamInfo.Match match : matches) {
            Long calendarId = match.getId();
            TeamFeedMatchItem matchItem = calendarBuilder.buildTeamFeedMatchItem(match);
            matchItem.setFavorite(favoriteMatchIds.contains(calendarId));
            matchItem.setHasCalendarEvent(calendarMatchIds.contains(calendarId));
            result.add(matchItem);
        }

        // Feed items come after the matches; super.run returns either an empty list or a filled
        // one, never null, so there is always a list to add.
        result.addAll(feedItems);

        return result;
    }

    private void initSetsIfNeed(final TeamInfo.Match lastMatch) {
        Calendar startOfTheDay = DateTimeUtils.startOfCurrentDay(TimeZone.getTimeZone("UTC"));
        // Match time is in seconds
        long lastTime = lastMatch.getTime() * 1000L;

        // Example: a last match at 1700000000 s becomes 1700000000000 ms; if that is before
        // today's UTC midnight, no set is loaded and every match shows as neither favorite nor in
        // the calendar.
        if(lastTime >= startOfTheDay.getTimeInMillis()) {
            favoriteMatchIds = loadFavoriteMatchIds(startOfTheDay);
            // Without calendar permission the calendar set stays empty, so no match is marked as
            // having an event.
            if (PermissionUtils.hasCalendarPermission(ctx)) {
                calendarMatchIds = loadCalendarMatchIds(startOfTheDay);
            }
        }
    }

    private Set<Long> loadFavoriteMatchIds(final Calendar startDate) {
        Set<Long> result = new HashSet<>();

        // Favorites are read from the start of the current UTC day on, within this task's
        // category; their object ids are then compared with the match ids.
        List<Favorite> favMatches = favoritesManager.getFavorites(1, categoryId, startDate.getTimeInMillis());
        for(Favorite favorite : favMatches) {
            result.add(favorite.getObjectId());
        }

        return result;
    }

    private Set<Long> loadCalendarMatchIds(final Calendar fromDay) {
        // Event ids are looked up in a window of one year that starts at the start of the current
        // day.
        Calendar toDay = DateTimeUtils.addYears(fromDay, 1);
        long[] ids = calendarManager.getEventIds(fromDay.getTimeInMillis(), toDay.getTimeInMillis());
        Long[] boxedIds = CollectionUtils.box(ids);

        return new HashSet<>(Arrays.asList(boxedIds));
    }
}
