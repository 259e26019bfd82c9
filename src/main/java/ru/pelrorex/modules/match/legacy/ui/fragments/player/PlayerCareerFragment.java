/*
 * Shows a player's career table in a tab, with a spinner for choosing a tournament type. The
 * fragment observes the shared PlayerInfo: each non-null update fills the header rows and the
 * selector, then starts a career load. A background BuildTask turns the loaded career into rows
 * with either the hockey or the football builder, and the result goes to the adapter. Both
 * background steps return tokens, and the event handlers drop any event whose token is not the
 * latest one, so a stale load or build cannot overwrite newer results.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.player;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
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
import ru.pelrorex.modules.match.legacy.api.model.player.PlayerCareer;
import ru.pelrorex.modules.match.legacy.api.model.player.PlayerInfo;
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent;
import ru.pelrorex.modules.match.legacy.entities.Amplua;
import ru.pelrorex.modules.match.legacy.entities.TournamentTypes;
import ru.pelrorex.modules.match.legacy.tasks.player.PlayerCareerTask;
import ru.pelrorex.modules.match.legacy.ui.activities.TeamActivity;
import ru.pelrorex.modules.match.legacy.ui.adapters.player.PlayerCareerAdapter;
import ru.pelrorex.modules.match.legacy.ui.builders.PlayerInfoItemBuilder;
import ru.pelrorex.modules.match.legacy.ui.builders.player.FootballPlayerCareerBuilder;
import ru.pelrorex.modules.match.legacy.ui.builders.player.HockeyPlayerCareerBuilder;
import ru.pelrorex.modules.match.legacy.ui.builders.player.PlayerCareerBuilder;
import ru.pelrorex.modules.match.legacy.ui.items.HeaderItem;
import ru.pelrorex.modules.match.legacy.ui.items.player.PlayerInfoItem;
import ru.pelrorex.modules.utils.ui.Views;

public class PlayerCareerFragment extends PlayerFragmentBase implements Observer {

    /**
     * Event type that carries the built rows from BuildTask back to the BuildEvent handler below.
     */
    private static class BuildEvent extends BaseEvent<List<Item>> {
    }

    /**
     * Wraps a PlayerCareerBuilder as a task. Call withParams before executing it: run reads the
     * fields withParams sets, and without that call they stay null and false.
     */
    public static class BuildTask extends TaskBase<List<Item>> {

        private final PlayerCareerBuilder builder;

        private PlayerCareer career;
        private boolean goalkeeper;
        private boolean full;

        public BuildTask(PlayerCareerBuilder builder) {
            this.builder = builder;
        }

        @Override
        protected BaseEvent<List<Item>> buildEvent() {
            return new BuildEvent();
        }

        @Override
        public List<Item> run(TaskContext taskContext) throws Exception {
            return builder.build(career, goalkeeper, full);
        }

        /**
         * Returns this, so the task can be created and given its parameters in one expression, as
         * buildCareer does.
         */
        public BuildTask withParams(PlayerCareer career, boolean goalkeeper, boolean full) {
            this.career = career;
            this.goalkeeper = goalkeeper;
            this.full = full;
            return this;
        }
    }

    private PlayerCareerAdapter adapter;
    private PlayerInfo playerInfo;
    private long tagId;

    /**
     * Read from the wide_screen boolean resource and passed through as the builder's full flag.
     */
    private boolean isFull;
    private Selector tournamentTypeSelector;

    /**
     * Tokens of the most recent build and career tasks; events carrying any other token are
     * ignored.
     */
    private int buildTaskToken;
    private int careerTaskToken;

    /**
     * Set when a career request starts and cleared when its event arrives. While it is set, update
     * does not start a second load.
     */
    private boolean careerLoading;

    @Inject protected PlayerInfoItemBuilder infoItemBuilder;
    @Inject protected FootballPlayerCareerBuilder footballCareerBuilder;
    @Inject protected HockeyPlayerCareerBuilder hockeyCareerBuilder;

    @Inject protected Provider<PlayerCareerTask> careerTasks;

    private PlayerCareerAdapter.Callback adapterCallback = new PlayerCareerAdapter.Callback() {
        @Override
        public void bindHeader(View view) {
            // The spinner lives inside the header row, so the selector is rebound each time that
            // row is bound.
            tournamentTypeSelector.bind((Spinner) Views.find(view, R.id.spinner0));
        }

        @Override
        public void onTeamClick(long id) {
            // The fragment may already be detached when the click arrives, so the team screen is
            // only opened while an activity is attached.
            if (getActivity() != null) {
                TeamActivity.start(getActivity(), id);
            }
        }
    };

    private Selector.Callbacks selectorCallbacks = new Selector.Callbacks() {
        @Override
        public void onItemSelected(Selector.Item item) {
            // Choosing a different tournament type reloads the career for the new selection.
            loadCareer();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ContextThemeWrapper activity = getActivity();

        tagId = getTagId();

        isFull = activity.getResources().getBoolean(R.bool.wide_screen);

        adapter = new PlayerCareerAdapter(activity, adapterCallback);

        tournamentTypeSelector = new Selector(activity, selectorCallbacks, "tournamentTypeSelector");
        // The selected tournament type is restored here, before setup later gives the selector its
        // items.
        tournamentTypeSelector.restoreState(savedInstanceState);

        // Paired with deleteObserver in onDestroy so the shared PlayerInfo stops calling update
        // once the fragment is gone.
        getPlayerInfo().addObserver(this);
    }

    @Override
    public void onDestroy() {
        getPlayerInfo().deleteObserver(this);

        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        tournamentTypeSelector.saveState(outState);
    }

    @Override
    protected void inject(Injector injector) {
        ((LegacyMatchComponent) injector.component()).inject(this);
    }

    @Override
    public int getTitleResId() {
        return R.string.tab_career;
    }

    @Override
    public int getTabId() {
        return 2;
    }

    @Override
    protected void executeRequest(boolean manual) {
        if (playerInfo != null) {
            loadCareer();
        } else {
            hideProgress();
        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerCareerTask.Event event) {
        // Drops the result of a request that a newer loadCareer has superseded.
        if (careerTaskToken != event.getToken()) {
            return;
        }

        // Cleared before handleEvent so that results it consumes also allow later updates to start
        // a new load.
        careerLoading = false;

        if (handleEvent(event)) {
            return;
        }

        // A null value means there is no career data; the zero view is then updated according to
        // whether the adapter still has header rows.
        if (event.getValue() != null) {
            buildCareer(event.getValue());
        } else {
            updateZeroView(adapter.getHeaderItemCount() > 0);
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

        List<Item> items = event.getValue();

        // The flag is true when there are built rows or header rows; no rows and no header rows
        // give false.
        updateZeroView(items.size() > 0 || adapter.getHeaderItemCount() > 0);

        adapter.setItems(items);
    }

    /**
     * Maps each tournament type, in list order, to a selector item holding its id and its
     * localized name.
     */
    private static Selector.Item[] buildSelectorItems(Resources res, List<TournamentTypes> types) {
        Selector.Item[] items = new Selector.Item[types.size()];

        for (int i = 0; i < items.length; i++) {
            TournamentTypes type = types.get(i);

            items[i] = new Selector.Item(type.id, res.getString(type.nameResId));
        }
        return items;
    }

    private void buildCareer(PlayerCareer value) {
        // The goalkeeper flag and the sport both come from the current playerInfo, so this must
        // run only after update has set it.
        boolean goalkeeper = Amplua.isGoalKeeper(playerInfo.getAmplua());

        PlayerCareerBuilder builder = Categories.isHockey(playerInfo.getSportId())
                ? hockeyCareerBuilder : footballCareerBuilder;

        // The new token replaces the previous one, so the result of any earlier build still
        // running is discarded.
        buildTaskToken = executor.execute(new BuildTask(builder).withParams(value, goalkeeper, isFull));
    }

    private void loadCareer() {
        // With no tournament types there is nothing to request, so the zero view is updated and
        // progress is hidden instead.
        if (tournamentTypeSelector.getItemCount() == 0) {
            updateZeroView(false);
            hideProgress();
            return;
        }

        careerLoading = true;

        // Old rows are cleared before progress is shown, so the previous career is not visible
        // during the new load.
        adapter.setItems(Collections.<Item>emptyList());

        showProgress();

        // The selected id is the TournamentTypes id set in buildSelectorItems, narrowed back to
        // int for the task.
        int tournamentType = (int) tournamentTypeSelector.getSelectedItem().id;

        careerTaskToken = executor.execute(
                careerTasks.get().withParams(tagId, tournamentType));
    }

    @Override
    public void update(Observable observable, Object data) {
        // A null value clears the field, which stops executeRequest from loading and getScreenName
        // from returning a name.
        playerInfo = (PlayerInfo) data;

        if (playerInfo != null) {
            setup(playerInfo);

            // While a load is already running, no second one is started.
            if (!careerLoading) {
                loadCareer();
            }
        }
    }

    private void setup(PlayerInfo playerInfo) {
        PlayerInfoItem infoItem = infoItemBuilder.build(playerInfo);

        List<TournamentTypes> types = TournamentTypes.getTypes(playerInfo.getSportId(), playerInfo.getTournamentTypes());
        // With tournament types the selector gets its items and a spinner header row is added.
        // Without them only the info row is shown, together with the zero view.
        if (types.size() > 0) {
            tournamentTypeSelector.setInitialItems(buildSelectorItems(resources, types));
            adapter.setHeaderItems(infoItem, new HeaderItem(R.layout.item_spinner));
        } else {
            adapter.setHeaderItems(infoItem);
            updateZeroView(false);
        }
    }

    @Override
    public String getScreenName() {
        // There is no screen name until the player info is known.
        return playerInfo != null ? Screens.withId("player/%d/career", playerInfo.getId()) : null;
    }
}
