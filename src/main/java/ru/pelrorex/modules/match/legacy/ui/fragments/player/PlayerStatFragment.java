/*
 * Shows a player's statistics tab. It first loads the seasons for the player's tag and fills a
 * season spinner and a tournament spinner from them. It then loads stats for the selected season
 * and tournament and turns them into list items in a background task. Each request goes through
 * `executor` and stores the returned token, and each event handler drops events whose token is not
 * the latest one, so late answers to older requests never reach the list. Building items needs
 * both the player info, which arrives through the `Observer` callback, and the stats, and
 * whichever arrives second starts the build.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.player;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.view.assist.Selector;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.analytics.Screens;
import ru.pelrorex.modules.match.api.model.Season;
import ru.pelrorex.modules.match.legacy.api.model.player.PlayerInfo;
import ru.pelrorex.modules.match.legacy.api.model.player.PlayerStat;
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent;
import ru.pelrorex.modules.match.legacy.entities.Amplua;
import ru.pelrorex.modules.match.legacy.tasks.player.PlayerStatSeasonsTask;
import ru.pelrorex.modules.match.legacy.tasks.player.PlayerStatTask;
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity;
import ru.pelrorex.modules.match.legacy.ui.adapters.player.PlayerStatAdapter;
import ru.pelrorex.modules.match.legacy.ui.builders.TournamentSelectorItemBuilder;
import ru.pelrorex.modules.match.legacy.ui.builders.player.FootballPlayerStatsBuilder;
import ru.pelrorex.modules.match.legacy.ui.builders.player.HockeyPlayerStatsBuilder;
import ru.pelrorex.modules.match.legacy.ui.builders.player.PlayerStatsBuilder;
import ru.pelrorex.modules.match.legacy.ui.items.HeaderItem;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.ui.Views;

public class PlayerStatFragment extends PlayerFragmentBase implements Observer {
    /**
     * Each request calls `get()` on these providers rather than keeping one task object, because
     * `withParams` sets the request on the task it is called on.
     */
    @Inject protected Provider<PlayerStatSeasonsTask> seasonsTasks;
    @Inject protected Provider<PlayerStatTask> statTasks;
    @Inject protected FootballPlayerStatsBuilder footballBuilder;
    @Inject protected HockeyPlayerStatsBuilder hockeyBuilder;

    /**
     * Set only at the end of `onCreate`, and `update()` builds nothing while it is false.
     */
    private boolean fragmentCreated;
    /**
     * Becomes true after the first seasons event that `handleEvent` does not consume. From then on
     * `reload()` reuses the filled selectors instead of fetching seasons again.
     */
    private boolean seasonsLoaded;
    /**
     * Read from the `wide_screen` boolean resource and passed to the stats builder as its `full`
     * flag.
     */
    private boolean isFull;

    private long tagId;
    /**
     * Each of these holds the token of the latest task of its kind, and the matching `onEvent`
     * ignores any event carrying a different token.
     */
    private int seasonsTaskToken;
    private int statTaskToken;
    private int buildTaskToken;

    private Selector.Item allTournamentsItem;
    private Selector seasonSelector;
    private Selector tournamentSelector;
    private PlayerInfo playerInfo;
    private PlayerStat stats;
    private PlayerStatAdapter adapter;

    /**
     * On a new season, this rebuilds the tournament list for that season with the all-tournaments
     * entry, clears the shown stats and requests stats for the season and the tournament now
     * selected.
     */
    private Selector.Callbacks seasonSelectorCallbacks = new Selector.Callbacks() {
        @Override
        public void onItemSelected(Selector.Item item) {
            Season season = (Season) item.data;

            tournamentSelector.setItems(TournamentSelectorItemBuilder.build(season.getTournaments(), allTournamentsItem));
            adapter.setItems(Collections.<Item>emptyList());

            // `getSelectedItem()` here reads from the items set two lines above, so the tournament
            // id always belongs to the new season.
            loadStat(season.getId(), tournamentSelector.getSelectedItem().id);
        }
    };

    private Selector.Callbacks tournamentSelectorCallbacks = new Selector.Callbacks() {
        @Override
        public void onItemSelected(Selector.Item item) {
            adapter.setItems(Collections.<Item>emptyList());

            // Season ids are kept in the selector item's `long` id and cast back to `int` for the
            // request.
            loadStat((int) seasonSelector.getSelectedItem().id, item.id);
        }
    };

    private PlayerStatAdapter.Callbacks adapterCallbacks = new PlayerStatAdapter.Callbacks() {
        @Override
        public void bindHeader(View view, int pos) {
            // The selectors attach to the spinners of the header row each time the adapter binds
            // that header.
            seasonSelector.bind(Views.<Spinner>find(view, R.id.spinner0));
            tournamentSelector.bind(Views.<Spinner>find(view, R.id.spinner1));
        }

        @Override
        public void onMatchClick(long matchId) {
            MatchActivity.start(getActivity(), matchId);
        }
    };

    /**
     * Runs the chosen stats builder in the executor and posts its item list as a `BuildEvent`.
     * `withParams` must be called before the task is executed, or `run` sees null stats and
     * `false` flags.
     */
    public static class BuildTask extends TaskBase<List<Item>> {
        private final PlayerStatsBuilder builder;

        private PlayerStat stat;
        private boolean goalkeeper;
        private boolean full;

        public BuildTask(PlayerStatsBuilder builder) {
            this.builder = builder;
        }

        @Override
        protected BaseEvent<List<Item>> buildEvent() {
            return new BuildEvent();
        }

        @Override
        public List<Item> run(TaskContext taskContext) throws Exception {
            return builder.build(stat, goalkeeper, full);
        }

        public BuildTask withParams(PlayerStat stat, boolean goalkeeper, boolean full) {
            this.stat = stat;
            this.goalkeeper = goalkeeper;
            this.full = full;
            return this;
        }
    }

    /**
     * Being a private type, only this fragment's `onEvent(BuildEvent)` receives build results from
     * `BuildTask`.
     */
    private static class BuildEvent extends BaseEvent<List<Item>> {}

    @Override
    protected void inject(Injector injector) {
        ((LegacyMatchComponent) injector.component()).inject(this);
    }

    @Override
    public int getTitleResId() {
        return R.string.tab_stats;
    }

    @Override
    public int getTabId() {
        return 1;
    }

    @Override
    public String getScreenName() {
        // Returns null until `update()` has delivered player info.
        return playerInfo != null ? Screens.withId("player/%d/stats", playerInfo.getId()) : null;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The tag id is read once here and used by every seasons and stats request.
        tagId = getTagId();

        Context context = getContext();
        isFull = context.getResources().getBoolean(R.bool.wide_screen);

        allTournamentsItem = TournamentSelectorItemBuilder.buildAllTournamentsItem(context.getResources());
        seasonSelector = new Selector(context, seasonSelectorCallbacks, "seasonSelector");
        // Each selector restores its own state from the saved bundle under the key it was created
        // with.
        seasonSelector.restoreState(savedInstanceState);
        tournamentSelector = new Selector(context, tournamentSelectorCallbacks, "tournamentSelector");
        tournamentSelector.restoreState(savedInstanceState);
        adapter = new PlayerStatAdapter(context, adapterCallbacks);

        // This registration is undone in `onDestroy`, so the observable does not keep calling a
        // destroyed fragment.
        getPlayerInfo().addObserver(this);
        fragmentCreated = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        seasonSelector.saveState(outState);
        tournamentSelector.saveState(outState);
    }

    @Override
    public void onDestroy() {
        getPlayerInfo().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    protected void executeRequest(boolean forced) {
        // The `forced` flag is not used: every call fetches seasons, and the stats request follows
        // from the seasons event.
        seasonsTaskToken = executor.execute(seasonsTasks.get().withParams(tagId));
    }

    /**
     * Does nothing while the fragment is not added. Before seasons load, it restarts from the
     * seasons request. After an empty seasons result there is nothing to request, so it only hides
     * the progress indicator.
     */
    @Override
    protected void reload() {
        if (isAdded()) {
            if (!seasonsLoaded) {
                executeRequest(false);
            } else {
                if (seasonSelector.getItemCount() > 0) {
                    loadStat((int) seasonSelector.getSelectedItem().id, tournamentSelector.getSelectedItem().id);
                } else {
                    hideProgress();
                }
            }
        }
    }

    protected void loadStat(int seasonId, long tournamentId) {
        showProgress();

        // -1 stands for "all tournaments"
        Long t = tournamentId != -1 ? tournamentId : null;
        // `t` is null when the tournament id is -1, so the stats task gets no tournament filter.
        statTaskToken = executor.execute(statTasks.get().withParams(tagId, seasonId, t));
    }

    @Override
    public void update(Observable observable, Object data) {
        // The field stores whatever is delivered, null included. When stats have not arrived yet,
        // the stats event starts the build later.
        playerInfo = (PlayerInfo) data;

        if (fragmentCreated && playerInfo != null && stats != null) {
            buildStats(playerInfo, stats);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerStatSeasonsTask.Event event) {
        if (seasonsTaskToken != event.getToken()) {
            return;
        }

        // When `handleEvent` returns true, handling ends before `seasonsLoaded` is set, so a later
        // `reload()` requests seasons again.
        if (handleEvent(event)) {
            return;
        }

        seasonsLoaded = true;

        Season[] seasons = event.getValue();
        // An empty seasons array shows the zero view and adds no header and no stats request.
        boolean nonEmpty = seasons.length > 0;
        updateZeroView(nonEmpty);

        if (nonEmpty) {
            seasonSelector.setInitialItems(TournamentSelectorItemBuilder.build(seasons));

            // The selector's current selection index, which may come from restored state, picks
            // the season out of the array.
            Season currentSeason = seasons[seasonSelector.getSelection()];
            tournamentSelector.setInitialItems(TournamentSelectorItemBuilder.build(currentSeason.getTournaments(), allTournamentsItem));
            loadStat(currentSeason.getId(), tournamentSelector.getSelectedItem().id);

            // The header row with the two spinners is added only once seasons exist. Binding it
            // attaches the selectors through `bindHeader`.
            adapter.setHeaderItems(new HeaderItem(R.layout.item_spinners));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerStatTask.Event event) {
        if (statTaskToken != event.getToken()) {
            return;
        }

        if (handleEvent(event)) {
            return;
        }

        stats = event.getValue();

        // Null stats and stats without matches both show the zero view. The stats are stored first
        // either way.
        if (stats == null || CollectionUtils.emptyOrNull(stats.getMatches())) {
            updateZeroView(false);
        } else {
            // Without player info, building waits until `update()` supplies it.
            if (playerInfo != null) {
                buildStats(playerInfo, stats);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BuildEvent event) {
        if (buildTaskToken != event.getToken()) {
            return;
        }

        if (handleEvent(event)) {
            return;
        }

        // Built items replace the adapter's current list.
        adapter.setItems(event.getValue());
    }

    private void buildStats(PlayerInfo playerInfo, PlayerStat stats) {
        // The hockey builder is picked when the player's sport id is a hockey category, and the
        // football builder in every other case.
        PlayerStatsBuilder builder = Categories.isHockey(playerInfo.getSportId())
                ? hockeyBuilder : footballBuilder;

        boolean goalkeeper = Amplua.isGoalKeeper(playerInfo.getAmplua());
        buildTaskToken = executor.execute(new BuildTask(builder).withParams(stats, goalkeeper, isFull));
    }
}
