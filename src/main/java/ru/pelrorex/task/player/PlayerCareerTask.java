/*
 * Runs one player-career request as a task. Callers set the tag id and type through withParams,
 * then run passes them to PlayerApi.getCareer and unwraps the response with ApiHelper.execute;
 * buildEvent supplies the Event type that carries the resulting PlayerCareer.
 */
package ru.pelrorex.task.player;

import javax.inject.Inject;

import ru.pelrorex.api.ApiHelper;
import ru.pelrorex.api.PlayerApi;
import ru.pelrorex.api.model.player.PlayerCareer;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class PlayerCareerTask extends TaskBase<PlayerCareer> {

	private final PlayerApi api;
	private long tagId;
	private int type;

	@Inject
	public PlayerCareerTask(PlayerApi api) {
		this.api = api;
	}

	/**
	 * Returns this so it can be chained after injection. run reads whatever values were last set
	 * here, and both stay 0 if this is never called.
	 */
	public PlayerCareerTask withParams(long tagId, int type){
		this.tagId = tagId;
		this.type = type;
		return this;
	}

	@Override
	protected BaseEvent<PlayerCareer> buildEvent() {
		return new Event();
	}

	@Override
	public PlayerCareer run(TaskContext context) throws Exception {
		return ApiHelper.execute(api.getCareer(tagId, type));
	}

	public static class Event extends BaseEvent<PlayerCareer>{}

}
