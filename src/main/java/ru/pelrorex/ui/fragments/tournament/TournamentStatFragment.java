/*
 * Shows a tournament's player statistics for a chosen season and stat type. A season change runs
 * TournamentStatTask for that tournament and season; the result is kept in stat, and on the first
 * non-null result the type choices and a header row holding both spinners are added. Each type
 * choice carries a builder plugin, and BuildStatTask turns the kept stat into list items whose
 * result event fills the adapter. Both steps store the token returned by the executor and drop
 * events with any other token, so only the latest request is shown.
 */
package ru.pelrorex.ui.fragments.tournament;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.analytics.Screen;
import ru.pelrorex.api.model.tournament.TournamentStat;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.task.tournament.TournamentStatTask;
import ru.pelrorex.ui.activities.PlayerActivity;
import ru.pelrorex.ui.adapter.tournament.TournamentStatAdapter;
import ru.pelrorex.ui.builders.tournament.FootballStatsPlugins;
import ru.pelrorex.ui.builders.tournament.HockeyStatsPlugins;
import ru.pelrorex.ui.builders.tournament.TournamentStatsBuilder;
import ru.pelrorex.ui.glide.ImageLoader;
import ru.pelrorex.ui.items.HeaderItem;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.selector.ItemBuilder;
import ru.pelrorex.ui.selector.Selector;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.util.CollectionUtils;

public class TournamentStatFragment extends TournamentFragmentBase {

    /**
     * A provider rather than a task, so each request obtains its task through get().
     */
    @Inject protected Provider<TournamentStatTask> statTasks;
    @Inject protected TournamentStatsBuilder statBuilder;
    @Inject protected ImageLoader imageLoader;

    private Selector seasonSelector;
    private Selector typeSelector;
    private TournamentStatAdapter adapter;
    /**
     * Copied from the callback in onCreate and used for every stat request.
     */
    private long tournamentId;
    /**
     * Token of the latest stat load; events from earlier loads carry other tokens and are dropped.
     */
    private long loadStatToken;
    private TournamentStat stat;
    /**
     * Token of the latest build run, compared the same way in the build event handler.
     */
    private long buildStatToken;

