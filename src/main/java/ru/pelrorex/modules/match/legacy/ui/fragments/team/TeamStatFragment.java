/*
 * Shows a team's statistics for a season and tournament picked in two spinners. executeRequest
 * loads the seasons first. Their event fills both selectors, adds the spinner header and loads
 * stats for the current choices. Changing either selector clears the list and loads stats again,
 * and the stats event fills the adapter. Selector choices are saved and restored through the
 * instance-state bundle under separate keys. Each request stores a token, and results with older
 * tokens are dropped.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.team;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.tasks.ITask;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.view.assist.Selector;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.analytics.Screens;
import ru.pelrorex.modules.match.api.model.BaseTournament;
import ru.pelrorex.modules.match.api.model.Season;
import ru.pelrorex.modules.match.legacy.api.model.team.TeamInfo;
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent;
import ru.pelrorex.modules.match.legacy.tasks.team.TeamStatSeasonsTask;
import ru.pelrorex.modules.match.legacy.tasks.team.TeamStatTask;
import ru.pelrorex.modules.match.legacy.ui.adapters.team.TeamStatAdapter;
import ru.pelrorex.modules.match.legacy.ui.builders.TournamentSelectorItemBuilder;
import ru.pelrorex.modules.match.ui.activities.PlayerActivity;
import ru.pelrorex.modules.match.ui.items.LegacyHeaderItem;
import ru.pelrorex.modules.utils.ui.Views;

public class TeamStatFragment extends TeamFragmentBase {

    @Inject protected Provider<TeamStatSeasonsTask> seasonsTasks;
    @Inject protected Provider<TeamStatTask> statTasks;

    private long tagId;
    private long categoryId;

    private Selector seasonSelector;
    private Selector tournamentSelector;

    private int seasonsTaskToken;
    /**
     * Set by the seasons event and true only when it returned at least one season; reload uses it
     * to choose between loading seasons and loading stats.
     */
    private boolean seasonsLoaded;
    private int statTaskToken;

    /**
     * Read from the wide_screen resource and passed to every stat task.
     */
    private boolean isFull;

    private TeamStatAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tagId = getTeamTagId();
        categoryId = getCategoryId();

        Context context = getActivity();

        seasonSelector = new Selector(context, seasonSelectorCallbacks, "seasonSelector");
        // Restored before any items are set, so the saved choice can take effect when
        // setInitialItems runs in the seasons event.
        seasonSelector.restoreState(savedInstanceState);

        tournamentSelector = new Selector(context, tournamentSelectorCallbacks, "tournamentSelector");
        tournamentSelector.restoreState(savedInstanceState);

        adapter = new TeamStatAdapter(context, adapterCallback);

        isFull = context.getResources().getBoolean(R.bool.wide_screen);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        seasonSelector.saveState(outState);
        tournamentSelector.saveState(outState);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration(Context context) {
        return null;
    }

    @Override
    protected void reload() {
        // Does nothing while the fragment is not attached.
        if (!isAdded()) return;
        if (!seasonsLoaded) {
            executeRequest(false);
        } else {
            // The season id is narrowed to int because loadStat takes an int season; the
            // tournament id stays long.
            int seasonId = (int) seasonSelector.getSelectedItem().id;
            long tournamentId = tournamentSelector.getSelectedItem().id;
            loadStat(seasonId, tournamentId);
        }
    }

    @Override
    protected boolean isContentScreen() {
        return true;
    }

    @Override
    protected void executeRequest(boolean force) {
        TeamStatSeasonsTask task = seasonsTasks.get();
        task.withParams(tagId);
        seasonsTaskToken = executor.execute(new ITask[] { task });
    }

    private Selector.Callbacks seasonSelectorCallbacks = new Selector.Callbacks() {
        @Override
        public void onItemSelected(Selector.Item item) {
            // A new season replaces the tournament choices with that season's tournaments and
            // clears the old rows. Stats then load for whichever tournament the selector now has
            // selected.
            Season season = (Season) item.data;
            tournamentSelector.setItems(TournamentSelectorItemBuilder.build(season.getTournaments()));
            adapter.setItems(Collections.<Item>emptyList());
            loadStat(season.getId(), tournamentSelector.getSelectedItem().id);
        }
    };

    private Selector.Callbacks tournamentSelectorCallbacks = new Selector.Callbacks() {
        @Override
        public void onItemSelected(Selector.Item item) {
            // Old rows are cleared so they are not shown while stats for the new tournament load.
            adapter.setItems(Collections.<Item>emptyList());
            //noinspection ConstantConditions
            loadStat((int) seasonSelector.getSelectedItem().id, item.id);
        }
    };

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TeamStatSeasonsTask.Event event) {
        if (seasonsTaskToken != event.getToken()) return;
        if (handleEvent(event)) return;
        Season[] seasons = event.getValue();
        boolean notEmpty = seasons.length > 0;
        // Set only when the list is not empty, as reload's stat branch needs a selected season.
        seasonsLoaded = notEmpty;
        updateZeroView(notEmpty);
        if (notEmpty) {
            seasonSelector.setInitialItems(TournamentSelectorItemBuilder.build(seasons));
            // The selector's current index, which may be a restored one, picks the season from the
            // same array just given to it; the same is done for the tournament below.
            Season season = seasons[seasonSelector.getSelection()];
            BaseTournament[] tournaments = season.getTournaments();
            tournamentSelector.setInitialItems(TournamentSelectorItemBuilder.build(tournaments));
            // This header holds the two spinners that bindHeader attaches to the selectors.
            adapter.setHeaderItems(new LegacyHeaderItem(R.layout.item_spinners));
            BaseTournament tournament = tournaments[tournamentSelector.getSelection()];
            loadStat(season.getId(), tournament.getId());
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TeamStatTask.Event event) {
        if (statTaskToken != event.getToken()) return;
        if (handleEvent(event)) return;

        List<Item> items = (List) event.getValue();
        boolean notEmpty = items.size() > 0;
        updateZeroView(notEmpty);
        if (notEmpty) {
            adapter.setItems(items);
        }
    }

    /**
     * Shows progress and starts a new stat task. Replacing statTaskToken makes any stat request
     * still running be ignored when its result arrives.
     */
    protected void loadStat(int seasonId, long tournamentId) {
        showProgress();
        TeamStatTask task = statTasks.get();
        task.withParams(categoryId, tagId, seasonId, tournamentId, isFull);
        statTaskToken = executor.execute(new ITask[] { task });
    }

    @Override
    protected void inject(Injector injector) {
        ((LegacyMatchComponent) injector.component()).inject(this);
    }

    @Override
    public String getScreenName() {
        // Reads the observable's current value on each call instead of caching it, and returns
        // null while that value is null.
        TeamInfo teamInfo = (TeamInfo) getTeamInfo().get();
        return teamInfo != null ? Screens.withId("team/%d/stats", teamInfo.getId()) : null;
    }

    private TeamStatAdapter.Callback adapterCallback = new TeamStatAdapter.Callback() {
        @Override
        public void bindHeader(View view, int i) {
            // spinner0 is bound to the season selector and spinner1 to the tournament selector,
            // each time the header is bound.
            seasonSelector.bind((Spinner) Views.find(view, R.id.spinner0));
            tournamentSelector.bind((Spinner) Views.find(view, R.id.spinner1));
        }

        @Override
        public void onPlayerClick(long id) {
            FragmentActivity activity = getActivity();
            // Player clicks are ignored when the fragment has no activity.
            if (activity != null) PlayerActivity.start(activity, id);
        }
    };
}
