/*
 * Supplies the two linked header spinners for a team's matches list, with seasons in the first and
 * each season's tournaments in the second. getSpinnersData fetches the team's seasons and turns
 * every season into a one-entry map from a season item to its tournament items. It gathers those
 * maps into a HeaderSpinnersData and marks the selections last saved in the default preferences.
 * The save methods write those selections under keys built from the team tag id, so each team
 * remembers its own season and tournament.
 */
package ru.pelrorex.modules.match.sources;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import ru.pelrorex.modules.core.legacy.util.rx.RxUtils;
import ru.pelrorex.modules.core.user.PreferencesAdapter;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.TeamApi;
import ru.pelrorex.modules.match.api.model.team.TeamSeason;
import ru.pelrorex.modules.match.entities.HeaderSpinnersData;
import ru.pelrorex.modules.match.sources.params.TeamParams;
import ru.pelrorex.modules.match.ui.items.HeaderSpinnerItem;

import rx.Observable;

public class TeamMatchesSpinnersSource extends HeaderSpinnersDataSource<TeamParams> {

    /**
     * The templates take the team tag id, so for id 42 the season key is
     * "team_42_selected_season_id".
     */
    private static final String PREF_KEY_FIRST_SPINNER_TEMPLATE = "team_%d_selected_season_id";
    private static final String PREF_KEY_SECOND_SPINNER_TEMPLATE = "team_%d_selected_tournament_id";

    private PreferencesAdapter prefs;
    private TeamApi api;
    private Context ctx;

    @Inject
    public TeamMatchesSpinnersSource(Context ctx, TeamApi api) {
        this.ctx = ctx;
        this.api = api;
        this.prefs = PreferencesAdapter.forDefault(ctx);
    }

    @Override
    public Observable<HeaderSpinnersData> getSpinnersData(TeamParams source) {
        return api.getTeamSeasons(source.getTeamTagId())
                .map(seasons -> (CollectionUtils.notEmpty(seasons)) ? seasons : CollectionUtils.<TeamSeason>emptyList())
                .flatMapIterable(list -> list)
                .map(season -> {
                    // Each season gets its own single-key map, so the seasons keep the API's order
                    // once toList collects them.
                    Map<HeaderSpinnerItem, List<HeaderSpinnerItem>> map = new LinkedHashMap<>();
                    HeaderSpinnerItem firstSpinnerDataset = new HeaderSpinnerItem(season.getId(), season.getName());
                    List<HeaderSpinnerItem> secondSpinnerDataset = CollectionUtils.convert(season.getTournaments(), t -> new HeaderSpinnerItem(t.getId(), t.getName()));
                    String allTourneysString = ctx.getString(R.string.all_tournaments);
                    // Prepends an "all tournaments" entry with id 0, so it always sits first in
                    // the second spinner. This needs the list returned by convert to accept add.
                    secondSpinnerDataset.add(0, new HeaderSpinnerItem(0L, allTourneysString));
                    map.put(firstSpinnerDataset, secondSpinnerDataset);
                    return map;
                })
                .toList()
                .map(spinnersDataset -> new HeaderSpinnersData().fill(spinnersDataset)
                        .setFirstSpinnerSelectedItemId(getSelectedSeasonId(source))
                        .setSecondSpinnerSelectedItemId(getSelectedTournamentId(source))
                )
                .compose(RxUtils.applySchedulers());
    }

    private long getSelectedSeasonId(TeamParams source) {
        // Locale.US keeps the team id in ASCII digits whatever the device locale is, so the key
        // stays the same across locale changes. The lookup falls back to -1L when nothing has been
        // saved for this team.
        return prefs.get(String.format(Locale.US, PREF_KEY_FIRST_SPINNER_TEMPLATE, source.getTeamTagId()), -1L);
    }

    private long getSelectedTournamentId(TeamParams source) {
        return prefs.get(String.format(Locale.US, PREF_KEY_SECOND_SPINNER_TEMPLATE, source.getTeamTagId()), -1L);
    }

    @Override
    public void saveFirstSpinnerSelectedItemId(TeamParams source, long itemId) {
        prefs.put(String.format(Locale.US, PREF_KEY_FIRST_SPINNER_TEMPLATE, source.getTeamTagId()), itemId);
    }

    @Override
    public void saveSecondSpinnerSelectedItemId(TeamParams source, long itemId) {
        prefs.put(String.format(Locale.US, PREF_KEY_SECOND_SPINNER_TEMPLATE, source.getTeamTagId()), itemId);
    }
}
