/*
 * Fetches a team's players from TeamApi by the params' team tag id and turns the response into
 * list items with TeamLineUpItemsBuilder. One builder is created per source and gets the current
 * params before each request.
 */
package ru.pelrorex.modules.match.sources;

import android.content.res.Resources;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.sources.DataSource;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.api.services.TeamApi;
import ru.pelrorex.modules.match.sources.params.TeamParams;
import ru.pelrorex.modules.match.ui.items.teamlineup.builders.TeamLineUpItemsBuilder;

import rx.Observable;
import rx.schedulers.Schedulers;

public class TeamLineUpSource extends DataSource<Item, TeamParams> {

    private TeamApi api;
    private Resources res;

    private TeamLineUpItemsBuilder teamLineUpItemsBuilder;

    @Inject
    public TeamLineUpSource(TeamApi api, Resources res) {
        this.api = api;
        this.res = res;
        teamLineUpItemsBuilder = new TeamLineUpItemsBuilder(res);
    }

    @Override
    public Observable<List<Item>> getList(TeamParams params, boolean forceLoad) {
        // Params are handed to the shared builder before the request starts, so the builder's
        // build step sees them.
        teamLineUpItemsBuilder.withParams(params);
        // The request is subscribed on the io scheduler, and item building moves to the
        // computation scheduler.
        return api.getPlayers(params.getTeamTagId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .flatMap(teamLineUpItemsBuilder::build);
    }
}
