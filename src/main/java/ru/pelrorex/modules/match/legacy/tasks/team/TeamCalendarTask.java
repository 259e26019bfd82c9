/*
 * Loads the match calendar of one team tag for a chosen season and an optional year. withParams
 * stores the three values, and run passes them unchanged to the team API's calendar call,
 * returning what ApiHelper.execute yields.
 */
package ru.pelrorex.modules.match.legacy.tasks.team;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.model.team.TeamMatch;
import ru.pelrorex.modules.match.legacy.api.services.OldTeamApi;

/**
 * Загрузка данных календаря матчей
 */
public class TeamCalendarTask extends TaskBase<TeamMatch[]> {

	private final OldTeamApi api;
	private long tagId;
	private int seasonId;
	/**
	 * Boxed so that a caller can pass null; a null value is forwarded to the API call unchanged.
	 */
	private Integer year;

	@Inject
	public TeamCalendarTask(OldTeamApi api) {
		this.api = api;
	}
	
	public TeamCalendarTask withParams(long tagId, int seasonId, Integer year) {
		this.tagId = tagId;
		this.seasonId = seasonId;
		this.year = year;
		return this;
	}

	@Override
	protected BaseEvent<TeamMatch[]> buildEvent() {
		return new Event();
	}

	@Override
	public TeamMatch[] run(TaskContext taskContext) throws Exception {
		return ApiHelper.execute(api.getCalendar(tagId, seasonId, year));
	}
	
	public static class Event extends BaseEvent<TeamMatch[]> {}

}
