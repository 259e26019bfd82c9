/*
 * Shows a player's career statistics as a list below a header that holds the player info and a
 * tournament-type spinner. The fragment observes the shared PlayerInfo. Each update rebuilds the
 * header and selector items and, unless a request is already running, starts a PlayerCareerTask
 * for the selected tournament type. The task's event carries a PlayerCareer, which a BuildTask
 * turns into list items using the hockey or the football builder, and the resulting BuildEvent
 * fills the adapter. Tokens returned by the executor tie each event to the latest request, so
 * results of replaced requests are dropped.
 */
package ru.pelrorex.ui.fragments.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.R;
import ru.pelrorex.analytics.Screen;
import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.api.model.player.PlayerCareer;
import ru.pelrorex.api.model.player.PlayerInfo;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.domain.model.Amplua;
import ru.pelrorex.domain.model.TournamentTypes;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.task.player.PlayerCareerTask;
import ru.pelrorex.ui.activities.TeamActivity;
import ru.pelrorex.ui.adapter.player.PlayerCareerAdapter;
import ru.pelrorex.ui.builders.PlayerInfoItemBuilder;
import ru.pelrorex.ui.builders.player.FootballPlayerCareerBuilder;
import ru.pelrorex.ui.builders.player.HockeyPlayerCareerBuilder;
import ru.pelrorex.ui.builders.player.PlayerCareerBuilder;
import ru.pelrorex.ui.items.HeaderItem;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.selector.Selector;
import ru.pelrorex.ui.util.Views;

public class PlayerCareerFragment extends PlayerFragmentBase implements Observer {

    @Inject protected PlayerInfoItemBuilder infoItemBuilder;
    @Inject protected FootballPlayerCareerBuilder footballCareerBuilder;
    @Inject protected HockeyPlayerCareerBuilder hockeyCareerBuilder;
    /**
     * loadCareer takes a task from this provider on every load and configures it with withParams.
     */
    @Inject protected Provider<PlayerCareerTask> careerTasks;

    private Selector tournamentTypeSelector;

    private PlayerCareerAdapter adapter;

    private PlayerInfo playerInfo;
    private long tagId;
    /**
     * Token of the latest career request; events carrying any other token are ignored.
     */
    private int careerTaskToken;
    /**
     * Set in loadCareer and cleared when the matching career event arrives; while it is set,
     * update refreshes only the header and does not start a second request.
     */
    private boolean careerLoading;
    private int buildTaskToken;
    /**
     * Read from the team_grid boolean resource and passed to the career builder as its full flag.
     */
    private boolean isFull;

    //region Callbacks
    private PlayerCareerAdapter.Callback adapterCallback = new PlayerCareerAdapter.Callback() {
        @Override
        public void bindHeader(View headerRootView) {
            Spinner spinner = Views.find(headerRootView, R.id.spinner);
            // The spinner sits in the header layout, so the selector is bound again each time the
            // adapter binds that header.
            tournamentTypeSelector.bind(spinner);
        }

        @Override
        public void onTeamClick(long teamTagId) {
            Activity activity = getActivity();
            // getActivity returns null once the fragment is detached; the click is then dropped.
            if (activity != null) {
                activity.startActivity(TeamActivity.newIntent(getActivity(), teamTagId));
            }
        }
    };

    private Selector.Callbacks selectorCallbacks = new Selector.Callbacks() {
        @Override
        public void onItemSelected(Selector.Item item) {
            loadCareer();
        }
    };
    //endregion

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public int getTitleResId() {
        return R.string.profile_career;
    }

    @Override
    public int getTabId() {
        return 2;
    }

    //region Lifecycle
    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context ctx = getActivity();
        tagId = getTagId();
        isFull = ctx.getResources().getBoolean(R.bool.team_grid);
        adapter = new PlayerCareerAdapter(ctx, adapterCallback);
        tournamentTypeSelector = new Selector(ctx, selectorCallbacks, "tournamentTypeSelector");
        tournamentTypeSelector.restoreState(savedInstanceState);

