/*
 * Binds an online match snapshot onto a header layout: team blocks, score or countdown, hockey
 * goals by period, the games list, tournament, stadium, referee and a goals list inflated on
 * demand. The constructor looks up every child view once and registers this object as the click
 * listener for the tournament label and for both teams' logo and name, and onClick routes those
 * clicks to the Callback. Each bind call rewrites the views from the MatchOnline model and its
 * MatchOnlineState view state. It also stores whether the tournament is clickable, which onClick
 * reads later. fillTimeAndScore chooses between showing the score drawable and a countdown to
 * kick-off.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match;

import android.content.res.Resources;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.Goal;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineState;
import ru.pelrorex.modules.match.legacy.api.model.Winner;
import ru.pelrorex.modules.match.legacy.ui.drawable.ScoreDrawable;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.match.legacy.ui.view.NewTeamView;
import ru.pelrorex.modules.match.legacy.ui.view.LegacyScoreView;
import ru.pelrorex.modules.match.legacy.ui.view.assist.MatchOnlineBinder;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.utils.ui.Views;

public class MatchBoard implements View.OnClickListener, MatchOnlineBinder {

    /**
     * Receives team and tournament clicks; it also extends the goal and games callbacks, so the
     * same object can be handed to the goals board and to the games view.
     */
    public interface Callback extends GoalView.Callback, MatchGamesView.Callback {

        void onHomeTeamClick();
        void onGuestTeamClick();
        void onTournamentClick();

    }

    public final View view;
    private GoalsBoard goalsBoard;
    private final Callback callback;

    /**
     * Refreshed on every bind; until the first bind it is false, so tournament clicks are ignored.
     */
    private boolean isTournamentClickable;

    private TextView timeText;
    private TextView statusText;

    private NewTeamView homeTeamView;
    private NewTeamView guestTeamView;
    private View timerTitleView;
    private TextView timerTimeView;
    private LegacyScoreView scoreView;
    /**
     * Only looked up for hockey; it stays null for other categories, and bind then skips it.
     */
    private TextView goalsByPeriodsView;

    private MatchGamesView gamesView;

    private TextView tournamentText;
    private TextView stadiumText;
    private TextView refereeText;

    public MatchBoard(View view, Callback callback, ImageLoader imageLoader, long categoryId) {
        this.view = view;
        this.callback = callback;
        timeText = Views.find(view, R.id.match_online_time);
        statusText = Views.find(view, R.id.match_online_status);
        homeTeamView = Views.find(view, R.id.match_online_team_home);
        guestTeamView = Views.find(view, R.id.match_online_team_guest);
        timerTitleView = Views.find(view, R.id.match_online_timer_title);
        timerTimeView = Views.find(view, R.id.match_online_timer_time);
        // For hockey the score container loses its top margin, and the per-period goals text is
        // searched for inside that container.
        if (categoryId == Categories.HOCKEY.id) {
            View scoreContainer = view.findViewById(R.id.match_online_score_container);
            ((ViewGroup.MarginLayoutParams) scoreContainer.getLayoutParams()).topMargin = 0;
            goalsByPeriodsView = Views.find(scoreContainer, R.id.match_online_goals_by_period);
        }
        scoreView = Views.find(view, R.id.match_online_score);
        gamesView = Views.find(view, R.id.match_online_games);
        tournamentText = Views.find(view, R.id.match_online_tournament);
        stadiumText = Views.find(view, R.id.match_online_stadium);
        refereeText = Views.find(view, R.id.match_online_referee);
        homeTeamView.setImageLoader(imageLoader);
        guestTeamView.setImageLoader(imageLoader);
        subscribeClickListeners();
    }

    private void subscribeClickListeners() {
        tournamentText.setOnClickListener(this);
        homeTeamView.getLogo().setOnClickListener(this);
        homeTeamView.getName().setOnClickListener(this);
        guestTeamView.getLogo().setOnClickListener(this);
        guestTeamView.getName().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by view identity; with a null callback every click is dropped.
        if (callback != null) {
            if (v == tournamentText) {
                // The tournament label always receives clicks, so this check against the last
                // bound state decides whether they reach the callback.
                if (isTournamentClickable) {
                    callback.onTournamentClick();
                }
            } else if (v == homeTeamView.getLogo() || v == homeTeamView.getName()) {
                callback.onHomeTeamClick();
            } else if (v == guestTeamView.getLogo() || v == guestTeamView.getName()) {
                callback.onGuestTeamClick();
            }
        }
    }

    @Override
    public void bind(MatchOnline match, MatchOnlineState state) {
        Resources res = view.getResources();
        MatchOnlineState.ViewState viewState = state.getViewState();
        isTournamentClickable = viewState.isTournamentClickable();
        timeText.setText(viewState.getTime());
        statusText.setText(viewState.getStatus());
        boolean isFootball = Categories.isFootball(match.getCategoryId());
        boolean isPenaltyWin = match.isPenaltyWin();
        // The winner flag is computed per side, so a draw or a match without a winner leaves both
        // teams unmarked; the penalty flag is passed to both teams.
        homeTeamView.scatter(match.getHomeTeam(), isFootball, match.getWinner() == Winner.HOME, isPenaltyWin);
        guestTeamView.scatter(match.getGuestTeam(), isFootball, match.getWinner() == Winner.GUEST, isPenaltyWin);

        fillTimeAndScore(match, res);
        if (goalsByPeriodsView != null) {
            goalsByPeriodsView.setText(state.getGoalsByPeriod());
        }

        // With an empty or null games list the games view is not touched and keeps whatever it
        // showed before.
        if (!CollectionUtils.isEmpty(match.dto.getGames())) {
            gamesView.bind(match.getCategoryId(), match.dto.getGames(), callback);
        }
        tournamentText.setText(match.getTournament().getName());
        // A clickable tournament is shown in the accent color and any other in black, matching the
        // check in onClick.
        tournamentText.setTextColor(
                ContextCompat.getColor(view.getContext(), isTournamentClickable ? R.color.accent : R.color.text_black)
        );
        stadiumText.setText(viewState.getStadium());
        // A missing referee hides the row entirely instead of leaving an empty line.
        if (viewState.getReferee() != null) {
            refereeText.setText(viewState.getReferee());
            refereeText.setVisibility(View.VISIBLE);
        } else {
            refereeText.setVisibility(View.GONE);
        }
        List<Goal> goals = state.getGoals();
        if (!CollectionUtils.isEmpty(goals)) {
            // A ViewStub can be inflated only once, so the board is inflated on the first
            // non-empty goals list and reused afterwards; an empty list leaves an already shown
            // board unchanged.
            if (goalsBoard == null) {
                ViewStub stub = Views.find(view, R.id.match_online_goals_view_stub);
                goalsBoard = (GoalsBoard) stub.inflate();
                goalsBoard.setCallback(callback);
            }
            goalsBoard.scatter(goals);
        }
    }

    private void fillTimeAndScore(MatchOnline match, Resources res) {
        // A positive difference means kick-off is still ahead; a zero or negative difference
        // counts as started even when the model flag is not yet set.
        long millisDiff = match.getTime() - System.currentTimeMillis();
        boolean started = match.isStarted() || millisDiff <= 0;
        if (started) {
            int progress = match.getProgress();
            ScoreDrawable drawable = scoreView.getDrawable();
            drawable.setProgress(progress);
            drawable.setScore(match.getHomeTeam().getScore(), match.getGuestTeam().getScore());
        } else {
            String timer;
            // Whole days until kick-off; for example, 50 hours gives 2, and the plural days string
            // is shown.
            int days = (int) TimeUnit.MILLISECONDS.toHours(millisDiff) / 24;
            if (days > 0) {
                timer = res.getQuantityString(R.plurals.days, days, days);
            } else {
                // Under a day the countdown shows hours and minutes; for example, 3 h 20 min 40 s
                // gives hours 3 and minutes 20.67, which rounds to 21 and is shown as 03:21, with
                // Locale.US keeping ASCII digits.
                long hoursDiff = TimeUnit.MILLISECONDS.toHours(millisDiff) % 24;
                double minutesDiffWithFloatingPoint = millisDiff / (60.0 * 1000) % 60;
                long minutesDiff = Math.round(minutesDiffWithFloatingPoint);
                timer = String.format(Locale.US, "%02d:%02d", hoursDiff, minutesDiff);
            }
            timerTimeView.setText(timer);
        }

        // The timer title and time are shown only before the start and the score only after it, so
        // exactly one of the two is visible.
        int timerVisibility = started ? View.GONE : View.VISIBLE;
        timerTitleView.setVisibility(timerVisibility);
        timerTimeView.setVisibility(timerVisibility);
        scoreView.setVisibility(started ? View.VISIBLE : View.GONE);
    }

}
