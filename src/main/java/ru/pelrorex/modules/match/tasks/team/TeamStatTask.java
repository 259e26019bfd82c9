/*
 * Fetches a team's statistics for one tournament season and turns them into list items. withParams
 * stores the ids and the isFull flag, and run fetches through TeamApi and ApiHelper.execute. It
 * then hands the result to a sport-specific builder.
 */
package ru.pelrorex.modules.match.tasks.team;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.api.model.team.TeamStat;
import ru.pelrorex.modules.match.api.services.TeamApi;
import ru.pelrorex.modules.match.ui.builders.FootballTeamStatBuilder;
import ru.pelrorex.modules.match.ui.builders.HockeyTeamStatBuilder;
import ru.pelrorex.modules.match.ui.builders.TeamStatBuilder;

public class TeamStatTask extends TaskBase<List<Item>> {

	private final TeamApi api;

	private final TeamStatBuilder footballBuilder;
	private final HockeyTeamStatBuilder hockeyBuilder;

	private long categoryId;
	private long tagId;
	private int seasonId;
	private long tournamentId;
	private boolean isFull;

	@Inject
	public TeamStatTask(TeamApi api, FootballTeamStatBuilder footballBuilder, HockeyTeamStatBuilder hockeyBuilder) {
		this.api = api;
		this.footballBuilder = footballBuilder;
		this.hockeyBuilder = hockeyBuilder;
	}

	public TeamStatTask withParams(long categoryId, long tagId, int seasonId, long tournamentId, boolean isFull) {
		this.categoryId = categoryId;
		this.tagId = tagId;
		this.seasonId = seasonId;
		this.tournamentId = tournamentId;
		this.isFull = isFull;
		return this;
	}

	@Override
	public List<Item> run(TaskContext context) throws Exception {
		TeamStat stat = ApiHelper.execute(api.getStat(tagId, seasonId, tournamentId));
		// categoryId only picks the builder and is never sent to the API: football gets the
		// football builder, and every other category, not only hockey, gets the hockey builder.
		TeamStatBuilder builder = categoryId == Categories.FOOTBALL.id ? footballBuilder : hockeyBuilder;
		// isFull is passed through untouched, so what it changes is decided by the chosen builder.
		return builder.build(stat, isFull);
	}

	@Override
	protected BaseEvent<List<Item>> buildEvent() {
		return new Event();
	}

	/**
	 * Declares no members of its own, so the event type alone tells listeners which task produced
	 * the items.
	 */
	public static class Event extends BaseEvent<List<Item>> {}
}
