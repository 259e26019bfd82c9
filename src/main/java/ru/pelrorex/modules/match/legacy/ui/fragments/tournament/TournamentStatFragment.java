/*
 * Shows a tournament's player statistics as a list whose header holds two spinners: an optional
 * season selector and a stat-type selector. Data moves in two stages: executeRequest runs a
 * TournamentStatTask for the tournament and season, and its event stores the stat, fills the type
 * selector on the first result and calls buildStat. buildStat then runs a BuildStatTask that turns
 * the held stat into list items using the plugin of the selected type. Each stage saves the token
 * from the executor and drops events with any other token, so only its latest request reaches the
 * adapter. A season change reloads from the source; a type change only rebuilds from the held
 * stat.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.tournament;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.ui.view.assist.Selector;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.analytics.Screens;
import ru.pelrorex.modules.match.legacy.api.model.tournament.LegacyTournamentStat;
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent;
import ru.pelrorex.modules.match.legacy.tasks.tournament.TournamentStatTask;
import ru.pelrorex.modules.match.legacy.ui.adapters.tournament.TournamentStatAdapter;
import ru.pelrorex.modules.match.legacy.ui.builders.TournamentSelectorItemBuilder;
import ru.pelrorex.modules.match.legacy.ui.builders.tournament.FootballStatsPlugins;
import ru.pelrorex.modules.match.legacy.ui.builders.tournament.HockeyStatsPlugins;
import ru.pelrorex.modules.match.legacy.ui.builders.tournament.LegacyTournamentStatsBuilder;
import ru.pelrorex.modules.match.ui.activities.PlayerActivity;
import ru.pelrorex.modules.match.ui.items.LegacyHeaderItem;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.Views;

@Deprecated
public class TournamentStatFragment extends TournamentFragmentBase {

    /**
     * Kept as a Provider so that executeRequest can call get() for a task on each load instead of
     * holding a single task in a field.
     */
    @Inject protected Provider<TournamentStatTask> statTasks;
    @Inject protected LegacyTournamentStatsBuilder statBuilder;
    @Inject protected ImageLoader imageLoader;

    private TournamentStatAdapter adapter;
    private Selector seasonSelector;
    private Selector typeSelector;

    private long tournamentId;
    /**
     * Token of the latest load; onEvent for TournamentStatTask.Event ignores events whose token
     * differs.
     */
    private long loadStatToken;
    /**
     * Last loaded stat, read by buildStat; it is null before the first result and again after an
     * empty one.
     */
    private LegacyTournamentStat stat;
    /**
     * Token of the latest build, matched against StatBuildedEvent tokens the same way
     * loadStatToken is.
     */
    private long buildStatToken;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tournamentId = getTournamentId();
        setHasSwipeToRefresh(false);

        FragmentActivity activity = getActivity();

        // The season selector exists only when the tournament has seasons; otherwise it stays
        // null, executeRequest sends season 0 and bindHeader hides its spinner.
        if (CollectionUtils.notEmpty(getSeasons())) {
            // Picking a season starts a new load with forceRefresh false, which refills the stat
            // and rebuilds the list.
            seasonSelector = new Selector(activity, item -> executeRequest(false), "seasonSelector");
            seasonSelector.restoreState(savedInstanceState);
            seasonSelector.setInitialItems(TournamentSelectorItemBuilder.build(getSeasons()));
        }
        // Picking a type only rebuilds from the held stat, with no new request.
        typeSelector = new Selector(activity, item -> buildStat(), "typeSelector");
        // The second argument is 0L, the id that both lists in buildTypeItems give the scorer
        // item.
        typeSelector.restoreState(savedInstanceState, 0L);

        // adapterCallback is a field initializer, so it is already set when this line runs in
        // onCreate.
        adapter = new TournamentStatAdapter(activity, adapterCallback);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The season selector is created only when seasons exist, so its state is saved only then;
        // the type selector always exists after onCreate.
        if (seasonSelector != null) {
            seasonSelector.saveState(outState);
        }
        typeSelector.saveState(outState);
    }

    @Override
    protected void executeRequest(boolean forceRefresh) {
        // The selected item's long id is cast to int; for example, an item with id 15 requests
        // season 15.
        int season = seasonSelector != null ? (int) seasonSelector.getSelectedItem().id : 0;
        TournamentStatTask task = statTasks.get();
        task.withParams(tournamentId, season);
        // Overwriting the token makes any earlier load still running stale, so its event is
        // dropped in onEvent.
        loadStatToken = executor.execute(task);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(TournamentStatTask.Event event) {
        if (loadStatToken != event.getToken()) return;
        // When the base class's handleEvent returns true, it has dealt with the event and nothing
        // below runs.
        if (handleEvent(event)) return;

        if ((stat = event.getValue()) != null) {
            // A header count of zero marks the first non-null result; the type items and the
            // spinner header are added only then, so later season reloads keep the type list and
            // its selection.
            if (adapter.getHeaderItemCount() == 0) {
                typeSelector.setInitialItems(buildTypeItems(resources, stat));
                adapter.setHeaderItems(new LegacyHeaderItem(R.layout.item_spinners));
            }
            buildStat();
        } else {
            // A null value leaves stat null and shows the empty view instead of building items.
            updateZeroView(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(StatBuildedEvent event) {
        if (buildStatToken != event.getToken()) return;
        if (handleEvent(event)) return;

        // setItems replaces the list with the items built by the latest BuildStatTask.
        adapter.setItems(event.getValue());
    }

    protected void buildStat() {
        Selector.Item typeItem = typeSelector.getSelectedItem();
        // Every item from buildTypeItems carries a Football or Hockey plugin constant in data,
        // which this cast relies on.
        LegacyTournamentStatsBuilder.Plugin strategy = (LegacyTournamentStatsBuilder.Plugin) typeItem.data;
        // A new task is built on each call with the current stat reference and plugin; its token
        // overwrites buildStatToken so older builds are ignored.
        buildStatToken = executor.execute(new BuildStatTask(statBuilder).withParams(strategy, stat));
    }

    @Override
    protected void inject(Injector injector) {
        ((LegacyMatchComponent) injector.component()).inject(this);
    }

    @Override
    public String getScreenName() {
        // A non-zero id formats the path with it, for example tournament 42 with "tourn/%d/stats";
        // for id 0 the method returns null.
        if (getTournamentId() != 0) {
            return Screens.withId("tourn/%d/stats", getTournamentId());
        }

        return null;
    }

    /**
     * Whether getAssistants() is null picks the football list (three types, ids 0 to 2) or the
     * hockey list (six types, ids 0 to 5); each item pairs an id, a label and the plugin that
     * buildStat later reads from data.
     */
    private static Selector.Item[] buildTypeItems(Resources resources, LegacyTournamentStat stat) {
        // Assistants are only present in football stats; otherwise hockey plugins are used
        if (stat.getAssistants() != null) {
            return CollectionUtils.array(
                    new Selector.Item(0, resources.getString(R.string.tournament_stat_type_bombardiers), FootballStatsPlugins.SCORER),
                    new Selector.Item(1, resources.getString(R.string.tournament_stat_type_assistants), FootballStatsPlugins.ASSISTANT),
                    new Selector.Item(2, resources.getString(R.string.tournament_stat_type_fouls), FootballStatsPlugins.VIOLATION)
            );
        } else {
            return CollectionUtils.array(
                    new Selector.Item(0, resources.getString(R.string.tournament_stat_type_bombardiers), HockeyStatsPlugins.SCORER),
                    new Selector.Item(1, resources.getString(R.string.tournament_stat_type_utility), HockeyStatsPlugins.UTILITY),
                    new Selector.Item(2, resources.getString(R.string.tournament_stat_type_violation), HockeyStatsPlugins.VIOLATION),
                    new Selector.Item(3, resources.getString(R.string.tournament_stat_type_time), HockeyStatsPlugins.TIME),
                    new Selector.Item(4, resources.getString(R.string.tournament_stat_type_save), HockeyStatsPlugins.SAVE),
                    new Selector.Item(5, resources.getString(R.string.tournament_stat_type_whitewash), HockeyStatsPlugins.WHITEWASH)
            );
        }
    }

    private TournamentStatAdapter.Callback adapterCallback = new TournamentStatAdapter.Callback() {
        @Override
        public void loadPlayerLogo(String url, ImageView view) {
            imageLoader.loadSmallPlayerLogo(url, view);
        }

        @Override
        public void onPlayerClick(long playerId) {
            // getActivity() returns null once the fragment is detached, so a click then does
            // nothing.
            if (getActivity() != null) {
                PlayerActivity.start(getActivity(), playerId);
            }
        }

        @Override
        public void bindHeader(View view, int type) {
            View season = Views.find(view, R.id.spinner0_group);
            View space = Views.find(view, R.id.space);

            // With no season selector, the season spinner group and its spacer are hidden so that
            // only the type spinner shows.
            if (seasonSelector == null) {
                ViewUtils.hide(season, space);
            } else {
                ViewUtils.show(season, space);
                seasonSelector.bind((Spinner) Views.find(view, R.id.spinner0));
            }
            // The type spinner is bound on every header bind, since typeSelector always exists
            // after onCreate.
            typeSelector.bind((Spinner) Views.find(view, R.id.spinner1));
        }
    };

    @Override
    protected boolean isContentScreen() {
        return true;
    }

    /**
     * Event type posted for BuildStatTask results; the second onEvent receives it on the main
     * thread.
     */
    private static class StatBuildedEvent extends BaseEvent<List<Item>> {}

    /**
     * withParams must be called before the task runs, as run passes strategy and stat straight to
     * the builder; it returns this so creation and setup fit in one expression.
     */
    public static class BuildStatTask extends TaskBase<List<Item>> {

        private final LegacyTournamentStatsBuilder builder;
        private LegacyTournamentStatsBuilder.Plugin strategy;
        private LegacyTournamentStat stat;

        public BuildStatTask(LegacyTournamentStatsBuilder builder) {
            this.builder = builder;
        }

        public BuildStatTask withParams(LegacyTournamentStatsBuilder.Plugin strategy, LegacyTournamentStat stat) {
            this.stat = stat;
            this.strategy = strategy;
            return this;
        }

        @Override
        protected BaseEvent<List<Item>> buildEvent() {
            return new StatBuildedEvent();
        }

        @Override
        public List<Item> run(TaskContext taskContext) throws Exception {
            // Runs on the executor and returns the list items that arrive in a StatBuildedEvent.
            return builder.build(strategy, stat);
        }
    }
}
