/*
 * Shows the info tab of an online match as a refreshable list driven by a MatchViewAdapter, with
 * callbacks for the board, vote bar, footer, winline links and videos. Loading runs as a chain of
 * event bus events. A MatchOnlineTask result is merged with the current match and starts a state
 * task. The state result is scattered into the adapter and starts a winline task, whose data is
 * appended to the list. State, winline and vote replies are compared with the token saved when
 * that task started, so only the latest request of each kind is applied. Favorite and calendar
 * flags live on the match object and are mirrored into the footer.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.match;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import ru.pelrorex.modules.core.ui.view.listeners.OverscrollOnScrollListener;
import ru.pelrorex.modules.core.user.SessionManager;
import ru.pelrorex.modules.core.util.FavoritesTaskManager;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.analytics.Events;
import ru.pelrorex.modules.match.legacy.analytics.Screens;
import ru.pelrorex.modules.match.legacy.api.model.MatchLiveVideoMessagesHolder;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineState;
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
import ru.pelrorex.modules.match.legacy.ui.items.match.WinlineDataItem;
import ru.pelrorex.modules.match.legacy.ui.view.match.GamesPopUpView;
import ru.pelrorex.modules.match.legacy.ui.view.match.GamesPopUpWindow;
import ru.pelrorex.modules.match.legacy.ui.view.match.MatchBoard;
import ru.pelrorex.modules.match.legacy.ui.view.match.MatchFooter;
import ru.pelrorex.modules.match.legacy.ui.view.match.MatchVoteBar;
import ru.pelrorex.modules.match.legacy.util.MatchExtensions;
import ru.pelrorex.modules.match.ui.util.ImageLoader;
import ru.pelrorex.modules.storage.model.match.Vote;
import ru.pelrorex.modules.utils.AndroidUtils;
import ru.pelrorex.modules.utils.ToastUtils;
import ru.pelrorex.modules.utils.ui.Views;

/**
 * Для онлайн матчей.
 */
public class MatchOnlineFragment extends BaseMatchFragment {

    /**
     * Sends the chosen result as a Vote for this match and keeps the task token, so only this
     * task's reply raises a toast. The panel is hidden and the vote is written to the local state,
     * when one is loaded, without waiting for that reply.
     */
    private final MatchVoteBar.Callback voteBarCallback = new MatchVoteBar.Callback() {
        @Override
        public void onVote(MatchVoteBar voteBar, int result) {
            Vote entity = new Vote(matchId, result);
            voteTaskToken = executor.execute(voteTasks.get().withParams(entity));

            voteBar.hideVotePanel();

            if (matchState != null) {
                matchState.setUserVote(result);
            }
        }
    };
    /**
     * Navigation is guarded by isAdded or a null activity check, because these clicks can arrive
     * while the fragment is detached.
     */
    private final MatchBoard.Callback boardCallback = new MatchBoard.Callback() {
        @Override
        public void onTournamentClick() {
            if (isAdded()) {
                MatchOnline.Tournament value = match.getTournament();
                TournamentActivity.start(getActivity(), value.getId());
            }
        }

        @Override
        public void onHomeTeamClick() {
            onTeamClick(match.getHomeTeam());
        }

        @Override
        public void onGuestTeamClick() {
            onTeamClick(match.getGuestTeam());
        }

        private void onTeamClick(MatchOnline.Team value) {
            // A click on a team whose tag id is 0 does nothing.
            if (isAdded() && value.getTagId() != 0) {
                TeamActivity.start(getActivity(), value.getTagId());
            }
        }

        @Override
        public void onPlayerClick(long playerId) {
            Activity activity = getActivity();
            if (null != activity) {
                PlayerActivity.start(activity, playerId);
            }
        }

        @Override
        public void onMatchClick(long matchId) {
            Activity activity = getActivity();
            if (null != activity) {
                MatchActivity.start(activity, matchId);
            }
        }

        @Override
        public void showGames(View boardView, List<Game> games) {
            if (isAdded()) {
                Context context = boardView.getContext();

                GamesPopUpView contentView = new GamesPopUpView(context);
                // The popup reports back to this same board callback, so its clicks go through the
                // methods above.
                contentView.setCallback(this);
                contentView.setGames(games);

                GamesPopUpWindow popUpWindow = new GamesPopUpWindow(context);
                popUpWindow.setContentView(contentView);
                popUpWindow.setFocusable(true);
                popUpWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popUpWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popUpWindow.showAsDropDown(boardView);
            }
        }
    };

