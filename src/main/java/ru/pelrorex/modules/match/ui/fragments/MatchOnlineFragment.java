/*
 * Shows the live page of one match as a RecyclerView list fed by MatchViewAdapter, and handles
 * clicks from its board, vote bar, footer, Winline items, videos and broadcast. Data arrives as a
 * chain of EventBus task results. A MatchOnlineTask result for this match id is merged and then
 * starts a MatchOnlineStateTask. That state is scattered into the adapter and, when ads are shown,
 * starts a WinlineTask whose data is appended to the list. Each launch keeps the token returned by
 * the executor, and the result handlers drop events with any other token, while calendar and
 * favorite state are kept in step through CalendarDelegate, the footer and updateMatchFavorite.
 */
package ru.pelrorex.modules.match.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.pelrorex.modules.core.calendar.CalendarDelegate;
import ru.pelrorex.modules.core.calendar.CalendarEvent;
import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.ui.activities.web.UrlVideoActivity;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.ui.view.listeners.OverscrollOnScrollListener;
import ru.pelrorex.modules.core.user.SessionManager;
import ru.pelrorex.modules.core.util.FavoritesTaskManager;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.analytics.Events;
import ru.pelrorex.modules.match.legacy.analytics.Screens;
import ru.pelrorex.modules.match.legacy.api.model.MatchLiveVideoMessagesHolder;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineState;
import ru.pelrorex.modules.match.legacy.api.model.TournamentMatch;
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent;
import ru.pelrorex.modules.match.legacy.entities.Game;
import ru.pelrorex.modules.match.legacy.tasks.LoadLiveVideosTask;
import ru.pelrorex.modules.match.legacy.tasks.MatchOnlineTask;
import ru.pelrorex.modules.match.legacy.tasks.match.MatchOnlineStateTask;
import ru.pelrorex.modules.match.legacy.tasks.match.VoteForTeamTask;
import ru.pelrorex.modules.match.legacy.tasks.match.WinlineTask;
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity;
import ru.pelrorex.modules.match.legacy.ui.activities.PlayerActivity;
import ru.pelrorex.modules.match.legacy.ui.activities.TeamActivity;
import ru.pelrorex.modules.match.legacy.ui.activities.TournamentActivity;
import ru.pelrorex.modules.match.legacy.ui.adapters.MatchViewAdapter;
import ru.pelrorex.modules.match.legacy.ui.adapters.util.ItemAdapterDecoration;
import ru.pelrorex.modules.match.legacy.ui.fragments.match.BaseMatchFragment;
import ru.pelrorex.modules.match.legacy.ui.holders.LiveBroadcast;
import ru.pelrorex.modules.match.legacy.ui.items.match.WinlineDataItem;
import ru.pelrorex.modules.match.legacy.ui.view.match.GamesPopUpView;
import ru.pelrorex.modules.match.legacy.ui.view.match.GamesPopUpWindow;
import ru.pelrorex.modules.match.legacy.ui.view.match.MatchBoard;
import ru.pelrorex.modules.match.legacy.ui.view.match.MatchFooter;
import ru.pelrorex.modules.match.legacy.ui.view.match.MatchVoteBar;
import ru.pelrorex.modules.match.legacy.util.MatchExtensions;
import ru.pelrorex.modules.storage.model.match.Vote;
import ru.pelrorex.modules.utils.AndroidUtils;
import ru.pelrorex.modules.utils.ToastUtils;
import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.modules.utils.ui.Views;

public class MatchOnlineFragment extends BaseMatchFragment {
    /**
     * The three task fields hold providers, and a task is obtained from them at each launch; the
     * other dependencies are single injected instances.
     */
    @Inject Provider<MatchOnlineStateTask> stateTasks;
    @Inject Provider<WinlineTask> winlineTasks;
    @Inject Provider<VoteForTeamTask> voteTasks;
    @Inject ImageLoader imageLoader;
    @Inject CalendarDelegate calendarDelegate;
    @Inject CalendarManager calendarManager;
    @Inject FavoritesManager favManager;
    @Inject SessionManager sessionManager;
    @Inject FavoritesTaskManager favoritesTaskManager;

    private MatchViewAdapter viewAdapter;

    private MatchLiveVideoMessagesHolder videosHolder;

