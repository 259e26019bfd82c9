/*
 * Fetches basic info for one player as a task. withParams stores the tag id, run passes it to
 * PlayerApi.getInfo and unwraps the result through ApiHelper.execute, and buildEvent gives the
 * Event type that delivers the PlayerInfo.
 */
package ru.pelrorex.task.player;

import javax.inject.Inject;

import ru.pelrorex.api.ApiHelper;
import ru.pelrorex.api.PlayerApi;
import ru.pelrorex.api.model.player.PlayerInfo;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class PlayerInfoTask extends TaskBase<PlayerInfo> {

	private final PlayerApi api;
	private long tagId;

	@Inject
	public PlayerInfoTask(PlayerApi api) {
		this.api = api;
	}

	/**
	 * Call before run; until then tagId keeps its default of 0.
	 */
	public PlayerInfoTask withParams(long tagId){
		this.tagId = tagId;
		return this;
	}

	@Override
	protected BaseEvent<PlayerInfo> buildEvent() {
		return new Event();
	}

	@Override
	public PlayerInfo run(TaskContext context) throws Exception {
		return ApiHelper.execute(api.getInfo(tagId));
	}

	public static class Event extends BaseEvent<PlayerInfo>{}

}
