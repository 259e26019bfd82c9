/*
 * Shows one match-center page for a single date and sport category. It loads favorite matches and
 * tournaments, then matches for a chosen subset of those tournaments, and passes each result to
 * the injected MatchCenterDelegate, which calls back here for user actions. Loads run through the
 * inherited executor and return as EventBus events on the main thread. Each handler first checks
 * that the event belongs to this page, then waits for a closed value on the sidebar stream before
 * applying it. CalendarDelegate follows the fragment lifecycle and reports calendar changes, which
 * go to analytics and to the delegate.
 */
package ru.pelrorex.modules.match.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.pelrorex.modules.core.calendar.CalendarDelegate;
import ru.pelrorex.modules.core.calendar.CalendarEvent;
import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.analytics.Events;
import ru.pelrorex.modules.match.api.model.Match;
import ru.pelrorex.modules.match.api.model.TournamentData;
import ru.pelrorex.modules.match.di.components.MatchComponent;
import ru.pelrorex.modules.match.tasks.center.FavoriteMatchesTask;
import ru.pelrorex.modules.match.tasks.center.MatchesTask;
import ru.pelrorex.modules.match.tasks.center.TournamentsTask;
import ru.pelrorex.modules.match.ui.activities.MatchActivity;
import ru.pelrorex.modules.match.ui.activities.TournamentActivity;
import ru.pelrorex.modules.match.ui.delegates.MatchCenterDelegate;
import ru.pelrorex.modules.match.ui.fragments.base.ZeroDataFragment;
import ru.pelrorex.modules.match.ui.items.center.TournamentItem;
import ru.pelrorex.modules.utils.CollectionUtils;

public class MatchCenterPageFragment extends ZeroDataFragment implements MatchCenterDelegate.Callback {

    @Inject Provider<MatchesTask> matchesTasks;
    @Inject Provider<TournamentsTask> tournamentsTasks;
    @Inject Provider<FavoriteMatchesTask> favoriteMatchesTasks;
    @Inject MatchCenterDelegate delegate;
    @Inject CalendarDelegate calendarDelegate;

    private Date date;
    private long categoryId;
    /**
     * Holds the value returned by executor.execute for the latest tournaments request; a
     * tournaments event carrying any other token is ignored.
     */
    private int tournamentsToken;

