/*
 * Fetches a tournament's calendar for a season and an optional month, and turns it into a flat
 * list of section headers and match rows. withParams must be called before run, because run passes
 * the stored tournament, season and month straight to the API call. run looks only at the last
 * match of the last stage. If that match starts today (UTC) or later, run loads the ids of
 * favorite football matches from the start of today into favoriteMatchIds. buildItems then reads
 * that set while it builds each row. The task keeps this per-request state in fields.
 */
package ru.pelrorex.modules.match.legacy.tasks.tournament;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.util.DateTimeUtils;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.legacy.api.model.BaseMatch;
import ru.pelrorex.modules.match.legacy.api.model.tournament.TournamentStage;
import ru.pelrorex.modules.match.legacy.api.services.LegacyTournamentApi;
import ru.pelrorex.modules.match.legacy.ui.builders.CalendarMatchItemBuilder;
import ru.pelrorex.modules.match.legacy.ui.items.LegacyCalendarMatchItem;
import ru.pelrorex.modules.match.legacy.ui.items.SpaceItem;
import ru.pelrorex.modules.match.ui.items.calendar.CalendarSectionItem;
import ru.pelrorex.modules.storage.model.match.Favorite;

public class TournamentCalendarTask extends TaskBase<List<Item>> {
    private long tournamentId;
    private int seasonId;
    private Integer month;
    /**
     * Starts empty, so no row is marked favorite unless run replaced it. It is replaced only when
     * the last match is not before today.
     */
    private Set<Long> favoriteMatchIds = Collections.emptySet();

    private final LegacyTournamentApi api;
    private final CalendarMatchItemBuilder builder;
    private final FavoritesManager favManager;
    private final CalendarManager calendarManager;

    @Inject
    public TournamentCalendarTask(
            LegacyTournamentApi api,
            CalendarMatchItemBuilder builder,
            FavoritesManager favManager,
            CalendarManager calendarManager
    ) {
        this.api = api;
        this.builder = builder;
        this.favManager = favManager;
        this.calendarManager = calendarManager;
    }

    /**
     * month may be null and is passed to the API as it is. Returns this so the call can be
     * chained.
     */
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
    public List<Item> run(TaskContext context) throws Exception {
        // stages may come back null or empty. getLastMatch and the check at the end of run both
        // handle that.
        final TournamentStage[] stages = ApiHelper.execute(api.getCalendar(tournamentId, seasonId, month));
        final BaseMatch match = getLastMatch(stages);

        if (match != null) {
            final Calendar todayStartInUtc = DateTimeUtils.startOfCurrentDay(TimeZone.getTimeZone("UTC"));
            // getTime is treated as seconds and scaled to milliseconds. For example, 1,700,000,000
            // becomes 1,700,000,000,000 ms before it is compared with the start of today in UTC.
            if (match.getTime() * 1000L >= todayStartInUtc.getTimeInMillis()) {
                favoriteMatchIds = loadFavoriteMatchIds(todayStartInUtc);
            }
            // Only this last match gets its calendar flag. The flag is set whether or not
            // favorites were loaded.
            match.setInCalendar(calendarManager.verifyEvent(match));
        }

        // Null or empty stages give an empty list rather than building items.
        return CollectionUtils.emptyOrNull(stages) ? Collections.emptyList() : buildItems(stages);
    }

    /**
     * A blocking query for favorites in the football category from the given time in milliseconds.
     * It keeps only their object ids, so a duplicate favorite collapses to one entry.
     */
    private Set<Long> loadFavoriteMatchIds(Calendar startDate) {
        final Set<Long> ids = new HashSet<>();
        for (Favorite f : favManager.getMatchesBlocking(startDate.getTimeInMillis(), Categories.FOOTBALL.id)) {
            ids.add(f.getObjectId());
        }
        return ids;
    }

    private List<Item> buildItems(TournamentStage[] stages) {
        final List<Item> items = new ArrayList<>();
        for (TournamentStage stage : stages) {
            final TournamentStage.Match[] matches = stage.getMatches();
            if (!CollectionUtils.emptyOrNull(matches)) {
                // A stage name that is null or blank after trimming becomes a spacer instead of a
                // section header.
                final Item section = build(normalize(stage.getStageName()));
                // A spacer is dropped only when it would be the first item, so the list never
                // opens with a spacer. For stages [blank, "Final"], the first stage contributes
                // only its matches, then the "Final" header follows. Stages with no matches add
                // nothing, not even a header.
                if (items.size() > 0 || section != SpaceItem.INSTANCE) {
                    items.add(section);
                }
                for (TournamentStage.Match match : matches) {
                    items.add(build(match));
                }
            }
        }
        return items;
    }

    private Item build(String headerText) {
        // A null header maps to the shared SpaceItem instance. buildItems relies on this when it
        // compares by reference.
        return headerText == null ? SpaceItem.INSTANCE : new CalendarSectionItem(headerText);
    }

    private LegacyCalendarMatchItem build(TournamentStage.Match match) {
        final LegacyCalendarMatchItem item = builder.build(match);
        // The favorite flag is set only on rows that show a subscribe button. Other rows keep
        // whatever builder.build gave them.
        if (item.isShowSubscribeButton()) {
            item.setFavorite(favoriteMatchIds.contains(match.getId()));
        }
        return item;
    }

    /**
     * Trims the name and turns an empty result into null. " Group A " becomes "Group A", and "   "
     * becomes null.
     */
    private static String normalize(String headerText) {
        if (headerText != null) {
            headerText = headerText.trim();
            if (headerText.isEmpty()) {
                headerText = null;
            }
        }
        return headerText;
    }

    /**
     * Returns null when there are no stages or the last stage has no matches, even if earlier
     * stages have matches.
     */
    private static TournamentStage.Match getLastMatch(TournamentStage[] stages) {
        TournamentStage.Match match = null;
        if (!CollectionUtils.emptyOrNull(stages)) {
            final TournamentStage.Match[] matches = stages[stages.length - 1].getMatches();
            if (!CollectionUtils.emptyOrNull(matches)) {
                match = matches[matches.length - 1];
            }
        }
        return match;
    }

    /**
     * Event type returned by buildEvent for this task's result. It adds no members.
     */
    public static class Event extends BaseEvent<List<Item>> {
    }
}
