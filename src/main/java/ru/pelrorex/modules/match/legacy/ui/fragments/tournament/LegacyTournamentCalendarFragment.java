/*
 * Shows a tournament's fixtures in a list filtered by season and month, with both spinners drawn
 * inside a header row of that list. A request starts in checkDisabledMonths, which either reuses a
 * cached list of disabled months for the selected season or runs a task to fetch it.
 * displayDisabledMonths then rebuilds the month spinner, and loadCalendar runs the fixtures task.
 * Both task results arrive as EventBus events on the main thread and are matched against stored
 * tokens. Changing the season clears the list and repeats the month check, while changing the
 * month clears it and reloads only the fixtures.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.tournament;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.pelrorex.modules.core.analytics.TagScreens;
import ru.pelrorex.modules.core.calendar.CalendarDelegate;
import ru.pelrorex.modules.core.calendar.CalendarEvent;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.view.assist.Selector;
import ru.pelrorex.modules.core.util.DateTimeUtils;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.analytics.LegacyEvents;
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent;
import ru.pelrorex.modules.match.legacy.tasks.tournament.TournamentCalendarTask;
import ru.pelrorex.modules.match.legacy.tasks.tournament.TournamentDisabledMonthsTask;
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity;
import ru.pelrorex.modules.match.legacy.ui.adapters.CalendarAdapter;
import ru.pelrorex.modules.match.legacy.ui.builders.TournamentSelectorItemBuilder;
import ru.pelrorex.modules.match.legacy.ui.items.LegacyCalendarMatchItem;
import ru.pelrorex.modules.match.legacy.ui.view.assist.ActualButtonActivator;
import ru.pelrorex.modules.match.legacy.util.MatchExtensions;
import ru.pelrorex.modules.match.ui.items.LegacyHeaderItem;
import ru.pelrorex.modules.utils.ui.ViewUtils;

/**
 * Relies on the base class for the executor, resources, analytics, progress and zero views, and
 * for getTournamentId, getTagId, getSeasons and getCategoryId.
 */
@Deprecated
public class LegacyTournamentCalendarFragment extends TournamentFragmentBase {

    /**
     * Bundle key under which disabledMonthsMap is saved and restored, so cached months survive
     * recreation.
     */
    private static final String DISABLED_MONTHS_KEY = "disabled_months_key";

    private CalendarAdapter adapter;
    private Selector seasonSelector;
    private Selector monthSelector;
    private LinearLayoutManager layoutManager;
    private ActualButtonActivator buttonActivator;

    @Inject Provider<TournamentCalendarTask> calendarTask;
    @Inject Provider<TournamentCalendarTask> tasks;
    @Inject Provider<TournamentDisabledMonthsTask> disabledMonthsTask;
    @Inject CalendarDelegate calendarDelegate;
    @Inject FavoritesManager favManager;

    /**
     * Tokens returned by executor.execute for the latest fixtures and disabled-months requests;
     * events carrying any other token are dropped, so a reply for an earlier selection cannot
     * overwrite the current one.
     */
    private int calendarToken;
    private int disabledMonthsToken;

    private long id_2;

    /**
     * Cache from season id to disabled month numbers; id 0 is the key used when the tournament has
     * no season selector.
     */
    private HashMap<Long, List<Integer>> disabledMonthsMap = new HashMap<>();