    /**
     * Holds the match in a local so the null check and every later use see the same object.
     */
    private final MatchFooter.Callback footerCallback = new MatchFooter.Callback() {
        @Override
        public void onSubscribeButtonClick(MatchFooter footer) {
            // Может оказаться, что к этому моменту match ещё не загружен
            MatchOnline value = match;
            if (value != null) {
                if (value.isFavorite()) {
                    // Only subscribing is sent to analytics; unsubscribing is not tracked.
                    favoritesTaskManager.remove(MatchExtensions.toFavorite(value, resources));
                } else {
                    analytics.track(Events.SUBSCRIBE_TO_MATCH, value.getId(), Screens.withId("match/%d/info", value.getId()));
                    favoritesTaskManager.add(MatchExtensions.toFavorite(value, resources));
                }

                // The flag is flipped right after the add or remove request, and the footer and
                // options menu are then refreshed from the new value.
                value.setFavorite(!value.isFavorite());

                if (footer != null) {
                    footer.updateSubscribeButtonState(value.isFavorite());
                }

                if (isAdded()) {
                    getActivity().supportInvalidateOptionsMenu();
                }
            }
        }

        @Override
        public void onCalendarButtonClick(MatchFooter footer) {
            calendarDelegate.toggleCalendarEvent(match);
        }
    };

    private final MatchViewAdapter.AdCallback adCallback = this::displayAd;

    /**
     * A provider hands out a task each time one is started, and that task is then configured
     * through withParams.
     */
    @Inject
    Provider<MatchOnlineStateTask> stateTasks;
    @Inject
    Provider<VoteForTeamTask> voteTasks;
    @Inject
    Provider<WinlineTask> winlineTasks;
    @Inject
    ImageLoader imageLoader;
    @Inject
    FavoritesManager favManager;
    @Inject
    CalendarManager calendarManager;
    @Inject
    SessionManager sessionManager;
    @Inject
    CalendarDelegate calendarDelegate;
    @Inject
    FavoritesTaskManager favoritesTaskManager;

    /**
     * Set once in onCreate. It filters MatchOnlineTask events and is passed to the vote and
     * winline tasks.
     */
    protected long matchId;

    /**
     * Starts as whatever getMatch returns, possibly null. Each loaded match for matchId replaces
     * it after merge.
     */
    @Nullable
    protected MatchOnline match;
    /**
     * Stays null until the first successful state reply. A failed reply keeps the previous value.
     */
    @Nullable
    protected MatchOnlineState matchState;

    private MatchViewAdapter viewAdapter;
    /**
     * Holds the token of the most recent task of each kind. Events carrying any other token are
     * ignored. Until a task starts, each value is the int default, 0.
     */
    private int stateTaskToken;
    private int voteTaskToken;
    private int winlineTaskToken;
    private MatchViewAdapter.WinlineCallback winlineCallback = url -> {
        AndroidUtils.openUrlInBrowser(getContext(), url);
    };
    private final MatchViewAdapter.VideoCallback videoCallback = new MatchViewAdapter.VideoCallback() {
        @Override
        public String getUrl(String id) {
            // Returns null until a LoadLiveVideosTask event has supplied the holder.
            return videosHolder != null ? videosHolder.get(id) : null;
        }

        @Override
        public void playVideo(String id, boolean isVk) {
            showVideo(sessionManager, id);
        }
    };

    /**
     * Replaced by every LoadLiveVideosTask event without a token check, so the last delivered
     * event wins.
     */
    private MatchLiveVideoMessagesHolder videosHolder;

    @Override
    public int getTabId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // matchId and categoryId are read here, before onCreateView, because the layout and the
        // adapter depend on categoryId.
        matchId = getMatchId();
        categoryId = getCategoryId();

        match = getMatch();

        setHasErrorView(false);

        // Binds the calendar delegate to the activity and this fragment. Its change reports go to
        // onCalendarEventChanged.
        calendarDelegate.onCreate(getCompatActivity());
        calendarDelegate
                .setFrg(this)
                .setOnCalendarEventChangedCallback(this::onCalendarEventChanged);

        calendarDelegate.trackEvent(match);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Football categories use their own layout. Both layouts need recycler_view and
        // swipe_refresh_layout, because both views are looked up by id below.
        View root = inflater.inflate(Categories.isFootball(categoryId)
                ? R.layout.fragment_refreshable_list_football
                : R.layout.fragment_refreshable_list, container, false);
        Context context = inflater.getContext();

        RecyclerView recyclerView = Views.find(root, R.id.recycler_view);
        SwipeRefreshLayout refreshLayout = Views.find(root, R.id.swipe_refresh_layout);

