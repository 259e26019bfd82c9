/*
 * Collects the replies of the favorite subtasks and, once all have reported, merges them into one
 * list of matches for the requested day and posts it as a FavoriteMatchesTask.Event. withParams
 * sets the day and how many replies to wait for, and each subtask calls call once. The last call
 * builds each match once by id and marks it, its teams or its tournament as favorites. It then
 * sorts the list and posts it.
 */
package ru.pelrorex.modules.match.legacy.tasks.center;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.pelrorex.modules.core.events.EventManager;
import ru.pelrorex.modules.core.util.DateTimeUtils;
import ru.pelrorex.modules.match.legacy.api.model.Match;
import ru.pelrorex.modules.match.legacy.api.model.MatchDTO;
import ru.pelrorex.modules.match.legacy.ui.builders.MatchBuilder;

class FavoritesPostAction {

	private final EventManager eventManager;

	private final MatchBuilder matchBuilder;

	private List<Progress> progressList = new ArrayList<>();

	private Date date;
	private int countdown;

	public FavoritesPostAction(EventManager eventManager, MatchBuilder matchBuilder) {
		this.eventManager = eventManager;
		this.matchBuilder = matchBuilder;
	}

	public FavoritesPostAction withParams(Date date, int countdown) {
		this.date = date;
		this.countdown = countdown;
		return this;
	}

	public void call(Progress progress) {
		boolean execute = false;
		// Adding and decrementing under the lock lets subtasks report from several threads. Only
		// the call that drops the countdown to zero or below runs finish, and it does so outside
		// the lock.
		synchronized (this) {
			progressList.add(progress);
			if (--countdown <= 0) {
				execute = true;
			}
		}
		if (execute) {
			finish();
		}
	}

	private void finish() {
		Map<Long, Match> map = new HashMap<>();

		Calendar targetCal = Calendar.getInstance();
		targetCal.setTime(date);

		Calendar sourceCal = Calendar.getInstance();

		Match match;

		for (Progress progress: progressList) {
			for (MatchDTO dto : progress.dtoArray) {
				long id = dto.getId();

				match = map.get(id);

				// match time is given in seconds
				sourceCal.setTimeInMillis(dto.getTime() * 1000L);
				// The day check applies only when a match is first seen, and a time of 90 seconds
				// becomes 90000 ms before the comparison. A match already built from an earlier
				// reply reuses the same object, so favorite flags from several types pile up on
				// it.
				if (match == null && DateTimeUtils.checkIfTheSameDay(targetCal, sourceCal)) {
					match = matchBuilder.build(dto);
					map.put(id, match);
				}

				if (match == null) {
					continue;
				}

				// favorite types: 7 - matches, 1 - teams, 4 - tournaments
				switch (progress.type) {

					case 7: {
						match.setFavorite(true);
						break;
					}

					case 1: {
						Match.Team homeTeam = match.getHomeTeam();
						Match.Team guestTeam = match.getGuestTeam();

						// Each id is tested against the home team first, so an id equal to the
						// home team's id never marks the guest.
						for (long teamId: progress.ids) {
							if (teamId == homeTeam.getId()) {
								homeTeam.setFavorite(true);
							} else if (teamId == guestTeam.getId()) {
								guestTeam.setFavorite(true);
							}
						}
						break;
					}

					case 4: {
						match.getTournament().setFavorite(true);
						break;
					}
				}
			}
		}

		int size = map.values().size();
		List<Match> result;

		// Sorting with Match.Comparator is skipped for a single match, and an empty map gives an
		// empty list.
		if (size > 0) {
			result = new ArrayList<>(map.values());

			if (size > 1) {
				Collections.sort(result, new Match.Comparator());
			}
		} else {
			result = Collections.emptyList();
		}

		FavoriteMatchesTask.Event event = new FavoriteMatchesTask.Event(date);
		event.setValue(result);

		eventManager.post(event);
	}

	static class Progress {
		public final int type;
		public final long[] ids;
		public final MatchDTO[] dtoArray;

		public Progress(int type, long[] ids, MatchDTO[] dtoArray) {
			this.type = type;
			this.ids = ids;
			this.dtoArray = dtoArray;
		}
	}
}