    /**
     * Tokens from executor.execute for the latest launch of each task; a result event is handled
     * only when its token matches, so a superseded launch is ignored. Example: two refreshes give
     * tokens 5 and then 6, and a late event carrying 5 is dropped.
     */
    private int stateTaskToken;
    private int winlineTaskToken;
    private int voteTaskToken;

    /**
     * matchId is fixed in onCreate and filters incoming MatchOnlineTask events; match is replaced
     * by each accepted fresh match, and matchState by each successful state result.
     */
    protected long matchId;
    protected MatchOnline match;
    protected MatchOnlineState matchState;

    private final MatchVoteBar.Callback voteBarCallback = new MatchVoteBar.Callback() {
        @Override
        public void onVote(MatchVoteBar matchVoteBar, int who) {
            final Vote vote = new Vote(matchId, who);
            voteTaskToken = executor.execute(voteTasks.get().withParams(vote));

            matchVoteBar.hideVotePanel();

            if (matchState != null) {
                matchState.setUserVote(who);
            }
        }
    };

    private final MatchBoard.Callback boardCallback = new MatchBoard.Callback() {
        @Override
        public void onHomeTeamClick() {
            onTeamClick(match.getHomeTeam());
        }

        @Override
        public void onGuestTeamClick() {
            onTeamClick(match.getGuestTeam());
        }

        // A tag id of 0 is treated as a team without a page, so nothing opens.
        private void onTeamClick(MatchOnline.Team team) {
            if (isAdded() && team.getTagId() != 0) {
                TeamActivity.start(getActivity(), team.getTagId());
            }
        }

        @Override
        public void onTournamentClick() {
            if (isAdded()) {
                final MatchOnline.Tournament tournament = match.getTournament();
                TournamentActivity.start(getActivity(), tournament.getId());
            }
        }

        @Override
        public void showGames(View view, List<Game> games) {
            if (!isAdded()) {
                return;
            }
            final Context context = view.getContext();
            final GamesPopUpView popUpView = new GamesPopUpView(context);
            // The popup reports clicks to this same callback, so picks inside it reach
            // onPlayerClick and onMatchClick.
            popUpView.setCallback(this);
            popUpView.setGames(games);

            final GamesPopUpWindow popUpWindow = new GamesPopUpWindow(context);
            popUpWindow.setContentView(popUpView);
            popUpWindow.setFocusable(true);
            popUpWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popUpWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Sized to its content and shown below the clicked view; focusable so it takes input
            // focus while open.
            popUpWindow.showAsDropDown(view);
        }

        @Override
        public void onPlayerClick(long id) {
            FragmentActivity activity = getActivity();

            if (activity != null) {
                PlayerActivity.start(activity, id);
            }
        }

        @Override
        public void onMatchClick(long id) {
            FragmentActivity activity = getActivity();

            if (activity != null) {
                MatchActivity.start(activity, id);
            }
        }
    };
    private final MatchFooter.Callback footerCallback = new MatchFooter.Callback() {
        @Override
        public void onSubscribeButtonClick(MatchFooter footer) {
            // Nothing happens before a match is known.
            TournamentMatch match = MatchOnlineFragment.this.match;
            if (match == null) {
                return;
            }
            // Toggles the subscription: an existing favorite is removed, otherwise the
            // subscription is tracked in analytics and added. The local flag is then flipped,
            // pushed to the footer button, and the options menu is invalidated so the activity
            // rebuilds it with the new state.
            if (match.isFavorite()) {
                favoritesTaskManager.remove(MatchExtensions.toFavorite(match, resources));
            } else {
                analytics.track(Events.SUBSCRIBE_TO_MATCH, match.getId(), Screens.withId("match/%d/info", match.getId()));
                favoritesTaskManager.add(MatchExtensions.toFavorite(match, resources));
            }
            match.setFavorite(!match.isFavorite());
            if (footer != null) {
                footer.updateSubscribeButtonState(match.isFavorite());
            }
            if (isAdded()) {
                getActivity().invalidateOptionsMenu();
            }
        }

        @Override
        public void onCalendarButtonClick(MatchFooter footer) {
            // The button state is not changed here; onCalendarEventChanged, registered with the
            // delegate in onCreate, updates it.
            calendarDelegate.toggleCalendarEvent(match);
        }
    };

    /**
     * Opens Winline links in the external browser.
     */
    private MatchViewAdapter.WinlineCallback winlineCallback = url -> AndroidUtils.openUrlInBrowser(getContext(), url);

