/*
 * Loads a team's statistics and turns them into list items. getList gives the params to the shared
 * TeamStatsItemBuilder, requests stats for the team, season and tournament, and maps the response
 * through that builder.
 */
package ru.pelrorex.modules.match.sources;

import android.content.res.Resources;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.sources.DataSource;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.util.FlagHelper;
import ru.pelrorex.modules.match.api.TeamApi;
import ru.pelrorex.modules.match.sources.params.TeamStatsParams;
import ru.pelrorex.modules.match.ui.items.teamstats.builders.TeamStatsItemBuilder;

import rx.Observable;
import rx.schedulers.Schedulers;

public class TeamStatsSource extends DataSource<Item, TeamStatsParams> {

    private TeamApi api;
    private TeamStatsItemBuilder teamStatsItemBuilder;

    @Inject
    public TeamStatsSource(TeamApi api, Resources res, FlagHelper flagHelper){
        this.api = api;
        teamStatsItemBuilder = new TeamStatsItemBuilder(res, flagHelper);
    }

    @Override
    public Observable<List<Item>> getList(TeamStatsParams source, boolean isRefresh) {
        // The params go onto the builder before the request, because build reads them later, when
        // the response arrives.
        teamStatsItemBuilder.withParams(source);
        return api.getStat(source.getTeamTagId(), source.getSeasonId(), source.getTournament())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(teamStatsItemBuilder::build);
    }
}
