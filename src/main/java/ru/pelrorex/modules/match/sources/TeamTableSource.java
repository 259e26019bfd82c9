/*
 * Loads a team's tournament table and the season list for its selector from TeamApi, and turns a
 * table into list items through TableItemsBuilder. Both network calls subscribe on the io
 * scheduler and deliver on the computation scheduler. The seasons chain replaces a list that
 * CollectionUtils.notEmpty rejects with CollectionUtils.emptyList(), then sorts the list and
 * converts each entry to a BaseSeason.
 */
package ru.pelrorex.modules.match.sources;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.sources.DataSource;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.api.model.BaseSeason;
import ru.pelrorex.modules.match.api.model.team.TeamSeason;
import ru.pelrorex.modules.match.api.model.tournament.TournamentTable;
import ru.pelrorex.modules.match.legacy.api.TeamApi;
import ru.pelrorex.modules.match.sources.params.TeamParams;
import ru.pelrorex.modules.match.sources.params.TeamTableParams;
import ru.pelrorex.modules.match.ui.items.teamtable.builders.TableItemsBuilder;

import rx.Observable;
import rx.schedulers.Schedulers;

public class TeamTableSource extends DataSource<Item, TeamTableParams> {

	private TeamApi api;
	private TableItemsBuilder tableItemsBuilder;

	@Inject
	public TeamTableSource(TeamApi api, Context context, TableItemsBuilder tableItemsBuilder) {
		this.api = api;
		this.tableItemsBuilder = tableItemsBuilder;
	}

	public Observable<TournamentTable> getTable(TeamTableParams params, boolean force) {
		// Only the season id from params is sent.
		return api.getTable(params.getSeasonId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation());
	}

	public List<Item> buildItems(TournamentTable table, int currentRound, boolean showLogo, boolean shortForm) {
		// Logos are turned on only when both flags are set: showLogo true with shortForm false
		// passes false.
		return tableItemsBuilder.build(table, currentRound, shortForm && showLogo);
	}

	public Observable<List<BaseSeason>> getSpinnersData(final TeamParams params, long seasonId) {
		return api.getTeamSeasonsForHockey(params.getTeamTagId(), seasonId).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
				.map(this::filterEmptySeasons)
				.map(this::sortSeasons)
				.map(this::mapToBaseSeason);
	}

	private List<TeamSeason> filterEmptySeasons(List<TeamSeason> seasons) {
		if (CollectionUtils.notEmpty(seasons)) {
			return seasons;
		} else {
			return CollectionUtils.emptyList();
		}
	}

	private List<TeamSeason> sortSeasons(List<TeamSeason> seasons) {
		// Sorts the API's list in place by TeamSeason's natural order and returns that same list.
		Collections.sort(seasons);
		return seasons;
	}

	private List<BaseSeason> mapToBaseSeason(List<TeamSeason> seasons) {
		List<BaseSeason> result = new ArrayList<>();
		for (TeamSeason season: seasons) {
			// The long id is narrowed to int by the cast, so an id above Integer.MAX_VALUE wraps
			// around.
			result.add(new BaseSeason((int) season.getId(), season.getName()));
		}
		return result;
	}
}