    private TournamentStatAdapter.Callback adapterCallback = new TournamentStatAdapter.Callback() {

        @Override
        public void loadPlayerLogo(String logoUrl, ImageView target) {
            imageLoader.loadSmallPlayerLogo(logoUrl, target);
        }

        @Override
        public void onPlayerClick(long tagId) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.startActivity(PlayerActivity.newIntent(activity, tagId));
            }
        }

        // Called when the header row is bound; it attaches both selectors to the spinners inside
        // that row.
        @Override
        public void bindHeader(View v, int itemType) {
            seasonSelector.bind((Spinner) Views.find(v, 2131427784));
            typeSelector.bind((Spinner) Views.find(v, 2131427786));
        }
    };

    /**
     * A season change needs new data, so it runs a new stat request.
     */
    private Selector.Callbacks seasonSelectorCallbacks = new Selector.Callbacks() {
        @Override
        public void onItemSelected(Selector.Item item) {
            executeRequest(false);
        }
    };

    /**
     * A type change reuses the loaded stat and only rebuilds the list with another plugin.
     */
    private Selector.Callbacks typeSelectorCallbacks = new Selector.Callbacks() {
        @Override
        public void onItemSelected(Selector.Item item) {
            buildStat();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tournamentId = getTournamentId();

        setHasSwipeToRefresh(false);

        Context context = getActivity();

        seasonSelector = new Selector(context, seasonSelectorCallbacks, "seasonSelector");
        // The saved selection comes from the bundle written in onSaveInstanceState.
        seasonSelector.restoreState(savedInstanceState);
        seasonSelector.setInitialItems(ItemBuilder.build(getSeasons()));

        typeSelector = new Selector(context, typeSelectorCallbacks, "typeSelector");
        // The type list is only filled once the first stat arrives, so here only its saved state
        // is restored.
        typeSelector.restoreState(savedInstanceState, 0);

        adapter = new TournamentStatAdapter(context, adapterCallback);
    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        seasonSelector.saveState(outState);
        typeSelector.saveState(outState);
    }

    @Override
    public int getTitleResId() {
        return 2131165993;
    }

    @Override
    protected void executeRequest(boolean refresh) {
        // The season item's id is a long narrowed to int for the task parameters.
        int seasonId = (int) seasonSelector.getSelectedItem().id;
        loadStatToken = executor.execute(statTasks.get().withParams(tournamentId, seasonId));
    }

    @Override
    public int getTabId() {
        return 3;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void onEventMainThread(TournamentStatTask.Event event) {
        // Loads with a token other than the latest are skipped, as are events for which the base
        // handleEvent returns true.
        if (loadStatToken != event.getToken() || handleEvent(event)) {
            return;
        }

        this.stat = event.getValue();

        if (stat != null) {
            // Checked so the type items and header are set only on the first non-null result;
            // later season loads keep them and only rebuild the list.
            if (adapter.getHeaderItemCount() == 0) {
                typeSelector.setInitialItems(buildTypeItems(resources, stat));
                adapter.setHeaderItems(new HeaderItem(2130903286));
            }

            buildStat();
        }
        else {
            // A null result builds no list; the zero view is updated instead.
            updateZeroView(false);
        }
    }

    public void onEventMainThread(StatBuildedEvent event) {
        if (buildStatToken != event.getToken() || handleEvent(event)) {
            return;
        }

        adapter.setItems(event.getValue());
    }

    /**
     * Reads the plugin stored as data on the selected type item and builds from the last loaded
     * stat; each call uses a new task object, so the parameters of a running build are not
     * overwritten.
     */
    protected void buildStat() {
        Selector.Item item = typeSelector.getSelectedItem();
        TournamentStatsBuilder.Plugin strategy = (TournamentStatsBuilder.Plugin) item.data;
        buildStatToken = executor.execute(new BuildStatTask(statBuilder).withParams(strategy, stat));
    }

    @Override
    public String getScreenName() {
        return getTournamentId() != 0 ? Screen.withId("tourn/%d/stats", getTournamentId()) : null;
    }

    /**
     * Assistant data decides the list: when present, three football types with ids 0 to 2; when
     * absent, six hockey types with ids 0 to 5. Each item carries its plugin as data for
     * buildStat.
     */
    private static Selector.Item[] buildTypeItems(Resources res, TournamentStat stat) {
        return stat.getAssistants() != null ?
                CollectionUtils.<Selector.Item>array(
                        new Selector.Item(0, res.getString(2131166029), FootballStatsPlugins.SCORER),
                        new Selector.Item(1, res.getString(2131166026), FootballStatsPlugins.ASSISTANT),
                        new Selector.Item(2, res.getString(2131166027), FootballStatsPlugins.VIOLATION)
                ) :
                CollectionUtils.<Selector.Item>array(
                        new Selector.Item(0, res.getString(2131166029), HockeyStatsPlugins.SCORER),
                        new Selector.Item(1, res.getString(2131166031), HockeyStatsPlugins.UTILITY),
                        new Selector.Item(2, res.getString(2131166032), HockeyStatsPlugins.VIOLATION),
                        new Selector.Item(3, res.getString(2131166030), HockeyStatsPlugins.TIME),
                        new Selector.Item(4, res.getString(2131166028), HockeyStatsPlugins.SAVE),
                        new Selector.Item(5, res.getString(2131166033), HockeyStatsPlugins.WHITEWASH)
                );
    }

    /**
     * Runs a plugin over a loaded stat to produce list items; its event type routes the result to
     * the StatBuildedEvent handler rather than the stat-load handler.
     */
    public static class BuildStatTask extends TaskBase<List<Item>> {

        private final TournamentStatsBuilder builder;
        private TournamentStatsBuilder.Plugin strategy;
        private TournamentStat stat;

        public BuildStatTask(TournamentStatsBuilder builder) {
            this.builder = builder;
        }

        /**
         * Returns this so construction, parameters and submission chain in one expression.
         */
        public BuildStatTask withParams(TournamentStatsBuilder.Plugin strategy, TournamentStat stat) {
            this.stat = stat;
            this.strategy = strategy;

            return this;
        }

        @Override
        protected BaseEvent<List<Item>> buildEvent() {
            return new StatBuildedEvent();
        }

        @Override
        public List<Item> run(TaskContext c) throws Exception {
            return builder.build(strategy, stat);
        }
    }

    /**
     * A separate event type lets the overloaded onEventMainThread methods tell build results apart
     * from TournamentStatTask events.
     */
    private static class StatBuildedEvent extends BaseEvent<List<Item>> {}
}
