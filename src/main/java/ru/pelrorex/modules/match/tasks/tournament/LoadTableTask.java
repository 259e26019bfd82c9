/*
 * Loads the tournament table of one season. withParams stores the season id, and run requests the
 * table through TournamentApi.getTable and returns what ApiHelper.execute unwraps.
 */
package ru.pelrorex.modules.match.tasks.tournament;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.model.TournamentTable;
import ru.pelrorex.modules.match.api.services.TournamentApi;

public class LoadTableTask extends TaskBase<TournamentTable> {

	private final TournamentApi api;
	/**
	 * Stays 0 if withParams is not called before run.
	 */
	private int seasonId;

	@Inject
	public LoadTableTask(TournamentApi api) {
		this.api = api;
	}

	/**
	 * Returns this, so it can be chained after injection.
	 */
	public LoadTableTask withParams(int seasonId) {
		this.seasonId = seasonId;
		return this;
	}

	@Override
	protected BaseEvent<TournamentTable> buildEvent() {
		return new Event();
	}

	@Override
	public TournamentTable run(TaskContext context) throws Exception {
		return ApiHelper.execute(api.getTable(seasonId));
	}

	public static class Event extends BaseEvent<TournamentTable> {}
}