    private final MatchViewAdapter.VideoCallback videoCallback = new MatchViewAdapter.VideoCallback() {
        @Override
        public String getUrl(String token) {
            // Until a LoadLiveVideosTask event has stored a holder, every token resolves to null.
            if (videosHolder != null) {
                return videosHolder.get(token);
            }
            return null;
        }

        @Override
        public void playVideo(String link, boolean showPreRoll) {
            // showPreRoll is not used; playback goes through showVideo with the session manager.
            showVideo(sessionManager, link);
        }
    };

    private final LiveBroadcast.Callback liveBroadcastCallback = url -> {
        analytics.track("broadcast", "click");
        // The video title joins the two team names, so home Alpha and guest Beta give "Alpha -
        // Beta".
        UrlVideoActivity.start(getActivity(), url, match.getHomeTeam().getName() + " - " + match.getGuestTeam().getName());
    };

    /**
     * Created in onCreateView only when ads are shown, so it may stay null; pause, resume and
     * destroy each check for null first.
     */
    private PublisherAdView bannerView;

    /**
     * Copies nothing from old; it corrects fresh in place and returns that same object, and a null
     * old leaves fresh as delivered. A flag is rechecked only when old and fresh disagree on it: a
     * favorite mismatch is settled by asking FavoritesManager, a calendar mismatch by asking
     * CalendarManager to verify the event, and flags that agree are left as they are.
     */
    private MatchOnline merge(MatchOnline old, MatchOnline fresh) {
        if (old != null) {
            if (old.isFavorite() != fresh.isFavorite()) {
                final boolean isFavorite = favManager.isFavorite(7, fresh.getId());
                fresh.setFavorite(isFavorite);
            }
            if (old.isInCalendar() != fresh.isInCalendar()) {
                final boolean isInCalendar = calendarManager.verifyEvent(fresh);
                fresh.setInCalendar(isInCalendar);
            }
        }
        return fresh;
    }

    private void onCalendarEventChanged(CalendarEvent calendarEvent) {
        // Analytics are tracked only when the event ends up in the calendar; a removal only
        // updates the button.
        long eventId = calendarEvent.getCalendarEventId();
        if (calendarEvent.isInCalendar()) {
            analytics.track(Events.ADD_MATCH_TO_CALENDAR, eventId, "match_center");
        }

        // The footer is read from the adapter and may not be bound yet, so it is checked for null.
        MatchFooter footer = viewAdapter.getFooter();
        if (footer != null) {
            footer.updateCalendarButtonState(calendarEvent.isInCalendar());
        }
    }

    @Override
    public void executeRequest(boolean showProgress) {
        // showProgress is not used; every request goes to loadMatch.
        loadMatch();
    }

    @Override
    public String getScreenName() {
        // With matchId 42 the screen name is "match/42/info".
        return Screens.withId("match/%d/info", getMatchId());
    }

    @Override
    public int getTabId() {
        return 0;
    }

    @Override
    protected void inject(Injector injector) {
        ((LegacyMatchComponent) injector.component()).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Match id, category and any already known match are read before the calendar delegate is
        // set up, because trackEvent receives that match.
        matchId = getMatchId();
        categoryId = getCategoryId();
        match = getMatch();

        setHasErrorView(false);

        // The delegate gets the activity first, then the fragment and the change callback, and
        // only then starts following the current match's calendar event.
        calendarDelegate.onCreate(getCompatActivity());
        calendarDelegate.setFrg(this).setOnCalendarEventChangedCallback(this::onCalendarEventChanged);
        calendarDelegate.trackEvent(match);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Football categories get their own layout; both layouts must contain recycler_view and
        // swipe_refresh_layout for the lookups below.
        final int layout = Categories.isFootball(categoryId)
                ? R.layout.fragment_refreshable_list_football
                : R.layout.fragment_refreshable_list;
        final View view = inflater.inflate(layout, container, false);

        final Context ctx = inflater.getContext();
        final RecyclerView recyclerView = Views.find(view, R.id.recycler_view);
        final SwipeRefreshLayout refreshView = Views.find(view, R.id.swipe_refresh_layout);
        // The adapter receives this banner view, which is null when ads are off, together with the
        // banner config.
        if (showAd.get()) {
            bannerView = new PublisherAdView(getCompatActivity());
        }
        viewAdapter = new MatchViewAdapter(boardCallback, voteBarCallback, footerCallback, winlineCallback, videoCallback, imageLoader, appConfig.getBannerAd(), bannerView, liveBroadcastCallback, categoryId);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);
        recyclerView.setLayoutManager(layoutManager);
        // Couples the list's scrolling to the swipe refresh layout.
        recyclerView.addOnScrollListener(new OverscrollOnScrollListener(layoutManager, refreshView));
        recyclerView.addItemDecoration(new ItemAdapterDecoration(ContextCompat.getDrawable(ctx, R.drawable.list_divider), true));
        recyclerView.setAdapter(viewAdapter);
        // Not fixed size, so content changes may resize the list itself.
        recyclerView.setHasFixedSize(false);

