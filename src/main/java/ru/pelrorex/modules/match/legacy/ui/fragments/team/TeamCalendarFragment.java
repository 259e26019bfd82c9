/*
 * Shows a team's matches for one season, split into finished and upcoming sections, with season
 * and tournament spinners in a list header. Loading runs a chain of three executor tasks: the
 * seasons, then the calendar for a season, then building list items. Each result arrives as a
 * main-thread event and is used only if its token matches the one saved when that task started, so
 * results from older requests are dropped. Built items are kept unfiltered in matchItems: the
 * tournament spinner filters them locally, while a season change clears them and reloads. A button
 * scrolls to the upcoming section.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.team;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.pelrorex.modules.core.calendar.CalendarDelegate;
import ru.pelrorex.modules.core.calendar.CalendarEvent;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.view.assist.Selector;
import ru.pelrorex.modules.core.util.FavoritesTaskManager;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.analytics.LegacyEvents;
import ru.pelrorex.modules.match.legacy.analytics.Screens;
import ru.pelrorex.modules.match.legacy.api.model.team.TeamCalendarSeason;
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent;
import ru.pelrorex.modules.match.legacy.tasks.team.BuildTeamCalendarTask;
import ru.pelrorex.modules.match.legacy.tasks.team.TeamCalendarSeasonsTask;
import ru.pelrorex.modules.match.legacy.tasks.team.TeamCalendarTask;
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity;
import ru.pelrorex.modules.match.legacy.ui.adapters.CalendarAdapter;
import ru.pelrorex.modules.match.legacy.ui.adapters.team.TeamCalendarAdapter;
import ru.pelrorex.modules.match.legacy.ui.builders.TournamentSelectorItemBuilder;
import ru.pelrorex.modules.match.legacy.ui.items.LegacyCalendarMatchItem;
import ru.pelrorex.modules.match.legacy.ui.items.team.TeamCalendarMatchItem;
import ru.pelrorex.modules.match.legacy.ui.view.assist.ActualButtonActivator;
import ru.pelrorex.modules.match.legacy.util.MatchExtensions;
import ru.pelrorex.modules.match.legacy.util.MatchStatusExtensions;
import ru.pelrorex.modules.match.ui.items.LegacyHeaderItem;
import ru.pelrorex.modules.match.ui.items.calendar.CalendarSectionItem;
import ru.pelrorex.modules.utils.IntHolder;
import ru.pelrorex.modules.utils.ui.Views;

public class TeamCalendarFragment extends TeamFragmentBase {
    /**
     * Created in onCreate and bound to its spinner in the header each time the adapter binds it.
     */
    protected Selector seasonSelector;
    protected Selector tournamentSelector;
    protected TeamCalendarAdapter adapter;
    protected ActualButtonActivator buttonActivator;

    @Inject Provider<TeamCalendarSeasonsTask> seasonsTasks;
    @Inject Provider<TeamCalendarTask> calendarTasks;
    @Inject Provider<BuildTeamCalendarTask> buildCalendarTasks;
    @Inject CalendarDelegate calendarDelegate;
    @Inject FavoritesTaskManager favManager;

    private long teamTagId;
    private Selector.Item allTournamentsItem;
    private LinearLayoutManager layoutManager;
    /**
     * Decides whether reload() restarts from the seasons request or reloads only the calendar of
     * the selected season.
     */
    private boolean seasonsLoaded;
    /**
     * Each token is the value the executor returned for the latest task of that kind. An event
     * carrying any other token belongs to an older request and is ignored.
     */
    private int seasonsTaskToken;
    private int calendarTaskToken;
    private int buildCalendarTaskToken;
    /**
     * Built items for the whole season, unfiltered. Null until a build for the current season
     * finishes, so tournament changes before then are ignored.
     */
    private List<TeamCalendarMatchItem> matchItems;

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The id comes from the host activity through the base class callback, which onAttach has
        // set by this point.
        teamTagId = getTeamTagId();
        FragmentActivity activity = getActivity();
        allTournamentsItem = TournamentSelectorItemBuilder.buildAllTournamentsItem(resources);

        seasonSelector = new Selector(activity, seasonSelectorCallbacks, "seasonSelector");
        // Restores the selector's saved state; the matching saveState calls are in
        // onSaveInstanceState.
        seasonSelector.restoreState(savedInstanceState);

        tournamentSelector = new Selector(activity, tournamentSelectorCallbacks, "tournamentSelector");
        tournamentSelector.restoreState(savedInstanceState);

        adapter = new TeamCalendarAdapter(activity, adapterCallback, teamTagId);
        calendarDelegate.onCreate(getCompatActivity());
        calendarDelegate.setFrg(this);
        // Calendar add and remove results come back through this callback, which logs analytics
        // and redraws the row.
        calendarDelegate.setOnCalendarEventChangedCallback(this::onCalendarEventChanged);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses its own layout with a scroll button and does not call the base onCreateView, so the
        // base class list setup is not used here.
        View root = inflater.inflate(R.layout.legacy_fragment_match_calendar, container, false);
        View button = root.findViewById(R.id.button_scroll);
        button.setOnClickListener(buttonClickListener);
        buttonActivator = new ActualButtonActivator(button);

        layoutManager = new LinearLayoutManager(root.getContext());
        RecyclerView list = Views.find(root, R.id.list);
        setupRecyclerView(list, layoutManager, adapter);
        // The activator watches scrolling so it can react to the list position it is given.
        list.addOnScrollListener(buttonActivator);

        calendarDelegate.onCreateView(root);

        return root;
    }

    @Override
    protected void reload() {
        // Skips reloading while the fragment is not attached to an activity.
        if (!isAdded()) return;

        if (!seasonsLoaded) {
            executeRequest(false);
        }  else {
            // The selected item's data holds the TeamCalendarSeason it was built from.
            loadCalendar((TeamCalendarSeason) seasonSelector.getSelectedItem().data);
        }
    }

    @Override
    protected void executeRequest(boolean byUser) {
        TeamCalendarSeasonsTask task = seasonsTasks.get();
        task.withParams(teamTagId);
        // Saving the token here makes any seasons event from an earlier request fail the check in
        // onEvent.
        seasonsTaskToken = executor.execute(task);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TeamCalendarSeasonsTask.Event event) {
        if (seasonsTaskToken != event.getToken()) {
            return;
        }

        // When handleEvent reports the event as handled, the list is not updated.
        if (handleEvent(event)) {
            return;
        }

        // This flag is set only when the list is not empty. After that, reload() goes to the calendar
        // branch, which needs a selected season item to exist.
        seasonsLoaded = !CollectionUtils.emptyOrNull(event.getValue());
        TeamCalendarSeason[] seasons = event.getValue();
        boolean hasSeasons = !CollectionUtils.emptyOrNull(seasons);
        // An empty or null seasons array shows the zero view, and no calendar request is made.
        updateZeroView(hasSeasons);

        if (hasSeasons) {
            seasonSelector.setInitialItems(
                TournamentSelectorItemBuilder.build(seasons)
            );

            // The selection indexes straight into seasons. For example, a restored selection of 2
            // with three seasons picks seasons[2].
            TeamCalendarSeason selectedSeason = seasons[seasonSelector.getSelection()];

            tournamentSelector.setInitialItems(
                TournamentSelectorItemBuilder.build(selectedSeason.getTournaments(), allTournamentsItem)
            );

            // This header row hosts both spinners; bindHeader attaches the selectors to it.
            adapter.setHeaderItems(
                new LegacyHeaderItem(R.layout.item_spinners)
            );

            loadCalendar(selectedSeason);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TeamCalendarTask.Event event) {
        if (calendarTaskToken != event.getToken()) {
            return;
        }

        if (handleEvent(event)) {
            return;
        }

        // An empty calendar shows the zero view and starts no build task.
        boolean hasCalendar = event.getValue().length > 0;
        updateZeroView(hasCalendar);

        if (hasCalendar) {
            BuildTeamCalendarTask task = buildCalendarTasks.get();
            task.withParams(event.getValue());
            // The build result comes back in the BuildTeamCalendarTask event, where the list is
            // filled.
            buildCalendarTaskToken = executor.execute(task);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BuildTeamCalendarTask.Event event) {
        if (buildCalendarTaskToken != event.getToken()) {
            return;
        }

        if (handleEvent(event)) {
            return;
        }

        // Arrays.asList wraps the array as a fixed-size list and keeps it as the unfiltered source
        // for later tournament changes.
        matchItems = Arrays.asList(event.getValue());

        long tournamentId = tournamentSelector.getSelectedItem().id;
        List<TeamCalendarMatchItem> filtered = filterByTournament(matchItems, tournamentId);
        // Only matches that pass the current tournament filter are passed to the calendar
        // delegate.
        calendarDelegate.trackEvents(filtered);

        IntHolder actualItemPosition = new IntHolder(-1);
        List<Item> grouped = groupByState(filtered, actualItemPosition);

        // Converts the upcoming-section index to an adapter position by adding the header rows.
        // For example, with one header and three finished matches, the upcoming section sits at
        // index 4, so the position is 5. The value is -1 when there are no upcoming matches.
        buttonActivator.setPosition(actualItemPosition.get() >= 0 ? adapter.getHeaderItemCount() + actualItemPosition.get() : -1);
        adapter.setItems(grouped);
    }

    protected void loadCalendar(TeamCalendarSeason season) {
        showProgress();

        // The start year is sent only for a season with no tournaments; otherwise the task
        // receives null.
        Integer seasonYear = CollectionUtils.emptyOrNull(season.getTournaments()) ? season.getStartYear() : null;
        TeamCalendarTask task = calendarTasks.get();
        task.withParams(teamTagId, season.getId(), seasonYear);
        calendarTaskToken = executor.execute(task);
    }

    /**
     * A match counts as finished when it has ended or its status is cancelled; all others are
     * upcoming. Finished matches come first, each group behind its own section row. The index of
     * the upcoming section row is written to actualItemPosition, which stays at -1 when there are
     * no upcoming matches. The two extra slots in the result's capacity hold the two section rows.
     */
    private List<Item> groupByState(List<TeamCalendarMatchItem> matchItems, IntHolder actualItemPosition) {

        final List<TeamCalendarMatchItem> active = new ArrayList<>();
        final List<TeamCalendarMatchItem> finished = new ArrayList<>();

        final int size = matchItems.size();
        for (int i = 0; i < size; i++) {
            final TeamCalendarMatchItem matchItem = matchItems.get(i);
            (matchItem.isEnded() || MatchStatusExtensions.isMatchCancelled(matchItem.getStatus()) ? finished : active).add(matchItem);
        }

        final List<Item> result = new ArrayList<>(matchItems.size() + 2);

        if (finished.size() > 0) {
            result.add(buildSection(R.string.team_calendar_matches_finished));
            result.addAll(finished);
        }

        if (active.size() > 0) {
            // Recorded before the section row is added, so the index points at that row rather
            // than the first match.
            actualItemPosition.set(result.size());
            result.add(buildSection(R.string.team_calendar_matches_future));
            result.addAll(active);
        }

        return result;
    }

    private Item buildSection(int textRes) {
        return new CalendarSectionItem(resources.getString(textRes));
    }

    private CalendarAdapter.Callback adapterCallback = new CalendarAdapter.Callback() {

        @Override
        public void bindHeader(View view, int position) {
            // The first spinner in the header drives the season and the second drives the
            // tournament.
            seasonSelector.bind((Spinner) Views.find(view, R.id.spinner0));
            tournamentSelector.bind((Spinner) Views.find(view, R.id.spinner1));
        }

        @Override
        public void onMatchClick(int position) {
            FragmentActivity activity = getActivity();
            if (activity == null) return;

            Item item = adapter.getItem(position);
            // Only match rows open a match; section and header rows are ignored.
            if (item.getViewType() == LegacyCalendarMatchItem.VIEW_TYPE) {
                MatchActivity.start(getActivity(), item.getId());
            }
        }

        @Override
        public void onCalendarIconClick(int position) {
            Item item = adapter.getItem(position);
            if (item.getViewType() == LegacyCalendarMatchItem.VIEW_TYPE) {
                LegacyCalendarMatchItem calendarItem = (LegacyCalendarMatchItem) item;
                calendarDelegate.toggleCalendarEvent(calendarItem);
            }
        }

        @Override
        public void onSubscribeButtonClick(int position) {
            Item item = adapter.getItem(position);

            if (item.getViewType() == LegacyCalendarMatchItem.VIEW_TYPE) {
                LegacyCalendarMatchItem calendarItem = (LegacyCalendarMatchItem) item;
                final boolean favorite = calendarItem.isFavorite();

                // The row is flipped and set to animate before the favorites request, and
                // notifyItemChanged redraws it below.
                calendarItem.setFavorite(!favorite);
                calendarItem.setAnimateStar(true);

                if (favorite) {
                    favManager.remove(MatchExtensions.toFavorite(getCategoryId(), calendarItem, resources));
                } else {
                    // Only adding a favorite is tracked in analytics; removing one is not.
                    analytics.track(LegacyEvents.SUBSCRIBE_TO_MATCH, calendarItem.getId(), getScreenName());
                    favManager.add(MatchExtensions.toFavorite(getCategoryId(), calendarItem, resources));
                }

                adapter.notifyItemChanged(position);
            }
        }

    };

    private Selector.Callbacks seasonSelectorCallbacks = new Selector.Callbacks() {

        @Override
        public void onItemSelected(Selector.Item item) {
            TeamCalendarSeason selectedSeason = (TeamCalendarSeason) item.data;

            // The tournament choices are rebuilt from the newly selected season.
            tournamentSelector.setItems(
                    TournamentSelectorItemBuilder.build(selectedSeason.getTournaments(), allTournamentsItem)
            );

            buttonActivator.setPosition(-1);
            adapter.setItems(Collections.emptyList());
            // Clearing the cached items makes tournament changes do nothing until the new season's
            // build finishes.
            matchItems = null;

            loadCalendar(selectedSeason);
        }

    };

    private Selector.Callbacks tournamentSelectorCallbacks = new Selector.Callbacks() {

        @Override
        public void onItemSelected(Selector.Item item) {
            if (matchItems == null) {
                return;
            }

            List<TeamCalendarMatchItem> filtered = filterByTournament(matchItems, item.id);

            IntHolder actualItemPosition = new IntHolder(-1);
            List<Item> grouped = groupByState(filtered, actualItemPosition);

            buttonActivator.setPosition(actualItemPosition.get() >= 0 ? adapter.getHeaderItemCount() + actualItemPosition.get() : -1);
            adapter.setItems(grouped);
        }

    };

    private static List<TeamCalendarMatchItem> filterByTournament(List<TeamCalendarMatchItem> matchItems, long tournamentId) {
        // An id of -1 returns the list itself, unfiltered. Any other id keeps only the matches of
        // that tournament, in their original order.
        if (tournamentId == -1) {
            return matchItems;
        }

        List<TeamCalendarMatchItem> filtered = new ArrayList<>(matchItems.size());

        final int size = matchItems.size();
        for (int i = 0; i < size; i++) {
            TeamCalendarMatchItem item = matchItems.get(i);
            if (tournamentId == item.getTournamentId()) {
                filtered.add(item);
            }
        }

        return filtered;
    }

    private View.OnClickListener buttonClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int position = buttonActivator.getPosition();
            // A negative position means there is no upcoming section, so a click does nothing.
            if (position >= 0) {
                // An offset of 0 places the target row at the top of the list.
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }

    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        seasonSelector.saveState(outState);
        tournamentSelector.saveState(outState);
    }

    @Override
    public void onDestroyView() {
        // The delegate is released before the base class tears down the view.
        calendarDelegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        calendarDelegate.onDestroy();
        super.onDestroy();
    }

    private void onCalendarEventChanged(CalendarEvent event) {
        long matchId = event.getCalendarEventId();

        if (event.isInCalendar()) {
            analytics.track(LegacyEvents.ADD_MATCH_TO_CALENDAR, matchId, getScreenName());
        }

        // The adapter is asked to redraw the row for this match id.
        adapter.notifyItemChanged(matchId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are passed only to the calendar delegate; the base implementation is
        // not called.
        calendarDelegate.onRequestPermissionResult(requestCode, grantResults);
    }

    @Override
    protected boolean isContentScreen() {
        return true;
    }

    @Override
    protected void inject(Injector injector) {
        LegacyMatchComponent component = (LegacyMatchComponent) injector.component();
        component.inject(this);
    }

    @Override
    public String getScreenName() {
        // Returns null until team info is available; otherwise it builds the screen name from the
        // team id.
        return getTeamInfo().get() != null
                ? Screens.withId("team/%d/games", getTeamInfo().get().getId())
                : null;
    }
}
