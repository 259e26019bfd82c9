/*
 * Shows the matches of one category on one day as a page of the match center pager, and routes
 * actions from MatchCenterDelegate to loading, navigation and the device calendar. Each load shows
 * progress, resets the delegate and starts up to three background tasks (calendar events when
 * permission is held, favorite matches, tournaments), whose results come back as onEventMainThread
 * events. A tournaments result starts a matches load for the tournaments chosen by getExpandable,
 * and any other tournament is loaded alone when the delegate asks. Calendar toggles go through
 * CalendarDelegate, which needs calendar permission and can hold a toggle until permission is
 * granted.
 */
package ru.pelrorex.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.R;
import ru.pelrorex.analytics.Event;
import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.api.model.Tournament;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.domain.manager.CalendarManager;
import ru.pelrorex.domain.manager.impl.CalendarNotFoundException;
import ru.pelrorex.domain.model.Match;
import ru.pelrorex.extensions.MatchExtensions;
import ru.pelrorex.task.center.CalendarMatchesTask;
import ru.pelrorex.task.center.FavoriteMatchesTask;
import ru.pelrorex.task.center.MatchesTask;
import ru.pelrorex.task.center.TournamentsTask;
import ru.pelrorex.ui.activities.MatchActivity;
import ru.pelrorex.ui.activities.TournamentActivity;
import ru.pelrorex.ui.delegates.CalendarDelegate;
import ru.pelrorex.ui.delegates.MatchCenterDelegate;
import ru.pelrorex.ui.fragments.base.ZeroDataFragment;
import ru.pelrorex.ui.items.center.TournamentItem;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.PermissionUtils;

public class MatchCenterPageFragment extends ZeroDataFragment implements MatchCenterDelegate.Callback
{
    @Inject protected CalendarDelegate calendarDelegate;
    @Inject protected Provider<CalendarMatchesTask> calendarTasks;
    @Inject protected Provider<TournamentsTask> tournamentsTasks;
    @Inject protected Provider<MatchesTask> matchesTasks;
    @Inject protected Provider<FavoriteMatchesTask> favoriteMatchesTasks;
    @Inject protected MatchCenterDelegate delegate;

    /**
     * Tokens from the executor for the latest calendar and tournaments loads; an event with
     * another token comes from an earlier load and is ignored.
     */
    private int calendarToken;
    private int tournamentsToken;

    private long categoryId;
    private Date date;

    /**
     * Passes changes reported by CalendarDelegate on to the page delegate so its calendar markers
     * stay in step.
     */
    private CalendarDelegate.Callback calendarCallback = new CalendarDelegate.Callback() {

        @Override
        public void onCalendarEventChanged(long matchId, boolean hasCalendarEvent) {
            delegate.onCalendarEventChanged(matchId, hasCalendarEvent);
        }
    };

    /* Static */