        // A new adapter is built for each view and receives every callback together with
        // categoryId.
        viewAdapter = new MatchViewAdapter(boardCallback, voteBarCallback, footerCallback, winlineCallback, videoCallback, imageLoader, adCallback, categoryId);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new OverscrollOnScrollListener(layoutManager, refreshLayout));

        Drawable divider = ContextCompat.getDrawable(context, R.drawable.list_divider);
        ItemAdapterDecoration decoration = new ItemAdapterDecoration(divider, true);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(viewAdapter);
        recyclerView.setHasFixedSize(false);

        calendarDelegate.onCreateView(root);

        return root;
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MatchOnlineTask.Event event) {
        // When handleEvent returns true, the event is not processed here. The id check drops
        // results for other matches, since the bus delivers every MatchOnlineTask event to each
        // subscriber.
        if (isAdded() && !handleEvent(event)) {
            MatchOnline loadedMatch = event.getValue();
            if (loadedMatch.getId() == matchId) {
                // The merged match feeds the state task. Its new token replaces the old one, so a
                // state reply from an earlier load is dropped.
                match = merge(match, loadedMatch);

                stateTaskToken = executor.execute(stateTasks.get().withParams(match));
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MatchOnlineStateTask.Event event) {
        // Only the latest state request updates the list, so an older refresh finishing late
        // cannot overwrite newer data.
        // A failed state request keeps the previous state but still finishes loading.
        if (stateTaskToken == event.getToken() && isAdded()) {
            if (!event.isError()) {
                // The winline request starts only after a successful state reply. It uses the
                // merged match's tournament id, and its token replaces any earlier one.
                matchState = event.getValue();

                viewAdapter.scatter(match, matchState);
                winlineTaskToken = executor.execute(winlineTasks.get().withParams(matchId, match.getTournament().getId()));
            }
            onLoadingFinished();
        }
    }

    @SuppressWarnings({"unused"})
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WinlineTask.Event event) {
        // Errors from the winline task are dropped without any message. Successful data is
        // appended to the adapter.
        if (winlineTaskToken == event.getToken() && isAdded() && !event.isError()) {
            WinlineDataItem data = event.getValue();
            viewAdapter.addWinlineData(data);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VoteForTeamTask.Event event) {
        // The toast is shown on success and on failure alike, and the vote is tracked in analytics
        // in both cases.
        if (voteTaskToken == event.getToken()) {
            boolean success = event.getValue();
            int message = success ? R.string.toast_voting_success : R.string.toast_voting_error;
            ToastUtils.show(getActivity(), message);
            analytics.track(Events.MATCH_RESULT_VOTE, matchId, Screens.withId("match/%d/info", matchId));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoadLiveVideosTask.Event event) {
        videosHolder = event.getValue();
    }

    @Override
    protected void inject(Injector injector) {
        ((LegacyMatchComponent) injector.component()).inject(this);
    }

    @Override
    public String getScreenName() {
        // Uses the same screen path format as the analytics calls in this class.
        return Screens.withId("match/%d/info", getMatchId());
    }

    /**
     * onRefresh, updateStarted and executeRequest all call loadMatch. Only onRefresh checks
     * isAdded first.
     */
    @Override
    public void onRefresh() {
        if (isAdded()) {
            loadMatch();
        }
    }

    @Override
    public void updateStarted() {
        loadMatch();
    }

    @Override
    public boolean shouldExecuteRequestOnViewCreated() {
        return true;
    }

    @Override
    public void executeRequest(boolean silent) {
        loadMatch();
    }

    /**
     * Either step is skipped when its target is null, so this can be called before the match loads
     * or before the view exists.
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

    /**
     * Always returns newValue. A flag is checked again only when it differs between the two
     * copies, and it is then read from favManager or calendarManager instead of from either copy.
     * For example, old favorite true and new false gives favManager.isFavorite(1, id). With no old
     * value, the loaded flags are kept as they are.
     */
    private MatchOnline merge(MatchOnline oldValue, MatchOnline newValue) {
        if (oldValue != null) {
            if (oldValue.isFavorite() != newValue.isFavorite()) {
                newValue.setFavorite(favManager.isFavorite(1, newValue.getId()));
            }

            if (oldValue.isInCalendar() != newValue.isInCalendar()) {
                newValue.setInCalendar(calendarManager.verifyEvent(newValue));
            }
        }

        return newValue;
    }

    /**
     * Only additions to the calendar are tracked in analytics. The footer button is updated for
     * additions and removals alike.
     */
    private void onCalendarEventChanged(CalendarEvent event) {
        long id = event.getCalendarEventId();
        if (event.isInCalendar()) {
            analytics.track(Events.ADD_MATCH_TO_CALENDAR, id, "match_center");
        }

        // The footer may not be bound when the calendar delegate reports a change.
        MatchFooter footer = viewAdapter.getFooter();
        if (footer != null) {
            footer.updateCalendarButtonState(event.isInCalendar());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the request code and grant results to the calendar delegate. The permission names
        // are not forwarded.
        calendarDelegate.onRequestPermissionResult(requestCode, grantResults);
    }

    @Override
    public void onDestroyView() {
        // Each calendar delegate teardown runs before the matching super call, pairing with its
        // setup in onCreateView and onCreate.
        calendarDelegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        calendarDelegate.onDestroy();
        super.onDestroy();
    }
}
