/*
 * Fetches the MVP voting entries for one match and runs MvpHelper.normalize on each one before
 * returning the array.
 */
package ru.pelrorex.task.mvp;

import javax.inject.Inject;

import ru.pelrorex.api.MatchApi;
import ru.pelrorex.api.model.match.MvpPlayer;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.util.MvpHelper;

public class MvpAllPlayersTask extends TaskBase<MvpPlayer[]> {
	private final MatchApi api;
	private long matchId;
	private boolean useCache;
	
	@Inject public MvpAllPlayersTask(MatchApi api) {
		super();
		this.api = api;
	}
	
	/**
	 * Call this before run; without it, run queries matchId 0.
	 */
	public MvpAllPlayersTask withParams(long matchId, boolean useCache) {
		this.matchId = matchId;
		this.useCache = useCache;
		return this;
	}

	@Override
	protected Event buildEvent() {
		return new Event();
	}
	
	@Override
	public MvpPlayer[] run(TaskContext context) throws Exception {
		MvpPlayer[] players = api.getMvpPlayers(matchId);
		
		// A null response is returned unchanged. The return value of normalize is discarded here,
		// so the returned array holds the same objects that were passed to it.
		if (players != null) {
			for (MvpPlayer player : players) {
				MvpHelper.normalize(player);
			}
		}
		
		return players;
	}
	
	public static class Event extends BaseEvent<MvpPlayer[]> {
		
	}
}
