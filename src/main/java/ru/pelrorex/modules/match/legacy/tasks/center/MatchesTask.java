/*
 * Loads one category's matches for a set of tournaments on a given date, marks favourites, and
 * posts the results per tournament through the task context instead of returning them. withParams
 * must be called before run. run fetches DTOs through MatchApi, groups them by tournament,
 * converts and sorts each group with toMatches, and posts one Event per requested id. A failure
 * posts a single Event carrying the error.
 */
package ru.pelrorex.modules.match.legacy.tasks.center;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.tasks.ITask;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.legacy.api.model.Match;
import ru.pelrorex.modules.match.legacy.api.model.MatchDTO;
import ru.pelrorex.modules.match.legacy.api.services.MatchApi;
import ru.pelrorex.modules.match.legacy.ui.builders.MatchBuilder;
import ru.pelrorex.modules.storage.model.match.TagType;

public class MatchesTask implements ITask<List<Match>> {
	private long categoryId;
	private long[] tournamentIds;
	private Date date;
	private final Match.Comparator comparator = new Match.Comparator();
	private final MatchApi api;
	private final MatchBuilder builder;
	private final FavoritesManager favManager;
	
	@Inject
	public MatchesTask(MatchApi api, FavoritesManager favManager, MatchBuilder builder) {
		this.api = api;
		this.builder = builder;
		this.favManager = favManager;
	}
	
	/**
	 * Must be called before run: run reads tournamentIds directly, so it needs a non-null array
	 * with at least one id. date is both sent to the server and stamped on every posted Event.
	 */
	public MatchesTask withParams(long categoryId, long[] tournamentIds, Date date) {
		this.tournamentIds = tournamentIds;
		this.categoryId = categoryId;
		this.date = date; 
		return this;
	}

	@Override
	public List<Match> run(TaskContext context) throws Exception {
		// requests matches to server
		MatchDTO[] dtos = api.getByTournaments(categoryId, tournamentIds, date);
		// A null answer is treated as no matches, so each requested tournament still gets an event
		// with an empty list.
		if (null == dtos)
			dtos = new MatchDTO[0];
		final Map<Long, List<MatchDTO>> matches;
		final long[] ids = tournamentIds;
		// converts matches entities to matches map
		if (ids.length > 1) {
			matches = groupByTournament(dtos);
		}
		else {
			// With a single requested id, every returned DTO is filed under that id without
			// checking the DTO's own tournament id.
			matches = Collections.singletonMap(ids[0], (List<MatchDTO>) Arrays.asList(dtos));
		}
		// creates event for each requested tournament
		for (long tournamentId : ids) {
			List<Match> matchList = Collections.emptyList();
			List<MatchDTO> dtoList = matches.get(tournamentId);
			if (!CollectionUtils.emptyOrNull(dtoList)) {
				matchList = toMatches(dtoList);
				Collections.sort(matchList, comparator);
			}

			Event event = newEvent(tournamentId);
			event.setValue(matchList);
			context.post(event);
		}

		// The results travel in the events, so the return value is null and onSuccess has nothing
		// to do.
		return null;
	}
	
	@Override
	public void onFailure(TaskContext context, Throwable error) {
		// The failure event uses tournament id -1 rather than a requested id, so listeners get one
		// error event for the whole request.
		Event event = newEvent(-1);
		event.setThrowable(error);
		context.post(event);
	}
	
	@Override
	public void onSuccess(TaskContext context, List<Match> value) {
		// method is not supposed to be called
		// event posted in run method
	}
	
	private Event newEvent(long tournamentId) {
		return new Event(date, tournamentId);
	}
	
	private Map<Long, List<MatchDTO>> groupByTournament(MatchDTO[] dtos) {
		Map<Long, List<MatchDTO>> map = new HashMap<>();
		for (MatchDTO m : dtos) {
			Long tourId = m.getTournamentId();
			List<MatchDTO> list = map.get(tourId);
			if (null == list) {
				list = new ArrayList<>(10);
				map.put(tourId, list);
			}
			
			list.add(m);
		}
		return map;
	}
	
	private List<Match> toMatches(List<MatchDTO> dtos) {
		List<Match> matches = new ArrayList<>(dtos.size());
		
		// Favourite ids are read with blocking calls on each conversion. They are sorted so the
		// lookups below can use binary search, which gives undefined results on unsorted arrays.
		long[] matchFavIds = CollectionUtils.toArray(favManager.getMatchIdsBlocking(categoryId, null));
		long[] teamFavIds = CollectionUtils.toArray(favManager.getTagIdsBlocking(TagType.TEAM, categoryId));
		long[] tourFavIds = CollectionUtils.toArray(favManager.getTagIdsBlocking(TagType.TOURNAMENT, categoryId));
		Arrays.sort(tourFavIds);
		Arrays.sort(matchFavIds);
		Arrays.sort(teamFavIds);
		
		Calendar left = Calendar.getInstance();
		left.setTime(date);
		Calendar right = Calendar.getInstance();
		for (MatchDTO dto : dtos) {
			right.setTimeInMillis(dto.getTime() * 1000L);
			Match match = builder.build(dto);
			// DTOs the builder cannot turn into a Match are skipped, so the list may be shorter
			// than dtos.
			if (null == match)
				continue;
			
			// ---------------------------------------------------
			// checks if match in favorite
			int i = Arrays.binarySearch(matchFavIds, match.getId());
			match.setFavorite(i >= 0);
			// checks if tournament in favorite
			Match.Tournament tournament = match.getTournament();
			i = Arrays.binarySearch(tourFavIds, tournament.getId());
			tournament.setFavorite(i >= 0);
			// checks if team (home, guest) in favorite
			Match.Team home = match.getHomeTeam();
			Match.Team guest = match.getGuestTeam();
			i = Arrays.binarySearch(teamFavIds, home.getTagId());
			home.setFavorite(i >= 0);
			i = Arrays.binarySearch(teamFavIds, guest.getTagId());
			guest.setFavorite(i >= 0);

			matches.add(match);
		}
		
		return matches;
	}
	
	public static class Event extends BaseEvent<List<Match>> {
		public final Date date;
		public final long tournamentId;
		
		public Event(Date date, long tournamentId) {
			this.date = date;
			this.tournamentId = tournamentId;
		}
	}
}
