/*
 * Builds the calendar list for one tournament season, optionally limited to one month. run fetches
 * the stages and looks at the very last match: it decides whether to load favorite match ids and
 * records whether that match is already among the CalendarManager events. It then flattens the
 * stages into section headers and match items. favoriteMatchIds is shared state, so run must fill
 * it before buildItems, because building each match item reads it.
 */
package ru.pelrorex.modules.match.tasks.tournament;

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
import ru.pelrorex.modules.match.api.model.tournament.TournamentStage;
import ru.pelrorex.modules.match.api.services.TournamentApi;
import ru.pelrorex.modules.match.ui.builders.CalendarMatchItemBuilder;
import ru.pelrorex.modules.match.ui.items.CalendarMatchItem;
import ru.pelrorex.modules.match.ui.items.CalendarSectionItem;
import ru.pelrorex.modules.match.ui.items.SpaceItem;
import ru.pelrorex.modules.storage.model.match.Favorite;
import ru.pelrorex.modules.utils.CollectionUtils;

public class TournamentCalendarTask extends TaskBase<List<Item>> {

	private final TournamentApi api;

	private final CalendarMatchItemBuilder builder;

	private final FavoritesManager favManager;

	private final CalendarManager calendarManager;

	private long tournamentId;

	private int seasonId;

	private Integer month;

	/**
	 * Starts empty so match items can still be built when favorites are not loaded; run replaces
	 * it only when the last match is not in the past.
	 */
	private Set<Long> favoriteMatchIds = Collections.emptySet();

	@Inject
	public TournamentCalendarTask(TournamentApi api, CalendarMatchItemBuilder builder,
								  FavoritesManager favManager, CalendarManager calendarManager) {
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

		TournamentStage.Match match = getLastMatch(stages);
		if (match != null) {
			Calendar startDate = DateTimeUtils.startOfCurrentDay(TimeZone.getTimeZone("UTC"));
			// Match time is in seconds and is scaled to milliseconds to compare with the day
			// start, e.g. 1500 becomes 1500000.
			long lastTime = match.getTime() * 1000L;
			// Favorites are loaded only when the last match falls on or after the start of today
			// in UTC, so a calendar of finished matches skips the lookup.
			if (lastTime >= startDate.getTimeInMillis()) {
				favoriteMatchIds = loadFavoriteMatchIds(startDate);
			}

			// Проверим, находится ли последний матч в событиях календаря
			match.setInCalendar(calendarManager.verifyEvent(match));
		}

		return CollectionUtils.isEmpty(stages) ? Collections.<Item>emptyList() : buildItems(stages);
	}

	private Set<Long> loadFavoriteMatchIds(Calendar startDate) {
		HashSet<Long> result = new HashSet<Long>();
		// The query always uses the football category, cast from long to int, with the start of
		// today passed as the time argument.
		List<Favorite> favMatches = favManager.getFavorites(1, (int) Categories.FOOTBALL.id, startDate.getTimeInMillis());
		for (Favorite favorite : favMatches) {
			result.add(favorite.getObjectId());
		}
		return result;
	}

	private List<Item> buildItems(TournamentStage[] stages) {
		List<Item> items = new ArrayList<Item>();

		for (TournamentStage stage : stages) {
			TournamentStage.Match[] matches = stage.getMatches();
			// A stage without matches adds nothing, not even its header.
			if (!CollectionUtils.isEmpty(matches)) {
				Item stageItem = build(normalize(stage.getStageName()));
				// A spacer is skipped while the list is empty, so the list never opens with one;
				// an unnamed stage with two matches followed by a stage "Final" with one gives
				// match, match, Final header, match.
				if (items.size() > 0 || stageItem != SpaceItem.INSTANCE) {
					items.add(stageItem);
				}

				for (TournamentStage.Match match : matches) {
					items.add(build(match));
				}
			}
		}

		return items;
	}

	private Item build(String stageName) {
		return stageName == null ? SpaceItem.INSTANCE : new CalendarSectionItem(stageName);
	}

	private CalendarMatchItem build(TournamentStage.Match match) {
		CalendarMatchItem item = builder.build(match);
		// The favorite flag is set only on items that show a subscribe button; other items keep
		// what the builder gave them.
		if (item.isShowSubscribeButton()) {
			item.setFavorite(favoriteMatchIds.contains(match.getId()));
		}
		return item;

	}

	/**
	 * Trims the name and maps null or blank to null, so " Group A " becomes "Group A" and "   "
	 * becomes a spacer.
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
	 * Takes only the last match of the last stage; if that stage has no matches, the result is
	 * null even when earlier stages have some.
	 */
	private static TournamentStage.Match getLastMatch(TournamentStage[] stages) {
		TournamentStage.Match match = null;
		if (!CollectionUtils.isEmpty(stages)) {
			TournamentStage stage = stages[stages.length - 1];
			TournamentStage.Match[] matches = stage.getMatches();
			if (!CollectionUtils.isEmpty(matches)) {
				match = matches[matches.length - 1];
			}
		}
		return match;
	}

	public static class Event extends BaseEvent<List<Item>> {}
}
