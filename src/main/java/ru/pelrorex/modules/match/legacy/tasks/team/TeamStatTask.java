/*
 * Loads one team's statistics for a season and tournament and converts them into display items.
 * withParams stores all the inputs. run fetches the stat by tag, season and tournament, picks the
 * football or the hockey builder by category, and lets that builder produce the items, passing the
 * full-view flag through.
 */
package ru.pelrorex.modules.match.legacy.tasks.team;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.legacy.api.model.team.TeamStat;
import ru.pelrorex.modules.match.legacy.api.services.OldTeamApi;
import ru.pelrorex.modules.match.legacy.ui.builders.FootballTeamStatBuilder;
import ru.pelrorex.modules.match.legacy.ui.builders.HockeyTeamStatBuilder;
import ru.pelrorex.modules.match.legacy.ui.builders.TeamStatBuilder;

/**
 * Загрузка данных статистики
 */
public class TeamStatTask extends TaskBase<List<Item>> {

	private final OldTeamApi api;
	/**
	 * Declared with the common builder type, while the hockey field keeps its own type; run
	 * assigns either one to a TeamStatBuilder.
	 */
	private final TeamStatBuilder footballBuilder;
	private final HockeyTeamStatBuilder hockeyBuilder;

	private long categoryId;
	private long tagId;
	private int seasonId;
	private long tournamentId;
	/**
	 * Not part of the request; it is only handed to the chosen builder.
	 */
	private boolean isFull;

	@Inject
	public TeamStatTask(OldTeamApi api,
						FootballTeamStatBuilder footballBuilder,
						HockeyTeamStatBuilder hockeyBuilder) {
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
	public List<Item> run(TaskContext taskContext) throws Exception {
		TeamStat stat = ApiHelper.execute(api.getStat(tagId, seasonId, tournamentId));
		// Only an exact match with the football category id selects the football builder; every
		// other category value selects the hockey builder.
		TeamStatBuilder builder = categoryId == Categories.FOOTBALL.id ? footballBuilder : hockeyBuilder;
		return builder.build(stat, isFull);
	}

	@Override
	protected BaseEvent<List<Item>> buildEvent() {
		return new Event();
	}

	public static class Event extends BaseEvent<List<Item>> {}

}
