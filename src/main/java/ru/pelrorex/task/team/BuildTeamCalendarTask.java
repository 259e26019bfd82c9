/*
 * Turns a team's matches into calendar rows, marking each as favorite or as already added to the
 * device calendar. run decides from the last match in the array whether to look those up. If so,
 * it loads favorite ids from FavoritesManager and, only with calendar permission, event ids from
 * CalendarManager, both from the start of the current UTC day. build then gives every match its
 * two flags through TeamMatchItemBuilder; withParams must set matches first.
 */
package ru.pelrorex.task.team;

import android.content.Context;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import javax.inject.Inject;

import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.api.model.team.TeamMatch;
import ru.pelrorex.domain.manager.CalendarManager;
import ru.pelrorex.domain.manager.FavoritesManager;
import ru.pelrorex.domain.model.Favorite;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.builders.TeamMatchItemBuilder;
import ru.pelrorex.ui.items.team.TeamCalendarMatchItem;
import ru.pelrorex.ui.util.DateTimeUtils;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.PermissionUtils;

public class BuildTeamCalendarTask extends TaskBase<TeamCalendarMatchItem[]> {
    private TeamMatch[] matches;

    /**
     * Android context kept for the permission check; run's TaskContext parameter shadows it, hence
     * this.context there.
     */
    private final Context context;
    private final FavoritesManager favManager;
    private final CalendarManager calendarManager;
    private final TeamMatchItemBuilder builder;

    @Inject
    public BuildTeamCalendarTask(final Context context, FavoritesManager favManager,
            CalendarManager calendarManager, TeamMatchItemBuilder builder) {
        this.context = context;
        this.favManager = favManager;
        this.calendarManager = calendarManager;
        this.builder = builder;
    }

    public BuildTeamCalendarTask withParams(TeamMatch[] matches) {
        this.matches = matches;

        return this;
    }

    @Override
    protected BaseEvent<TeamCalendarMatchItem[]> buildEvent() {
        return new Event();
    }

    @Override
    public TeamCalendarMatchItem[] run(TaskContext context) throws Exception {
        TeamCalendarMatchItem[] items;

        if (matches.length > 0) {
            // Only the last element is checked: if it is earlier than the start of today, the
            // lookups are skipped and both sets stay empty, so every row is built with both flags
            // false.
            TeamMatch match = matches[matches.length - 1];

            Calendar startDate = DateTimeUtils.startOfCurrentDay(TimeZone.getTimeZone("UTC"));
            // Match time is in seconds and is scaled to milliseconds before comparing, e.g. 86400
            // becomes 86400000; the 1000L literal makes the multiplication happen in long.
            boolean isPast = match.getTime() * 1000L < startDate.getTimeInMillis();

            Set<Long> favoriteMatchIds = Collections.emptySet();
            Set<Long> calendarMatchIds = Collections.emptySet();

            if (!isPast) {
                favoriteMatchIds = loadFavoriteMatchIds(startDate);

                if (PermissionUtils.hasCalendarPermission(this.context)) {
                    calendarMatchIds = loadCalendarMatchIds(startDate);
                }
            }

            items = build(matches, favoriteMatchIds, calendarMatchIds);
        }
        else {
            // An empty input gives an empty array, not null, and skips the favorite and calendar
            // lookups.
            items = new TeamCalendarMatchItem[0];
        }

        return items;
    }

    private Set<Long> loadFavoriteMatchIds(Calendar startDate) {
        Set<Long> result = new HashSet<>();

        // Takes football favorites from the start date on; each favorite's object id is treated as
        // a match id.
        List<Favorite> favMatches = favManager.getFavorites(
                1,
                (int)Categories.FOOTBALL.id,
                startDate.getTimeInMillis());

        for (Favorite favorite : favMatches) {
            result.add(favorite.getObjectId());
        }

        return result;
    }

    private Set<Long> loadCalendarMatchIds(Calendar fromDay) {
        // The calendar search spans one year from fromDay, so events further out are not found and
        // their matches get hasCalendarEvent false.
        Calendar toDay = DateTimeUtils.addYears(fromDay, 1);
        long[] ids = calendarManager.getEventIds(fromDay.getTimeInMillis(), toDay.getTimeInMillis());

        // Boxed so the ids can fill a Set<Long> that build checks against boxed match ids.
        Long[] boxedIds = CollectionUtils.box(ids);

        return new HashSet<>(Arrays.asList(boxedIds));
    }

    private TeamCalendarMatchItem[] build(TeamMatch[] matches, Set<Long> favoriteMatchIds,
                                          Set<Long> calendarMatchIds
    ) {
        // The output is index-aligned with the input: row i is built from matches[i].
        TeamCalendarMatchItem[] items = new TeamCalendarMatchItem[matches.length];

        for (int i = 0; i < matches.length; i++) {
            TeamMatch match = matches[i];
            Long id = match.getId();

            boolean isFavorite = favoriteMatchIds.contains(id);
            boolean hasCalendarEvent = calendarMatchIds.contains(id);

            items[i] = builder.build(match, isFavorite, hasCalendarEvent);
        }

        return items;
    }

    public static class Event extends BaseEvent<TeamCalendarMatchItem[]> {}
}