        // The calendar delegate gets the view only after the list is fully set up.
        calendarDelegate.onCreateView(view);

        return view;
    }

    @Override
    public void onDestroy() {
        calendarDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        calendarDelegate.onDestroyView();
        if (bannerView != null) {
            bannerView.destroy();
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoadLiveVideosTask.Event event) {
        // Stores the newest video holder for videoCallback.getUrl; there is no token check, so
        // each delivered holder replaces the previous one.
        videosHolder = event.getValue();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MatchOnlineTask.Event event) {
        // This event carries no token check; it is filtered by matchId instead, after returning
        // early when handleEvent reports it as handled.
        if (!isAdded()) {
            return;
        }

        if (handleEvent(event)) {
            return;
        }

        final MatchOnline match = event.getValue();
        if (match.getId() != matchId) {
            return;
        }

        // merge corrects the fresh object in place, so its return value is not needed before the
        // assignment. Each accepted match starts a new state load, whose token supersedes any
        // state load still running.
        merge(this.match, match);
        this.match = match;
        stateTaskToken = executor.execute(stateTasks.get().withParams(this.match));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MatchOnlineStateTask.Event event) {
        // The token check comes before isAdded, so stale results are dropped even while the
        // fragment is attached.
        if (stateTaskToken != event.getToken()) {
            return;
        }

        if (!isAdded()) {
            return;
        }

        if (event.isError()) {
            onLoadingFinished();
            return;
        }

        // Errors return early and leave the previous state and view untouched, after marking
        // loading finished.
        matchState = event.getValue();

        // The adapter is filled from both match and state; the Winline request follows only a
        // successful state load and reads the match's tournament id.
        viewAdapter.scatter(match, matchState);

        if (showAd.get()) {
            winlineTaskToken = executor.execute(winlineTasks.get().withParams(matchId, this.match.getTournament().getId()));
        }

        onLoadingFinished();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VoteForTeamTask.Event event) {
        if (voteTaskToken != event.getToken()) {
            return;
        }

        // The toast text depends on the boolean result; the vote analytics event is tracked
        // whether voting succeeded or not.
        int messageId = event.getValue() ? R.string.toast_voting_success : R.string.toast_voting_error;
        ToastUtils.show(getActivity(), messageId);
        analytics.track(Events.MATCH_RESULT_VOTE, matchId, Screens.withId("match/%d/info", matchId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WinlineTask.Event event) {
        if (winlineTaskToken != event.getToken()) {
            return;
        }

        // Errors are dropped without a message, and the list stays without Winline data.
        if (!isAdded() || event.isError()) {
            return;
        }

        WinlineDataItem value = event.getValue();

        viewAdapter.addWinlineData(value);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    @Override
    public void onRefresh() {
        if (isAdded()) {
            // A refresh is ignored while the fragment is detached.
            loadMatch();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request code and grant results are forwarded; the permission names are not
        // passed on.
        calendarDelegate.onRequestPermissionResult(requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerView != null) {
            bannerView.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Counts a broadcast view each time the fragment starts with a match that has a non-empty
        // live link.
        if (match != null && StringUtils.notEmpty(match.getLiveLink())) {
            analytics.track("broadcast", "view");
        }
    }

    @Override
    public boolean shouldExecuteRequestOnViewCreated() {
        return true;
    }

    /**
     * Updates the match flag and the footer button independently, so it works before the match or
     * the list exists.
     */
    public void updateMatchFavorite(boolean isFavorite) {
        if (match != null) {
            match.setFavorite(isFavorite);
        }
        if (viewAdapter != null) {
            MatchFooter footer = viewAdapter.getFooter();
            if (footer != null) {
                footer.updateSubscribeButtonState(isFavorite);
            }
        }
    }

    @Override
    public void updateStarted() {
        // Reloads the match as a swipe refresh does, but without the isAdded check.
        loadMatch();
    }
}
