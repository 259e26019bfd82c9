/*
 * Turns an array of team matches into calendar list items, marking each match that appears among
 * the stored football favorites. A caller sets the matches with withParams, then calls run, which
 * reads only the last match's time. Favorites are queried from the start of the current UTC day,
 * and only when that last time is not earlier. The matches are then handed to the calendar
 * manager, and one item per match is built, in input order, through the item builder. An empty
 * array yields an empty item array without touching any of the managers.
 */
package ru.pelrorex.modules.match.tasks.team;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import javax.inject.Inject;

import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.core.util.DateTimeUtils;
import ru.pelrorex.modules.match.api.model.team.TeamMatch;
import ru.pelrorex.modules.match.ui.builders.TeamMatchItemBuilder;
import ru.pelrorex.modules.match.ui.items.team.TeamCalendarMatchItem;
import ru.pelrorex.modules.storage.model.match.Favorite;

public class BuildTeamCalendarTask extends TaskBase<TeamCalendarMatchItem[]> {
    /**
     * Set by withParams and read by run; run dereferences it, so withParams must be called first
     * with a non-null array.
     */
    private TeamMatch[] matches;

    private final TeamMatchItemBuilder builder;
    private final FavoritesManager favManager;
    private final CalendarManager calendarManager;

    @Inject
    public BuildTeamCalendarTask(FavoritesManager favManager, CalendarManager calendarManager, TeamMatchItemBuilder builder) {
        this.builder = builder;
        this.favManager = favManager;
        this.calendarManager = calendarManager;
    }

    public BuildTeamCalendarTask withParams(TeamMatch[] matches) {
        this.matches = matches;
        return this;
    }

    @Override
    protected BaseEvent<TeamCalendarMatchItem[]> buildEvent() {
        return new BuildTeamCalendarTask.Event();
    }

    @Override
    public TeamCalendarMatchItem[] run(TaskContext context) throws Exception {
        TeamCalendarMatchItem[] items;
        if (matches.length > 0) {
            // The last element alone decides whether favorites are loaded, so the array is
            // expected to be in time order with the latest match last.
            TeamMatch match = matches[matches.length -1];
            Calendar startDate = DateTimeUtils.startOfCurrentDay(TimeZone.getTimeZone("UTC"));
            // The match time is multiplied by 1000L as a long to get milliseconds comparable with
            // Calendar millis, e.g. a time of 90 becomes 90000.
            long lastTime = match.getTime() * 1000L;
            // The empty default lets build call contains unconditionally when no favorites were
            // loaded.
            Set<Long> favoriteMatchIds = Collections.emptySet();
            // favorites only matter if the calendar reaches today or later
            if (lastTime >= startDate.getTimeInMillis()) {
                favoriteMatchIds = loadFavoriteMatchIds(startDate);
            }
            calendarManager.verifyEvents(matches);
            items = build(matches, favoriteMatchIds);
        } else {
            items = new TeamCalendarMatchItem[0];
        }
        return items;
    }

    private Set<Long> loadFavoriteMatchIds(Calendar startDate) {
        HashSet<Long> result = new HashSet<Long>();
        // Requests favorites for the football category starting at the given millis; the long
        // category id is narrowed to int for this call.
        List<Favorite> favMatches = favManager.getFavorites(1, (int)Categories.FOOTBALL.id, startDate.getTimeInMillis());
        for (Favorite favorite : favMatches) {
            // Only object ids are kept, and duplicate ids collapse into one set entry.
            result.add(favorite.getObjectId());
        }
        return result;
    }

    private TeamCalendarMatchItem[] build(TeamMatch[] matches, Set<Long> favoriteMatchIds) {
        // The output has the same length and order as the input, so items[i] always corresponds to
        // matches[i].
        TeamCalendarMatchItem[] items = new TeamCalendarMatchItem[matches.length];
        Long id;
        boolean isFavorite;
        TeamMatch match;
        for (int i = 0; i < matches.length; i++) {
            match = matches[i];
            id = match.getId();
            // The id is a boxed Long, so contains compares it by value against the object ids
            // collected from favorites.
            isFavorite = favoriteMatchIds.contains(id);
            items[i] = builder.build(match, isFavorite);
        }
        return items;
    }

    public static class Event extends BaseEvent<TeamCalendarMatchItem[]> {
    }
}
