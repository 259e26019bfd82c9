/*
 * Loads the calendar seasons for one team tag. withParams stores the tag id, and run passes it to
 * the team API call and returns whatever ApiHelper.execute yields. buildEvent supplies the event
 * type that carries the resulting array.
 */
package ru.pelrorex.modules.match.legacy.tasks.team;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.legacy.api.model.team.TeamCalendarSeason;
import ru.pelrorex.modules.match.legacy.api.services.OldTeamApi;

/**
 * Загрузка сезонов в календаре матчей
 */
public class TeamCalendarSeasonsTask extends TaskBase<TeamCalendarSeason[]> {

	private final OldTeamApi api;
	/**
	 * Stays zero until withParams sets it; run sends the stored value as it is.
	 */
	private long tagId;

	@Inject
	public TeamCalendarSeasonsTask(OldTeamApi api) {
		this.api = api;
	}

	public TeamCalendarSeasonsTask withParams(long tagId) {
		this.tagId = tagId;
		return this;
	}

	@Override
	protected BaseEvent<TeamCalendarSeason[]> buildEvent() {
		return new Event();
	}

	@Override
	public TeamCalendarSeason[] run(TaskContext taskContext) throws Exception {
		return ApiHelper.execute(api.getCalendarSeasons(tagId));
	}

	public static class Event extends BaseEvent<TeamCalendarSeason[]> {}

}
