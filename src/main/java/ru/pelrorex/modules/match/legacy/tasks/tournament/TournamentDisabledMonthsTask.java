/*
 * Fetches the list of disabled month numbers for a tag and season by blocking the calling thread
 * on a suspending API call until it returns. The task holds its inputs in fields: withParams sets
 * them and must be called before run or buildEvent, which read them, so the emitted event carries
 * the same season id as the request.
 */
package ru.pelrorex.modules.match.legacy.tasks.tournament;

import java.util.List;

import javax.inject.Inject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.TournamentApi;
import ru.pelrorex.modules.match.api.model.tournament.TournamentDisabledMonthResponse;

public class TournamentDisabledMonthsTask extends TaskBase<List<Integer>> {

	private final TournamentApi api;

	private long tagId;
	private long seasonId;

	@Inject
	public TournamentDisabledMonthsTask(TournamentApi api) {
		this.api = api;
	}

	/**
	 * Returns this so the call can be chained after injection; the fields stay set until the next
	 * call.
	 */
	public TournamentDisabledMonthsTask withParams(long tagId, long seasodId) {
		this.tagId = tagId;
		this.seasonId = seasodId;
		return this;
	}

	@Override
	public List<Integer> run(TaskContext context) throws Exception {
		// The season id is cast to int here, so ids beyond the int range wrap before reaching the
		// API.
		TournamentDisabledMonthResponse response = BuildersKt.<TournamentDisabledMonthResponse>runBlocking(EmptyCoroutineContext.INSTANCE,
				(scope, continuation) -> api.getDisabledMonths(tagId, (int) seasonId, continuation));
		// Throws NullPointerException if the API returns a null response.
		return response.getDisabledMonths();
	}

	@Override
	protected BaseEvent<List<Integer>> buildEvent() {
		// The season id is attached so receivers can ignore results from an earlier season
		// request.
		Event event = new Event();
		event.setSeasonId(seasonId);
		return event;
	}

	public static class Event extends BaseEvent<List<Integer>> {

		private long seasonId;

		public long getSeasonId() {
			return seasonId;
		}

		public void setSeasonId(long seasonId) {
			this.seasonId = seasonId;
		}
	}
}
