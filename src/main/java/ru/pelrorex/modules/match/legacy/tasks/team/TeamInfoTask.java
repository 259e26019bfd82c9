/*
 * Loads the info for one team tag. withParams stores the tag id on the instance. run passes the
 * request from api.getInfo(tagId) to ApiHelper.execute and returns its result, and buildEvent
 * supplies the Event type that carries it.
 */
package ru.pelrorex.modules.match.legacy.tasks.team;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.legacy.api.model.team.TeamInfo;
import ru.pelrorex.modules.match.legacy.api.services.OldTeamApi;

/**
* Команда
*/
public class TeamInfoTask extends TaskBase<TeamInfo> {
	
	/**
	 * A dedicated subclass so that subscribers such as TeamActivity receive only team-info
	 * results, since the event bus dispatches by class.
	 */
	public static class Event extends BaseEvent<TeamInfo> {}
	
	private final OldTeamApi api;
	private long tagId;
	
	@Inject
	public TeamInfoTask(OldTeamApi api, CalendarManager calendarManager) {
		this.api = api;
	}
	
	/**
	 * Call before the task runs, or tagId stays 0. Returns this so it can be chained.
	 */
	public TeamInfoTask withParams(long tagId) {
		this.tagId = tagId;
		return this;
	}

	@Override
	protected BaseEvent<TeamInfo> buildEvent() {
		return new Event();
	}

	@Override
	public TeamInfo run(TaskContext context) throws Exception {
		return ApiHelper.execute(api.getInfo(tagId));
	}
}