        // Paired with deleteObserver in onDestroy; from here on, update receives each PlayerInfo
        // notification.
        getPlayerInfo().addObserver(this);
    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        tournamentTypeSelector.saveState(outState);
    }

    @Override
    public void onDestroy() {
        getPlayerInfo().deleteObserver(this);

        super.onDestroy();
    }
    //endregion

    @Override
    protected void executeRequest(boolean manual) {
        // Before player info has arrived there is nothing to request, so only the progress
        // indicator is hidden; update starts the load later.
        if (playerInfo != null) {
            loadCareer();
        } else {
            hideProgress();
        }
    }

    //region Event Handlers
    public void onEventMainThread(PlayerCareerTask.Event e) {
        // Responses to a replaced request carry an older token and are skipped, leaving
        // careerLoading as the newer request set it.
        if (careerTaskToken == e.getToken()) {
            // Cleared before handleEvent, so a result that handleEvent consumes also ends the
            // loading state.
            careerLoading = false;
            if (!handleEvent(e)) {
                PlayerCareer players = e.getValue();
                if (players != null) {
                    buildCareer(players);
                } else {
                    // With no career data, the flag passed depends only on whether the adapter
                    // already has header items.
                    updateZeroView(adapter.getHeaderItemCount() > 0);
                }
            }
        }
    }

    public void onEventMainThread(BuildEvent e) {
        if (buildTaskToken == e.getToken() && !handleEvent(e)) {
            List<Item> players = e.getValue();
            // The flag is true when there are built rows or any header; for example, zero rows
            // under the info header still pass true.
            updateZeroView(players.size() > 0 || adapter.getHeaderItemCount() > 0);
            adapter.setItems(players);
        }
    }
    //endregion

    //region Observer
    @Override
    public void update(Observable observable, Object data) {
        playerInfo = (PlayerInfo) data;
        if (playerInfo != null) {
            setup(playerInfo);
            // If a request is already running, the new info only refreshes the header and the
            // running request's result is kept.
            if (!careerLoading) {
                loadCareer();
            }
        }
    }
    //endregion

    private void setup(PlayerInfo info) {
        Item infoItem = infoItemBuilder.build(info);
        List<TournamentTypes> types = TournamentTypes.getTypes(info.getSportId(), info.getTournamentTypes());
        // An empty type list means no spinner header: only the info item is shown and the zero
        // view gets false.
        if (types.size() > 0) {
            tournamentTypeSelector.setInitialItems(buildSelectorItems(resources, types));
            adapter.setHeaderItems(infoItem, new HeaderItem(R.layout.player_info_career));
        } else {
            adapter.setHeaderItems(infoItem);
            updateZeroView(false);
        }
    }

    private void loadCareer() {
        // Without tournament types no request is sent; the zero view gets false and progress is
        // hidden.
        if (tournamentTypeSelector.getItemCount() == 0) {
            updateZeroView(false);
            hideProgress();
        } else {
            careerLoading = true;
            // Old rows are cleared first so the previous type's career does not stay on screen
            // while the new one loads.
            adapter.setItems(Collections.<Item>emptyList());
            showProgress();

            // buildSelectorItems set each item id from TournamentTypes.id, so this cast gets that
            // id back.
            int selectedTypeId = (int) tournamentTypeSelector.getSelectedItem().id;
            careerTaskToken = executor.execute(careerTasks.get().withParams(tagId, selectedTypeId));
        }
    }

    private void buildCareer(PlayerCareer career) {
        // Counts as a goalkeeper if the amplua equals the goalkeeper code of either football or
        // hockey.
        boolean goalkeeper = playerInfo.getAmplua() == Amplua.GOALKEEPER.footballCode
                             || playerInfo.getAmplua() == Amplua.GOALKEEPER.hockeyCode;
        PlayerCareerBuilder builder = Categories.isHockey(playerInfo.getSportId())
                ? hockeyCareerBuilder
                : footballCareerBuilder;
        // Overwrites the previous build token, so a build that finishes after a newer one has
        // started is ignored.
        buildTaskToken = executor.execute(new BuildTask(builder).withParams(career, goalkeeper, isFull));
    }

    @Override
    public String getScreenName() {
        return playerInfo != null ? Screen.withId("player/%d/career", playerInfo.getId()) : null;
    }

    /**
     * Keeps the order of the types; for example, two types give a two-element array whose items
     * carry each type's id and its localized name.
     */
    private static Selector.Item[] buildSelectorItems(Resources res, List<TournamentTypes>types) {
        int size = types.size();
        Selector.Item[] items = new Selector.Item[size];
        for (int i = 0; i < size; i++) {
            TournamentTypes type = types.get(i);
            items[i] = new Selector.Item(type.id, res.getString(type.nameResId));
        }
        return items;
    }

    private static class BuildEvent extends BaseEvent<List<Item>> {}

    /**
     * run reads the fields set by withParams, so withParams must be called before the task is
     * executed.
     */
    public static class BuildTask extends TaskBase<List<Item>> {
        private final PlayerCareerBuilder builder;
        private PlayerCareer career;
        private boolean full;
        private boolean goalkeeper;

        public BuildTask(PlayerCareerBuilder builder) {
            this.builder = builder;
        }

        public BuildTask withParams(PlayerCareer career, boolean goalkeeper, boolean full) {
            this.career = career;
            this.goalkeeper = goalkeeper;
            this.full = full;
            return this;
        }

        @Override
        protected BaseEvent<List<Item>> buildEvent() {
            return new BuildEvent();
        }

        @Override
        public List<Item> run(TaskContext taskContext) throws Exception {
            return builder.build(career, goalkeeper, full);
        }
    }
}
