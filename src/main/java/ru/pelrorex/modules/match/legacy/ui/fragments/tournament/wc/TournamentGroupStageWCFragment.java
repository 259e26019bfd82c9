/*
 * Shows a tournament group-stage table that loads in two asynchronous steps: executeRequest starts
 * a load task for the chosen season, the load event stores the table and calls buildTable, and the
 * build event puts the finished rows into the adapter. Each step keeps the token returned by the
 * executor, and events carrying any other token are dropped, so only the newest request's result
 * is applied. A season selector exists only when seasons are available. The type selector switches
 * between divisions and conferences and rebuilds from the table already held, without reloading.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.tournament.wc;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.ui.view.assist.Selector;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.TournamentTable;
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent;
import ru.pelrorex.modules.match.legacy.tasks.tournament.BuildTableTask;
import ru.pelrorex.modules.match.legacy.tasks.tournament.LoadTableTask;
import ru.pelrorex.modules.match.legacy.ui.adapters.tournament.LegacyTournamentTableAdapter;
import ru.pelrorex.modules.match.legacy.ui.builders.TournamentSelectorItemBuilder;
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity;
import ru.pelrorex.modules.match.ui.items.LegacyHeaderItem;
import ru.pelrorex.modules.utils.ConnectivityUtils;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.Views;

/**
 * Таблица группового этапа турнира с выбором сезона и типа таблицы.
 **/
public class TournamentGroupStageWCFragment extends TournamentFragmentWCBase {

    /**
     * A provider rather than one task, so each request gets its task from get().
     */
    @Inject
    Provider<LoadTableTask> loadTableTasks;
    @Inject
    Provider<BuildTableTask> buildTableTasks;
    @Inject
    ImageLoader imageLoader;

    /**
     * Set by every successful load event and may be null; buildTable and the header binding read
     * it.
     */
    protected TournamentTable table;
    private LegacyTournamentTableAdapter adapter;
    private Selector seasonSelector;
    private Selector typeSelector;
    /**
     * Read once from resources and passed to every build task.
     */
    private boolean isWide;

    /**
     * Tokens of the newest load and build tasks; events are matched against them.
     */
    private int loadTaskToken;
    private int buildTaskToken;

    private LegacyTournamentTableAdapter.Callback adapterCallback = new LegacyTournamentTableAdapter.Callback() {
        @Override
        public void bindHeader(View headerView, int position) {
            // Runs when the spinner header row is bound, which happens only once a table with
            // teams has been loaded and the header added.
            LinearLayout linearLayout = (LinearLayout) Views.find(headerView, R.id.spinner_container);

            linearLayout.setBackgroundColor(getResources().getColor(R.color.score_bg_index_page_unstarted));
            View season = Views.find(headerView, R.id.spinner0_group);
            View space = Views.find(headerView, R.id.space);
            // With no seasons there is no season selector, so its spinner group and the spacer
            // beside it are hidden.
            if (seasonSelector == null) {
                ViewUtils.hide(season, space);
            } else {
                ViewUtils.show(season, space);
                seasonSelector.bind((Spinner) Views.find(headerView, R.id.spinner0));
            }
            // Football tables have no type choice; INVISIBLE keeps the group's space in the row,
            // unlike hiding it completely.
            if (table.getCategoryId() == Categories.FOOTBALL.id) {
                headerView.findViewById(R.id.spinner1_group).setVisibility(View.INVISIBLE);
            } else {
                typeSelector.bind((Spinner) Views.find(headerView, R.id.spinner1));
            }
        }

        @Override
        public void onTeamClick(long teamId) {
            // The activity is null when the fragment is detached, and then the click does nothing.
            if (getLifecycleActivity() != null) {
                getLifecycleActivity().startActivity(TagDetailsActivity.createTeamIntent(getLifecycleActivity(), teamId));
            }
        }
    };

    /**
     * A new season clears the rows and shows progress while the table for that season is loaded
     * again.
     */
    private Selector.Callbacks seasonSelectorCallback = item -> {
        showProgress();
        adapter.setItems(Collections.emptyList());
        executeRequest(false);
    };

    @Override
    protected void inject(Injector injector) {

        ((LegacyMatchComponent) injector.component()).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasSwipeToRefresh(false);
        Context context = getContext();
        Resources resources = context.getResources();

        isWide = resources.getBoolean(R.bool.wide_screen);

        // The season selector is only created when getSeasons returns a non-empty list; every
        // later use checks it for null.
        if (CollectionUtils.notEmpty(getSeasons())) {
            seasonSelector = new Selector(context, seasonSelectorCallback, "seasonSelector");
            // Each selector saves under its own key, so both can share one Bundle and keep the
            // user's choice across recreation.
            seasonSelector.restoreState(savedInstanceState);
            seasonSelector.setInitialItems(TournamentSelectorItemBuilder.build(getSeasons()));
        }

        typeSelector = new Selector(context, item -> buildTable(), "typeSelector");
        typeSelector.restoreState(savedInstanceState);
        // Each item's data is the conferences flag read by buildTable: item 0 gives false
        // (divisions), item 1 gives true (conferences).
        typeSelector.setInitialItems(
                new Selector.Item(0L, resources.getString(R.string.tournament_table_type_divisions), Boolean.FALSE),
                new Selector.Item(1L, resources.getString(R.string.tournament_table_type_conferences), Boolean.TRUE));

        adapter = new LegacyTournamentTableAdapter(adapterCallback, imageLoader, getLifecycle());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (seasonSelector != null) {
            seasonSelector.saveState(outState);
        }
        typeSelector.saveState(outState);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    protected void executeRequest(boolean fromScroll) {
        // Without a season selector the request uses season 0; the selected id is narrowed from
        // long to int.
        int seasonId = seasonSelector != null ? (int) seasonSelector.getSelectedItem().id : 0;
        loadTaskToken = executor.execute(loadTableTasks.get().withParams(seasonId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoadTableTask.Event event) {
        // A stale event from an earlier request is ignored.
        if (loadTaskToken != event.getToken()) {
            return;
        }

        if (event.isError()) {
            // An error is shown as onError only when there is no connection; any other failure
            // just shows the empty view.
            if (ConnectivityUtils.notConnected(getContext())) {
                onError();
            } else {
                updateZeroView(false);
            }
        } else {
            TournamentTable table = event.getValue();
            this.table = table;

            if (table == null || CollectionUtils.emptyOrNull(table.getCommands())) {
                updateZeroView(false);
            } else {
                // The header is added on the first table only; later loads keep the existing
                // header.
                if (adapter.getHeaderItemCount() == 0) {
                    adapter.setHeaderItems(new LegacyHeaderItem(R.layout.item_spinners));
                }

                // Builds rows from the table just stored, using the current type and screen width.
                buildTable();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BuildTableTask.Event event) {
        if (buildTaskToken != event.getToken()) {
            return;
        }

        // If handleEvent reports the event handled, none of the steps below run.
        if (handleEvent(event)) return;

        List<Item> items = event.getValue();
        boolean hasData = !CollectionUtils.emptyOrNull(items);

        // With no rows, the zero view is shown and the adapter keeps whatever it held.
        updateZeroView(hasData);

        if (hasData) {
            adapter.setItems(items);
        }
    }

    protected void buildTable() {
        // Picking the conferences item, for example, sets this to true.
        boolean isConferences = (Boolean) typeSelector.getSelectedItem().data;
        buildTaskToken = executor.execute(buildTableTasks.get().withParams(table, isConferences, isWide));
    }
}
