/*
 * Fetches one player's statistics for one season as a task. withParams stores the player tag, the
 * season and an optional tournament, run hands all three to PlayerApi.getStat and unwraps the
 * result with ApiHelper.execute, and buildEvent supplies the Event type for PlayerStat.
 */
package ru.pelrorex.task.player;

import javax.inject.Inject;

import ru.pelrorex.api.ApiHelper;
import ru.pelrorex.api.PlayerApi;
import ru.pelrorex.api.model.player.PlayerStat;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class PlayerStatTask extends TaskBase<PlayerStat> {

	private final PlayerApi api;
	private long tagId;
	private int seasonId;
	/**
	 * A boxed Long, so it can hold null; a null value is passed to getStat unchanged.
	 */
	private Long tournamentId;

	@Inject
	public PlayerStatTask(PlayerApi api) {
		this.api = api;
	}

	/**
	 * Call before run; otherwise the ids keep their defaults of 0 and null.
	 */
	public PlayerStatTask withParams(long tagId, int seasonId, Long tournamentId){
		this.tagId = tagId;
		this.seasonId = seasonId;
		this.tournamentId = tournamentId;
		return this;
	}

	@Override
	protected BaseEvent<PlayerStat> buildEvent() {
		return new Event();
	}

	@Override
	public PlayerStat run(TaskContext context) throws Exception {
		return ApiHelper.execute(api.getStat(tagId, seasonId, tournamentId));
	}

	public static class Event extends BaseEvent<PlayerStat>{}

}