    private CalendarAdapter.Callback adapterCallback = new CalendarAdapter.Callback() {
        @Override
        public void onMatchClick(int position) {
            // The fragment may be detached when the click arrives, and without an activity there
            // is nothing to start MatchActivity from.
            if (getLifecycleActivity() == null) {
                return;
            }

            Item item = adapter.getItem(position);
            // Header rows and any other non-match rows are ignored.
            if (item.getViewType() == LegacyCalendarMatchItem.VIEW_TYPE) {
                MatchActivity.start(getLifecycleActivity(), item.getId());
            }
        }

        @Override
        public void onCalendarIconClick(int position) {
            Item item = adapter.getItem(position);
            if (item.getViewType() == LegacyCalendarMatchItem.VIEW_TYPE) {
                calendarDelegate.toggleCalendarEvent((LegacyCalendarMatchItem) item);
            }
        }

        @Override
        public void onSubscribeButtonClick(int position) {
            Item item = adapter.getItem(position);
            if (item.getViewType() == LegacyCalendarMatchItem.VIEW_TYPE) {
                LegacyCalendarMatchItem calendarItem = (LegacyCalendarMatchItem) item;
                boolean isFavorite = calendarItem.isFavorite();

                // The flag is flipped before toFavorite builds the favorite, while isFavorite
                // keeps the old state to choose the action: an item that was a favorite is removed
                // and tracked as an unsubscribe, any other is added.
                calendarItem.setFavorite(!isFavorite);
                calendarItem.setAnimateStar(true);

                if (isFavorite) {
                    favManager.removeAsync(MatchExtensions.toFavorite(getCategoryId(), calendarItem, resources));
                    analytics.track(LegacyEvents.UNSUBSCRIBE_FROM_MATCH, calendarItem.getId(), getScreenName());
                } else {
                    favManager.addAsync(MatchExtensions.toFavorite(getCategoryId(), calendarItem, resources));
                    analytics.track(LegacyEvents.SUBSCRIBE_TO_MATCH, calendarItem.getId(), getScreenName());
                }

                // Redraws the row so the new star state and its animation flag are shown.
                adapter.notifyItemChanged(position);
            }
        }

        @Override
        public void bindHeader(View header, int position) {
            View spinnerGroup = header.findViewById(R.id.spinner0_group);
            View space = header.findViewById(R.id.space);

            // A tournament without seasons has no season selector, so its spinner and spacer are
            // hidden; the month spinner is always bound.
            if (seasonSelector == null) {
                ViewUtils.hide(spinnerGroup, space);
            } else {
                ViewUtils.show(spinnerGroup, space);

                Spinner seasonSpinner = (Spinner) header.findViewById(R.id.spinner0);
                seasonSelector.bind(seasonSpinner);
            }

            Spinner monthSpinner = (Spinner) header.findViewById(R.id.spinner1);
            monthSelector.bind(monthSpinner);
        }
    };

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    private Selector.Callbacks seasonCallback = new Selector.Callbacks() {
        @Override
        public void onItemSelected(Selector.Item item) {
            // Clears old fixtures and disables the scroll button first; a new season may have
            // other disabled months, so it goes back to the month check rather than straight to
            // loadCalendar.
            adapter.setItems(Collections.<Item>emptyList());
            buttonActivator.setPosition(-1);
            checkDisabledMonths();
        }
    };

    private Selector.Callbacks monthCallback = new Selector.Callbacks() {
        @Override
        public void onItemSelected(Selector.Item item) {
            // A month change keeps the season's month list and only reloads fixtures.
            adapter.setItems(Collections.<Item>emptyList());
            buttonActivator.setPosition(-1);
            showProgress();
            loadCalendar();
        }
    };

    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = buttonActivator.getPosition();
            // Position -1 means there is no unfinished match, so the click then does nothing.
            if (position >= 0) {
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        id_2 = getTournamentId();

        FragmentActivity activity = getLifecycleActivity();

        // The season selector exists only when the tournament has seasons, and every later use
        // checks it for null.
        if (CollectionUtils.notEmpty(getSeasons())) {
            seasonSelector = new Selector(activity, seasonCallback, "seasonSelector");
            seasonSelector.restoreState(savedInstanceState);
            seasonSelector.setInitialItems(TournamentSelectorItemBuilder.build(getSeasons()));
        }

        monthSelector = new Selector(activity, monthCallback, "monthSelector");
        // The current month is passed alongside the saved state, which is null on a first start.
        monthSelector.restoreState(savedInstanceState, DateTimeUtils.currentMonth());

        adapter = new CalendarAdapter(activity, adapterCallback);
        adapter.setHeaderItems(new LegacyHeaderItem(R.layout.item_spinners));

        // Restores the cache written in onSaveInstanceState, so a recreated fragment does not
        // request months it already has.
        if (savedInstanceState != null) {
            disabledMonthsMap = (HashMap<Long, List<Integer>>) savedInstanceState.getSerializable(DISABLED_MONTHS_KEY);
        }

        // The delegate gets the activity and this fragment, plus a callback that tracks analytics
        // and redraws rows when a match's calendar state changes.
        calendarDelegate.onCreate(getCompatActivity());
        calendarDelegate.setFrg(this).setOnCalendarEventChangedCallback(this::onCalendarEventChanged);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.legacy_fragment_match_calendar, container, false);

        View button = view.findViewById(R.id.button_scroll);
        button.setOnClickListener(buttonClickListener);
        // The activator also listens to list scrolls and holds the position the button scrolls to.
        buttonActivator = new ActualButtonActivator(button);

        layoutManager = new LinearLayoutManager(view.getContext());
        RecyclerView list = (RecyclerView) view.findViewById(R.id.list);

        setupRecyclerView(list, layoutManager, adapter);

        list.addOnScrollListener(buttonActivator);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (seasonSelector != null) {
            seasonSelector.saveState(outState);
        }
        monthSelector.saveState(outState);
        outState.putSerializable(DISABLED_MONTHS_KEY, disabledMonthsMap);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        calendarDelegate.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The delegate is released before the base class tears down.
        calendarDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    protected boolean isContentScreen() {
        return true;
    }

    @Override
    protected void executeRequest(boolean more) {
        checkDisabledMonths();
    }