    /**
     * The date is stored as epoch milliseconds and rebuilt into a Date in onCreate.
     */
    public static MatchCenterPageFragment newInstance(long date, long categoryId) {
        MatchCenterPageFragment frg = new MatchCenterPageFragment();
        Bundle args = new Bundle();
        args.putLong("arg_date", date);
        args.putLong("arg_category_id", categoryId);
        frg.setArguments(args);
        return frg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are expected from newInstance; without the key, Bundle.getLong returns 0,
        // giving the epoch.
        date = new Date(getArguments().getLong("arg_date"));
        categoryId = getArguments().getLong("arg_category_id", Categories.FOOTBALL.id);
        // The callback is set here and again in onViewCreated because onDestroyView clears it.
        delegate.setCallback(this);
        setProgressStyle(categoryId);

        calendarDelegate.onCreate(getCompatActivity());
        // The listener receives a plain Object, so it is cast to CalendarEvent before handling.
        calendarDelegate
                .setFrg(this)
                .setOnCalendarEventChangedCallback(o -> onCalendarEventChanged((CalendarEvent) o));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Football pages inflate their own layout; every other category shares the generic one.
        View v = inflater.inflate(Categories.isFootball(categoryId) ? R.layout.fragment_refreshable_list_football : R.layout.fragment_refreshable_list, container, false);
        calendarDelegate.onCreateView(v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        delegate.setCallback(this);
        delegate.onViewCreated(view);
        // Data is loaded on every view creation, so a recreated view starts from a fresh load.
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final TournamentsTask.Event event) {
        if (tournamentsToken == event.getToken()) {
            // takeUntil stops after the first false value and filter passes only false, so the
            // body runs at most once, once the sidebar is reported not open.
            sidebarSubject
                    .takeUntil(opened -> !opened)
                    .filter(opened -> !opened)
                    .subscribe(b -> {
                        boolean isHandled = handleEvent(event);
                        if (!isHandled) {
                            List<TournamentItem> tournaments = event.getValue();
                            delegate.onTournamentsLoaded(tournaments);
                            // The zero view is driven by whether any tournaments came back.
                            updateZeroView(!CollectionUtils.isEmpty(tournaments));

                            if (!CollectionUtils.isEmpty(tournaments)) {
                                // Only the tournaments picked by getExpandable get their matches
                                // loaded now; others load later through loadMatches(long). The
                                // event's own date is used, not the field.
                                loadMatches(categoryId, getExpandable(tournaments), event.date);
                            }
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final FavoriteMatchesTask.Event event) {
        // Several pages can be alive at once, so an event is applied only if it was loaded for
        // this page's category and date.
        if (categoryId == event.categoryId && date.equals(event.date)) {
            sidebarSubject
                    .takeUntil(opened -> !opened)
                    .filter(opened -> !opened)
                    .subscribe(b -> {
                        boolean isHandled = handleEvent(event);
                        if (!isHandled) {
                            delegate.favoriteMatchesLoaded(event.getValue());
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final MatchesTask.Event event) {
        // Unlike the other handlers, matches events are matched by date only, not by category or
        // token.
        if (date.equals(event.date)) {
            sidebarSubject
                    .takeUntil(opened -> !opened)
                    .filter(opened -> !opened)
                    .subscribe(b -> {
                        boolean isHandled = handleEvent(event);
                        if (!isHandled) {
                            List<Match> matches = event.getValue();
                            delegate.onMatchesLoaded(event.tournamentId, matches);
                            // Loaded matches are handed to the calendar delegate so their calendar
                            // state can be tracked.
                            calendarDelegate.trackEvents(matches);
                        }
                    });
        }
    }

    @Override
    protected void reload() {
        loadData();
    }

    // Callbacks

    @Override
    public void loadMatches(long tournamentId) {
        // Loads one tournament on demand, with this page's category and date.
        loadMatches(categoryId, new long[] {tournamentId}, date);
    }

    @Override
    public void toggleCalendarEvent(Match match) {
        calendarDelegate.toggleCalendarEvent(match);
    }

    final void onCalendarEventChanged(CalendarEvent event) {
        long matchId = event.getCalendarEventId();

        if (event.isInCalendar()) {
            // Only additions are sent to analytics, but the delegate is told about both additions
            // and removals.
            analytics.track(Events.ADD_MATCH_TO_CALENDAR, matchId, "match_center");
        }
        delegate.onCalendarEventChanged(matchId, event.isInCalendar());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go only to the calendar delegate, which issued the request.
        calendarDelegate.onRequestPermissionResult(requestCode, grantResults);
    }

    @Override
    public void show(Match match) {
        final Context context = getContext();
        // getContext is null once the fragment is detached; the tap is then dropped.
        if (context != null) {
            MatchActivity.start(context, match.getId());
        }
    }

    @Override
    public void showTournament(long tournamentId) {
        final Activity activity = getActivity();
        if (activity != null) {
            TournamentActivity.start(activity, tournamentId);
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    private void loadTournaments(Date date) {
        // Overwriting the token makes any earlier, still running tournaments load be ignored when
        // it finishes.
        tournamentsToken = executor.execute(
                tournamentsTasks.get().withParams(categoryId, date)
        );
    }

    public void loadMatches(long categoryId, long[] tournamentIds, Date date) {
        executor.execute(
                matchesTasks.get().withParams(categoryId, tournamentIds, date)
        );
    }

    private void loadData() {
        showProgress();
        // Resetting before the new loads start clears rows from the previous load.
        delegate.reset();
        executor.execute(favoriteMatchesTasks.get().withParams(categoryId, date));
        loadTournaments(date);
    }

    /**
     * Picks which tournaments get matches loaded up front: all teaser tournaments in list order,
     * capped at 10, then non-teaser ones until the total reaches 5. With 3 teaser and 4 non-teaser
     * tournaments the result is the 3 teasers plus the first 2 non-teasers; with 7 teasers, only
     * those 7 are returned.
     */
    private static long[] getExpandable(List<TournamentItem> items) {
        final int slotsCount = 5;
        final long[] ids = new long[10];
        int i = 0;

        // Add tournaments with teaser
        for (TournamentItem item : items) {
            final TournamentData tournament = item.getTournament();
            if (tournament.getShowTeaser() <= 0) continue;
            ids[i++] = tournament.getId();
            // Stops at the array's capacity of 10 so the index never runs past its end.
            if (i >= ids.length) break;
        }

        // Add tournaments without teaser
        final int size = items.size();
        // This loop adds nothing once the teaser pass has already filled 5 or more slots.
        for (int p = 0; i < slotsCount && p < size; p++) {
            final TournamentData t = items.get(p).getTournament();
            if (t.getShowTeaser() > 0) continue;
            ids[i++] = t.getId();
        }

        // Trims the fixed array down to the i ids actually filled.
        return CollectionUtils.takeFirst(ids, i);
    }

    @Override
    protected void inject(Injector injector) {
        ((MatchComponent) injector.component()).inject(this);
    }

    @Override
    public void onDestroyView() {
        // The delegate is kept so a recreated view can use it again; onViewCreated sets the
        // callback back.
        if (delegate != null) {
            // Clearing the callback keeps the delegate from calling into a fragment with no view.
            delegate.setCallback(null);
            delegate.onDestroyView();
        }
        calendarDelegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Paired with calendarDelegate.onCreate in onCreate, this releases what the calendar
        // delegate set up.
        calendarDelegate.onDestroy();
        super.onDestroy();
    }
}
