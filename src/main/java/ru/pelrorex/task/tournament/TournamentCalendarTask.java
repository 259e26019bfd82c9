/*
 * Loads one season's match calendar for a tournament and flattens it into UI items: a section
 * header or spacer for each stage, followed by that stage's match rows. run fetches the stages and
 * looks at the last match of the last stage. Only when that match starts no earlier than the start
 * of the current UTC day does it load favorite ids and, if calendar permission is granted,
 * calendar event ids. Both sets live in fields that build(Match) reads while marking rows, so they
 * are filled before buildItems runs.
 */
package ru.pelrorex.task.tournament;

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

import ru.pelrorex.api.ApiHelper;
import ru.pelrorex.api.TournamentApi;
import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.api.model.tournament.TournamentStage;
import ru.pelrorex.api.model.tournament.TournamentStage.Match;
import ru.pelrorex.domain.manager.CalendarManager;
import ru.pelrorex.domain.manager.FavoritesManager;
import ru.pelrorex.domain.model.Favorite;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.builders.CalendarMatchItemBuilder;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.SpaceItem;
import ru.pelrorex.ui.items.calendar.CalendarMatchItem;
import ru.pelrorex.ui.items.calendar.CalendarSectionItem;
import ru.pelrorex.ui.util.DateTimeUtils;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.PermissionUtils;

public class TournamentCalendarTask extends TaskBase<List<Item>> {

    private final TournamentApi api;
    private final CalendarMatchItemBuilder builder;
    private final FavoritesManager favManager;
    private final CalendarManager calendarManager;
    private final Context context;

    /**
     * Request parameters, which withParams must set before run. month is boxed, so it can be null,
     * and it is passed to the API as is.
     */
    private long tournamentId;
    private int seasonId;
    private Integer month;

    /**
     * Both sets start empty and are only replaced inside run's date check. In a season whose last
     * match is already past, every row keeps its favorite and calendar flags false.
     */
    private Set<Long> favoriteMatchIds = Collections.emptySet();
    private Set<Long> calendarMatchIds = Collections.emptySet();

    @Inject
    public TournamentCalendarTask(Context context, TournamentApi api, CalendarMatchItemBuilder builder, FavoritesManager favManager,
                                  CalendarManager calendarManager) {
        this.context = context;
        this.api = api;
        this.builder = builder;
        this.favManager = favManager;
        this.calendarManager = calendarManager;
    }

    public TournamentCalendarTask withParams(long tournamentId, int seasonId, Integer month) {
        this.tournamentId = tournamentId;
        this.seasonId = seasonId;
        this.month = month;
        return this;
    }

    @Override
    protected BaseEvent<List<Item>> buildEvent() {
        return new Event();
    }

    @Override
    public List<Item> run(TaskContext taskContext) throws Exception {
        TournamentStage[] stages = ApiHelper.execute(api.getCalendar(tournamentId, seasonId, month));

        Match lastMatch = getLastMatch(stages);
        if (lastMatch != null) {
            Calendar startDate = DateTimeUtils.startOfCurrentDay(TimeZone.getTimeZone("UTC"));

            // Match time is in seconds while the Calendar value is in milliseconds, hence the
            // multiplication.
            long lastMatchTime = lastMatch.getTime() * 1000L;

            // Only the last match is checked: if even it started before today's UTC midnight, both
            // lookups are skipped.
            if (lastMatchTime >= startDate.getTimeInMillis()) {
                favoriteMatchIds = loadFavoriteMatchIds(startDate);

                if (PermissionUtils.hasCalendarPermission(context)) {
                    calendarMatchIds = loadCalendarMatchIds(startDate);
                }
            }
        }

        return CollectionUtils.isEmpty(stages) ? Collections.<Item>emptyList() : buildItems(stages);
    }

    // Loads ids of all calendar events within one year from the start date
    private Set<Long> loadCalendarMatchIds(Calendar startDate) {
        Calendar endDate = DateTimeUtils.addYears(startDate, 1);

        // The event ids are boxed into a set that build(Match) tests directly against match ids.
        long[] ids = calendarManager.getEventIds(startDate.getTimeInMillis(), endDate.getTimeInMillis());
        Long[] boxedIds = CollectionUtils.box(ids);
        return new HashSet<>(Arrays.asList(boxedIds));
    }

    private Set<Long> loadFavoriteMatchIds(Calendar startDate) {
        HashSet<Long> result = new HashSet<>();

        // Favorites are requested with the FOOTBALL category id and the start date in
        // milliseconds. Each favorite's object id becomes one entry, and duplicates collapse in
        // the set.
        List<Favorite> favMatches = favManager.getFavorites(1, (int) Categories.FOOTBALL.id,
                startDate.getTimeInMillis());
        for (Favorite favorite : favMatches) {
            result.add(favorite.getObjectId());
        }

        return result;
    }

    /**
     * Stages without matches add nothing. Example: stages named null (2 matches), " Final " (1
     * match) and "Cup" (no matches) give [match, match, section "Final", match]. The unnamed first
     * stage adds no spacer because the list is still empty.
     */
    private List<Item> buildItems(TournamentStage[] stages) {
        List<Item> items = new ArrayList<>();
        for (TournamentStage stage : stages) {
            Match[] matches = stage.getMatches();
            if (!CollectionUtils.isEmpty(matches)) {
                Item stageItem = build(normalize(stage.getName()));
                // A spacer is dropped only when it would be the first item; a section header is
                // always added.
                if (items.size() > 0 || stageItem != SpaceItem.INSTANCE) {
                    items.add(stageItem);
                }
                for (Match match : matches) {
                    items.add(build(match));
                }
            }
        }
        return items;
    }

    private Item build(String stageName) {
        // A null name maps to the shared SpaceItem instance, and normalize also returns null for
        // blank names.
        return stageName == null ? SpaceItem.INSTANCE : new CalendarSectionItem(stageName);
    }

    private CalendarMatchItem build(Match match) {
        CalendarMatchItem item = builder.build(match);
        if (item.isShowSubscribeButton()) {
            item.setFavorite(favoriteMatchIds.contains(match.getId()));
        }
        if (item.isShowCalendarButton()) {
            item.setHasCalendarEvent(calendarMatchIds.contains(match.getId()));
        }
        return item;
    }

    /**
     * Trims the value and turns an empty result into null, so " " and null both mean no stage
     * name.
     */
    private static String normalize(String value) {
        String result = null;
        if (value != null) {
            result = value.trim();
            if (result.isEmpty()) {
                result = null;
            }
        }
        return result;
    }

    /**
     * Returns the final match of the final stage. It returns null when there are no stages or that
     * stage has no matches, even if earlier stages do.
     */
    private static Match getLastMatch(TournamentStage[] stages) {
        Match match = null;
        if (!CollectionUtils.isEmpty(stages)) {
            TournamentStage stage = stages[stages.length - 1];

            Match[] matches = stage.getMatches();
            if (!CollectionUtils.isEmpty(matches)) {
                match = matches[matches.length - 1];
            }
        }
        return match;
    }

    public static class Event extends BaseEvent<List<Item>> {
    }
}
