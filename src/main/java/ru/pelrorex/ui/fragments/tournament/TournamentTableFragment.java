/*
 * Shows a tournament's standings for one season in a list, working in two asynchronous steps:
 * choosing a season runs a LoadTableTask, and its result feeds a BuildTableTask that turns the
 * table into adapter items. The loaded TournamentTable is kept in a field so the second selector
 * (the table type) can rebuild items without loading again. Each step stores the token returned by
 * the executor, and event handlers drop events whose token does not match. The header row holds
 * both selector spinners and is bound through the adapter callback. A load must complete before a
 * build has a table to use.
 */
package ru.pelrorex.ui.fragments.tournament;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.R;
import ru.pelrorex.analytics.Screen;
import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.api.model.tournament.TournamentTable;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.task.tournament.BuildTableTask;
import ru.pelrorex.task.tournament.LoadTableTask;
import ru.pelrorex.ui.activities.TeamActivity;
import ru.pelrorex.ui.adapter.tournament.TournamentTableAdapter;
import ru.pelrorex.ui.glide.ImageLoader;
import ru.pelrorex.ui.items.HeaderItem;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.selector.ItemBuilder;
import ru.pelrorex.ui.selector.Selector;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.util.CollectionUtils;

public class TournamentTableFragment extends TournamentFragmentBase {
    @Inject protected Provider<LoadTableTask> loadTableTasks;
    @Inject protected Provider<BuildTableTask> buildTableTasks;

    @Inject protected ImageLoader imageLoader;

    protected TournamentTable table;

    /**
     * Created in onCreate with adapterCallback, so the header binding and team clicks go back into
     * this fragment.
     */
    private TournamentTableAdapter adapter;
    private Selector seasonSelector;
    private Selector typeSelector;

    /**
     * Tokens of the latest submitted tasks; only events carrying these values are handled.
     */
    private int loadTaskToken;
    private int buildTaskToken;
    private boolean isWide;

    @Override
    public int getTabId() {
        return 1;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasSwipeToRefresh(false);

        final Context context = getContext();
        final Resources res = context.getResources();

        // Read once and passed to every BuildTableTask as its isWide argument.
        isWide = res.getBoolean(2131361792);

        // Both selectors save into the same Bundle, each under its own name, and restore from it
        // before their items are set.
        seasonSelector = new Selector(context, seasonSelectorCallback, "seasonSelector");
        seasonSelector.restoreState(savedInstanceState);
        seasonSelector.setInitialItems(ItemBuilder.build(getSeasons()));

        typeSelector = new Selector(context, typeSelectorCallback, "typeSelector");
        typeSelector.restoreState(savedInstanceState);
        typeSelector.setInitialItems(new Selector.Item[]{
            new Selector.Item(0, res.getString(2131166035), false),
            new Selector.Item(1, res.getString(2131166034), true)
        });

        adapter = new TournamentTableAdapter(adapterCallback, imageLoader);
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
        return 2131165995;
    }

    @Override
    protected void executeRequest(boolean doRefresh) {
        // The selected season's id is a long and is narrowed to int for the task.
        final int seasonId = (int) seasonSelector.getSelectedItem().id;
        // Overwriting the token makes any still-running earlier load stale, so its event is
        // ignored on arrival.
        loadTaskToken = executor.execute(loadTableTasks.get().withParams(seasonId));
    }

    public void onEventMainThread(LoadTableTask.Event event) {
        // Example: the season changes twice quickly, giving tokens 5 and 6; the event with token 5
        // arrives after 6 was stored and returns here.
        if (loadTaskToken != event.getToken()) {
            return;
        }

        // When the base class's handleEvent returns true, the table is left unchanged and no build
        // starts.
        if (handleEvent(event)) {
            return;
        }

        table = event.getValue();
        // A missing table or one without commands skips the build step entirely.
        if (table == null || CollectionUtils.isEmpty(table.getCommands())) {
            updateZeroView(false);
        } else {
            // The header is added only once, so later season loads do not stack extra headers.
            if (adapter.getHeaderItemCount() == 0) {
                adapter.setHeaderItems(new HeaderItem(2130903286));
            }
            buildTable();
        }
    }

    public void onEventMainThread(BuildTableTask.Event event) {
        if (buildTaskToken != event.getToken()) {
            return;
        }

        if (handleEvent(event)) {
            return;
        }

        final List<Item> items = (List<Item>) event.getValue();
        // An empty build result leaves the adapter's current items as they were.
        final boolean hasItems = !CollectionUtils.isEmpty(items);
        updateZeroView(hasItems);
        if (hasItems) {
            adapter.setItems(items);
        }
    }

    protected void buildTable() {
        // The type selector's item data is read as a Boolean; a non-Boolean value would fail this
        // cast.
        final boolean showConferences = (Boolean) typeSelector.getSelectedItem().data;
        // Uses the table from the most recent successful load.
        buildTaskToken = executor.execute(buildTableTasks.get().withParams(table, showConferences, isWide));
    }

    private TournamentTableAdapter.Callback adapterCallback = new TournamentTableAdapter.Callback() {
        @Override
        public void bindAd(FrameLayout frameLayout) {
        }

        @Override
        public void bindHeader(View view, int itemViewType) {
            seasonSelector.bind((Spinner) Views.find(view, R.id.season));
            // For football the type spinner is never bound; INVISIBLE keeps the label's space in
            // the header layout.
            if (table.getCategoryId() == Categories.FOOTBALL.id) {
                view.findViewById(R.id.typeLabel).setVisibility(View.INVISIBLE);
            } else {
                typeSelector.bind((Spinner) Views.find(view, R.id.type));
            }
        }

        @Override
        public void onTeamClick(long tagId) {
            // getActivity() returns null once the fragment is detached, so a late click does
            // nothing.
            Activity activity = getActivity();
            if (activity != null) {
                activity.startActivity(TeamActivity.newIntent(getActivity(), tagId));
            }
        }
    };

    private Selector.Callbacks seasonSelectorCallback = new Selector.Callbacks() {
        @Override
        public void onItemSelected(Selector.Item item) {
            showProgress();
            // Clears the old season's rows before the new load so they are not shown while it
            // runs.
            adapter.setItems(Collections.<Item>emptyList());
            executeRequest(false);
        }
    };

    private Selector.Callbacks typeSelectorCallback = new Selector.Callbacks() {
        @Override
        public void onItemSelected(Selector.Item item) {
            // Rebuilds from the stored table only; no new load is made.
            buildTable();
        }
    };

    @Override
    public String getScreenName() {
        // Without a tournament id no screen name is reported.
        return getTournamentId() != 0 ? Screen.withId("tourn/%d/table", getTournamentId()) : null;
    }

}