    public static MatchCenterPageFragment newInstance(long date, long categoryId) {
        // The date travels as epoch millis in the arguments and is turned back into a Date in
        // onCreate.
        Bundle args = new Bundle();
        args.putLong("arg_date", date);
        args.putLong("arg_category_id", categoryId);

        MatchCenterPageFragment fragment = new MatchCenterPageFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        date = new Date(getArguments().getLong("arg_date"));
        // Without a category argument the page falls back to football.
        categoryId = getArguments().getLong("arg_category_id", Categories.FOOTBALL.id);

        setProgressStyle(categoryId);

        // Paired with onDestroy, so the calendar delegate spans the whole fragment life rather
        // than one view.
        calendarDelegate.onCreate(this, calendarCallback);
    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    public void onDestroy() {
        calendarDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set here and cleared in onDestroyView, so delegate callbacks reach the fragment only
        // while it has a view.
        delegate.setCallback(this);

        // Football gets its own layout; every other category id gets the hockey one.
        int layoutResId = Categories.isFootball(categoryId) ? R.layout.fragment_match_center_football :
                R.layout.fragment_match_scenter_hockey;

        return inflater.inflate(layoutResId, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        delegate.onViewCreated(view);
        // Every new view of this fragment starts a full reload.
        loadData();
    }

    @Override
    public void onDestroyView() {
        // The delegate is kept so a later view in this same instance can use it again;
        // onCreateView sets the callback back.
        if (delegate != null) {
            delegate.setCallback(null);
            delegate.onDestroyView();
        }

        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 111 is passed to the calendar delegate; other permission results are
        // ignored here.
        if (requestCode == 111) {
            calendarDelegate.onRequestPermission(permissions, grantResults);
        }
    }

    /* Subscriptions */

    public void onEventMainThread(TournamentsTask.Event event) {
        // The list reaches the delegate even when empty; then updateZeroView is told there are no
        // tournaments and no matches are requested.
        if ((tournamentsToken == event.getToken()) && !handleEvent(event)) {
            List<TournamentItem> tournaments = event.getValue();

            delegate.onTournamentsLoaded(tournaments);

            boolean hasTournaments = !CollectionUtils.isEmpty(tournaments);

            updateZeroView(hasTournaments);

            if (hasTournaments) {
                // Uses the date carried by the event, not the date field.
                loadMatches(categoryId, getExpandable(tournaments), event.date);
            }
        }
    }

    public void onEventMainThread(FavoriteMatchesTask.Event event) {
        // Favorite-match events are filtered by category and date, match events by date only;
        // neither is filtered by token.
        if (categoryId == event.categoryId && date.equals(event.date) && !handleEvent(event)) {
            delegate.onHeadMatchesLoaded(event.getValue());
        }
    }

    public void onEventMainThread(MatchesTask.Event event) {
        if (date.equals(event.date) && !handleEvent(event)) {
            delegate.onMatchesLoaded(event.tournamentId, event.getValue());
        }
    }

    public void onEventMainThread(CalendarMatchesTask.Event event) {
        // Besides the token, the fragment must still be attached; error results are dropped
        // without going through handleEvent.
        if ((calendarToken == event.getToken()) && isAdded() && !event.isError()) {
            delegate.onCalendarMatchesLoaded(event.getValue());
        }
    }

    @Override
    protected void reload() {
        loadData();
    }

    /* MatchCenterDelegate.Callback */

    @Override
    public void loadMatches(long tournamentId) {
        // Loads one tournament the delegate asks for, with this page's category and date.
        loadMatches(categoryId, new long[] {tournamentId}, date);
    }

    @Override
    public void toggleCalendarEvent(Match match) {
        CalendarManager.Match calendarMatch = MatchExtensions.toCalendarMatch(match);
        boolean hasCalendarEvent = match.hasCalendarEvent();

        // With permission the toggle runs at once and the delegate gets the new state, and
        // analytics counts only additions; a CalendarNotFoundException skips the delegate update,
        // so the marker keeps its old state.
        if (calendarDelegate.hasPermission()) {
            boolean newValue = !hasCalendarEvent;

            try {
                if (newValue) {
                    analytics.track(Event.ADD_MATCH_TO_CALENDAR, match.getId(), "games");
                }

                calendarDelegate.toggleCalendarEvent(calendarMatch, hasCalendarEvent);
                delegate.onCalendarEventChanged(match.getId(), newValue);

            } catch (CalendarNotFoundException e) {
                calendarDelegate.onCalendarNotFoundException();
            }

        } else {
            // Without permission the toggle is held by calendarDelegate and permission is
            // requested; the answer returns through onRequestPermissionsResult.
            calendarDelegate.deferToggleOperation(calendarMatch, hasCalendarEvent);
            calendarDelegate.requestPermission();
        }
    }

    @Override
    public void show(Match match) {
        Context context = getContext();

        // The delegate can call back while the fragment is detached; then no activity is started.
        if (context != null) {
            context.startActivity(MatchActivity.newIntent(context, match.getId()));
        }
    }

    @Override
    public void showTournament(long tournamentId) {
        Activity activity = getActivity();

        if (activity != null) {
            activity.startActivity(TournamentActivity.newIntent(activity, tournamentId));
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    public void loadCalendarMatches(Date date) {
        // Without calendar permission no task starts and calendarToken keeps its previous value.
        if (PermissionUtils.hasCalendarPermission(getContext())) {
            calendarToken = executor.execute(calendarTasks.get().withParams(date));
        }
    }

    private void loadTournaments(Date date) {
        tournamentsToken = executor.execute(tournamentsTasks.get().withParams(categoryId, date));
    }

    public void loadMatches(long categoryId, long[] tournamentIds, Date date) {
        // Matches loads get no token, so their events are matched by date only.
        executor.execute(matchesTasks.get().withParams(categoryId, tournamentIds, date));
    }

    private void loadData() {
        showProgress();
        // Reset runs before any task starts, so every result of this load finds the delegate
        // already reset.
        delegate.reset();

        loadCalendarMatches(date);
        executor.execute(favoriteMatchesTasks.get().withParams(categoryId, date));
        loadTournaments(date);
    }

    /* Static */

    // Teaser tournaments first (up to 10), then others until at least 5 are expanded
    private static long[] getExpandable(List<TournamentItem> tournaments) {
        // ids never holds more than ten: the first loop stops at ten teasers and the second adds
        // only while fewer than five are taken. E.g. eight tournaments with teasers at indices 2
        // and 5 give t2, t5, then t0, t1 and t3 bring the total to five.
        long[] ids = new long[10];
        int countExpanded = 0;

        for (TournamentItem item : tournaments) {
            Tournament tournament = item.getTournament();

            if (tournament.getShowTeaser() > 0) {
                ids[countExpanded++] = tournament.getId();

                if (countExpanded >= ids.length) {
                    break;
                }
            }
        }

        int count = tournaments.size();
        int countExpandedRequested = 5;

        for (int i = 0; (countExpanded < countExpandedRequested) && (i < count); ++i) {
            Tournament tournament = tournaments.get(i).getTournament();

            if (!(tournament.getShowTeaser() > 0)) {
                ids[countExpanded++] = tournament.getId();
            }
        }

        // Drops the unused tail of ids, so an empty input gives an empty array.
        return CollectionUtils.takeFirst(ids, countExpanded);
    }
}