    private void loadCalendar() {
        // Season 0 is sent when there is no season selector, and a month id of zero or below is
        // sent as null: a selected month id 5 is sent as 5, and 0 as null. A fresh task is taken
        // from the provider each time, and its token replaces the previous one.
        int season = (seasonSelector != null) ? (int) seasonSelector.getSelectedItem().id : 0;
        int month = (int) monthSelector.getSelectedItem().id;

        calendarToken = executor.execute(calendarTask.get().withParams(id_2, season, month > 0 ? month : null));

        showProgress();
    }

    private void checkDisabledMonths() {
        long seasonId = seasonSelector != null ? seasonSelector.getSelectedItem().id : 0;
        List<Integer> disabledMonths = disabledMonthsMap.get(seasonId);

        // A cached list, even an empty one, goes straight to display; only a season with no stored
        // answer triggers a request.
        if (disabledMonths != null) {
            displayDisabledMonths(disabledMonths);
        } else {
            loadDisabledMonths(seasonId);
        }
    }

    private void loadDisabledMonths(long seasonId) {
        // The month spinner stays disabled until the reply arrives. The request uses getTagId,
        // while loadCalendar uses the tournament id.
        monthSelector.setEnabled(false);
        disabledMonthsToken = executor.execute(disabledMonthsTask.get().withParams(getTagId(), seasonId));
    }

    private void displayDisabledMonths(List<Integer> disabledMonths) {
        monthSelector.setEnabled(true);

        String[] months = resources.getStringArray(R.array.months);

        // Rebuilds the month items from the disabled list and the month names from resources, then
        // loads fixtures for the selected month.
        monthSelector.setInitialItems(TournamentSelectorItemBuilder.buildTournamentMonths(disabledMonths, months));

        loadCalendar();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TournamentCalendarTask.Event event) {
        if (calendarToken != event.getToken()) {
            return;
        }

        // When the base class's handleEvent returns true, nothing more is done with the event.
        if (handleEvent(event)) {
            return;
        }

        List<Item> items = (List<Item>) event.getValue();

        boolean hasItems = items.size() > 0;

        // An empty result shows the zero view and leaves the adapter unchanged.
        updateZeroView(hasItems);

        if (hasItems) {
            adapter.setItems(items);

            trackMatchCalendarEvents(items);

            int actualPosition = indexOfActualMatch(items);
            // The index is into items, but the adapter puts header rows first: with one header and
            // the first unfinished match at index 4, the button targets adapter position 5.
            buttonActivator.setPosition(actualPosition >= 0 ? actualPosition + adapter.getHeaderItemCount() : -1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TournamentDisabledMonthsTask.Event event) {
        if (disabledMonthsToken != event.getToken()) {
            return;
        }

        // On error, months are shown with none disabled and the map is not updated, so the next
        // check for this season asks again.
        if (event.isError()) {
            List<Integer> emptyList = Collections.emptyList();
            displayDisabledMonths(emptyList);
            return;
        }

        List<Integer> disabledMonths = (List<Integer>) event.getValue();

        // Cached under the season id carried by the event, which may differ from the season
        // selected now.
        disabledMonthsMap.put(event.getSeasonId(), disabledMonths);

        displayDisabledMonths(disabledMonths);
    }

    @Override
    protected void inject(Injector injector) {
        ((LegacyMatchComponent) injector.component()).inject(this);
    }

    public String getScreenName() {
        // Returns null when the tournament id is 0.
        return getTournamentId() != 0 ? TagScreens.getScreenName(TagScreens.Type.TOURNAMENT, "fixtures", getTournamentId(), false) : null;
    }

    private void onCalendarEventChanged(CalendarEvent event) {
        long eventId = event.getCalendarEventId();
        if (event.isInCalendar()) {
            analytics.track(LegacyEvents.ADD_MATCH_TO_CALENDAR, eventId, getScreenName());
        } else {
            analytics.track(LegacyEvents.REMOVE_MATCH_FROM_CALENDAR, eventId, getScreenName());
        }
        adapter.notifyItemChanged(eventId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        calendarDelegate.onRequestPermissionResult(requestCode, grantResults);
    }

    /**
     * Returns the index of the first match row that has not ended, skipping non-match rows, or -1
     * when there are no match rows or all of them have ended.
     */
    private static int indexOfActualMatch(List<Item> items) {
        int size = items.size();

        for (int i = 0; i < size; i++) {
            Item item = items.get(i);
            if (item.getViewType() == LegacyCalendarMatchItem.VIEW_TYPE) {
                if (!((LegacyCalendarMatchItem) item).isEnded()) return i;
            }
        }

        return -1;
    }

    /**
     * Hands each match row of a loaded result to the calendar delegate.
     */
    private void trackMatchCalendarEvents(List<Item> items) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            Item item = items.get(i);
            if (item.getViewType() == LegacyCalendarMatchItem.VIEW_TYPE) {
                LegacyCalendarMatchItem calendarItem = (LegacyCalendarMatchItem) item;
                calendarDelegate.trackEvent(calendarItem);
            }
        }
    }
}
