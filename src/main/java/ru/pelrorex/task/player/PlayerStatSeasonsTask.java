/*
 * Fetches the list of seasons that have stats for one player. withParams sets the tag id, run
 * passes it to PlayerApi.getStatSeasons and unwraps the array through ApiHelper.execute, and
 * buildEvent supplies the Event type that carries Season[].
 */
package ru.pelrorex.task.player;

import javax.inject.Inject;

import ru.pelrorex.api.ApiHelper;
import ru.pelrorex.api.PlayerApi;
import ru.pelrorex.api.model.Season;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class PlayerStatSeasonsTask extends TaskBase<Season[]> {

	private final PlayerApi api;
	private long tagId;

	@Inject
	public PlayerStatSeasonsTask(PlayerApi api) {
		this.api = api;
	}

	/**
	 * Returns the same task for chaining. If this is never called, run sends a tag id of 0.
	 */
	public PlayerStatSeasonsTask withParams(long tagId){
		this.tagId = tagId;
		return this;
	}

	@Override
	protected BaseEvent<Season[]> buildEvent() {
		return new Event();
	}

	@Override
	public Season[] run(TaskContext context) throws Exception {
		return ApiHelper.execute(api.getStatSeasons(tagId));
	}

	public static class Event extends BaseEvent<Season[]>{}

}
