/*
 * Turns a team's array of matches into calendar items, each marked as favorite or not. withParams
 * stores the matches. run looks at the time of the last match and queries favorites only when that
 * match falls on or after the start of today in UTC; otherwise every item is built as
 * non-favorite. build then maps each match to one item, keeping the same order, through the item
 * builder.
 */
package ru.pelrorex.modules.match.legacy.tasks.team;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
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
import ru.pelrorex.modules.match.legacy.api.model.BaseMatch;
import ru.pelrorex.modules.match.api.model.team.TeamMatch;
import ru.pelrorex.modules.match.legacy.ui.builders.TeamMatchItemBuilder;
import ru.pelrorex.modules.match.legacy.ui.items.team.TeamCalendarMatchItem;
import ru.pelrorex.modules.storage.model.match.Favorite;

/**
 * Создание списка календаря матчей
 */
public class BuildTeamCalendarTask extends TaskBase<TeamCalendarMatchItem[]> {

	private final FavoritesManager favManager;
	private final TeamMatchItemBuilder builder;

	/**
	 * Must be set by withParams with a non-null array before run, because run reads its length
	 * directly.
	 */
	private TeamMatch[] matches;

	@Inject
	public BuildTeamCalendarTask(FavoritesManager favManager,
								 CalendarManager calendarManager,
								 TeamMatchItemBuilder builder) {
		this.builder = builder;
		this.favManager = favManager;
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
	public TeamCalendarMatchItem[] run(TaskContext taskContext) throws Exception {
		
		int matchNum = matches.length;
		// An empty array gives an empty item array without touching favorites.
		if (matchNum > 0) {

			// Only the last element decides whether favorites are loaded; no other element's time
			// is checked.
			BaseMatch latestMatch = matches[matchNum - 1];
			Calendar now = DateTimeUtils.startOfCurrentDay(TimeZone.getTimeZone("UTC"));
			
			Set<Long> favIds = Collections.emptySet();
			// The match time is read as seconds and scaled to milliseconds before it is compared
			// with the start of the day; for example, 90 becomes 90000.
			long latestMatchMSec = latestMatch.getTime() * 1000L;
			if (latestMatchMSec >= now.getTimeInMillis()) {
				favIds = loadFavoriteMatchIds(now);
			}
			
			return build(matches, favIds);
		} else {
			return new TeamCalendarMatchItem[0];
		}
	}
	
	/**
	 * Collects the object ids of the football match favorites that the manager returns for the
	 * given start-of-day time. Duplicate ids collapse in the set.
	 */
	private Set<Long> loadFavoriteMatchIds(Calendar now) {
		Set<Long> ids = new HashSet<>();
		for (Favorite fav : favManager.getFavorites(Favorite.TYPE_MATCH, (int)Categories.FOOTBALL.id, now.getTimeInMillis())) {
			ids.add(fav.getObjectId());
		}
		return ids;
	}
	
	private TeamCalendarMatchItem[] build(TeamMatch[] matches, Set<Long> favIds) {
		TeamCalendarMatchItem[] result = new TeamCalendarMatchItem[matches.length];
		for (int i = 0; i < matches.length; ++i) {
			TeamMatch match = matches[i];
			// Any match id missing from the set gives a non-favorite item. With the empty default
			// set, every item is non-favorite.
			boolean isFavorite = favIds.contains(match.getId());
			result[i] = builder.build(match, isFavorite);
		}
		return result;
	}

	public static class Event extends BaseEvent<TeamCalendarMatchItem[]> {}

}
