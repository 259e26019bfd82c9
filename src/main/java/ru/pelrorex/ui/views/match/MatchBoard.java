/*
 * Fills the match header from a MatchOnline and its MatchOnlineState. The constructor looks up
 * each child view once and wires the click listeners. Each bind call then writes the state's
 * texts, team data, countdown or score, games, tournament, stadium, referee and goals into those
 * views. Taps on the tournament and on either team's logo or name go to Callback, which is also
 * handed down to the games list and the goals board. The tournament tap is gated by a flag that
 * only bind sets, so such taps before the first bind are ignored.
 */
package ru.pelrorex.ui.views.match;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.mikepenz.materialize.R;

import java.util.List;

import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.domain.model.Goal;
import ru.pelrorex.domain.model.MatchOnline;
import ru.pelrorex.domain.model.MatchOnlineState;
import ru.pelrorex.domain.model.Winner;
import ru.pelrorex.ui.glide.ImageLoader;
import ru.pelrorex.ui.graphics.ScoreDrawable;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.NewTeamView;
import ru.pelrorex.ui.views.ScoreView;
import ru.pelrorex.ui.views.assist.MatchOnlineBinder;
import ru.pelrorex.util.CollectionUtils;

public class MatchBoard implements View.OnClickListener, MatchOnlineBinder {
    /**
     * Receiver for every board click, also passed to the games view and the goals board; onClick
     * does nothing while it is null.
     */
    private final Callback callback;
    public final View view;

    private TextView timeText;
    private TextView statusText;

    private NewTeamView homeTeamView;
    private NewTeamView guestTeamView;

    private View timerTitleView;
    private TextView timerTimeView;
    private TextView goalsByPeriodsView;
    private ScoreView scoreView;

    private MatchGamesView gamesView;

    private TextView tournamentText;
    private TextView stadiumText;
    private TextView refereeText;
    private GoalsBoard goalsBoard;

    /**
     * Copied from the view state on each bind; while false, onClick ignores tournament taps and
     * the tournament text uses the neutral colour.
     */
    private boolean isTournamentClickable;

    public MatchBoard(View view, Callback callback, ImageLoader imageLoader, long categoryId) {
        this.view = view;
        this.callback = callback;

        timeText = (TextView) Views.find(view, R.id.match_time);
        statusText = (TextView) Views.find(view, R.id.match_status);

        homeTeamView = (NewTeamView) Views.find(view, R.id.match_home_team);
        guestTeamView = (NewTeamView) Views.find(view, R.id.match_guest_team);

        timerTitleView = Views.find(view, R.id.match_timer_title);
        timerTimeView = (TextView) Views.find(view, R.id.match_timer_time);

        // Only hockey boards get the goals-by-periods view and a zero top margin on the score
        // container; for other categories goalsByPeriodsView stays null and bind skips it.
        if(categoryId == Categories.HOCKEY.id) {
            final View scoreContainer = view.findViewById(R.id.match_score_container);
            ((ViewGroup.MarginLayoutParams)scoreContainer.getLayoutParams()).topMargin = 0;

            goalsByPeriodsView = (TextView) Views.find(scoreContainer, R.id.match_goal_by_periods);
        }

        scoreView = (ScoreView) Views.find(view, R.id.match_timer_score);

        gamesView = (MatchGamesView) Views.find(view, R.id.match_games);

        tournamentText = (TextView) Views.find(view, R.id.match_tournament);
        stadiumText = (TextView) Views.find(view, R.id.match_stadium_name);
        refereeText = (TextView) Views.find(view, R.id.match_referee);

        homeTeamView.setImageLoader(imageLoader);
        guestTeamView.setImageLoader(imageLoader);

        subscribeClickListeners();
    }

    /**
     * Finds the source by comparing references with the stored views; any click while callback is
     * null is dropped.
     */
    @Override public void onClick(View v) {
        if(callback != null) {
            if(v == tournamentText) {
                if(isTournamentClickable) {
                    callback.onTournamentClick();
                }
            } else if(v == homeTeamView.getLogo() || v == homeTeamView.getName()) {
                callback.onHomeTeamClick();
            } else if(v == guestTeamView.getLogo() || v == guestTeamView.getName()) {
                callback.onGuestTeamClick();
            }
        }
    }

    /**
     * Can be called repeatedly as the match updates; each call rewrites the visible fields from
     * the current match and state.
     */
    @Override public void bind(MatchOnline match, MatchOnlineState state) {
        final Resources res = view.getResources();

        final MatchOnlineState.ViewState viewState = state.getViewState();
        isTournamentClickable = viewState.isTournamentClickable();

        timeText.setText(viewState.getTime());
        statusText.setText(viewState.getStatus());

        final boolean isFootball = Categories.isFootball(match.getCategoryId());
        final boolean isPenaltyWin = match.isPenaltyWin();

        // Each team view gets the football flag, whether its side is the winner, and the shared
        // penalty-win flag.
        homeTeamView.scatter(match.getHomeTeam(), isFootball, match.getWinner() == Winner.HOME, isPenaltyWin);
        guestTeamView.scatter(match.getGuestTeam(), isFootball, match.getWinner() == Winner.GUEST, isPenaltyWin);

        fillTimeAndScore(match, res);

        if(goalsByPeriodsView != null) {
            goalsByPeriodsView.setText(state.getGoalsByPeriod());
        }

        // MatchGamesView.bind returns at once after its first call, so later game lists do not add
        // rows to those already shown.
        if(!CollectionUtils.isEmpty(match.dto.getGames())) {
            gamesView.bind(match.getCategoryId(), match.dto.getGames(), callback);
        }

        tournamentText.setText(match.getTournament().getName());
        tournamentText.setTextColor(res.getColor(isTournamentClickable ? R.color.accent : R.color.monochromeNormal));

        stadiumText.setText(viewState.getStadium());

        // A null referee collapses the row with GONE, so no empty line is left.
        if(viewState.getReferee() != null) {
            refereeText.setText(viewState.getReferee());
            refereeText.setVisibility(View.VISIBLE);
        } else {
            refereeText.setVisibility(View.GONE);
        }

        final List<Goal> goals = state.getGoals();
        // goalsBoard stays null until a bind first carries goals; the stub is then inflated once
        // and the same board is rescattered on later binds.
        if(!CollectionUtils.isEmpty(goals)) {
            if(goalsBoard == null) {
                final ViewStub stub = (ViewStub) Views.find(view, R.id.match_goal_board);
                goalsBoard = (GoalsBoard) stub.inflate();
                goalsBoard.setCallback(callback);
            }

            goalsBoard.scatter(goals);
        }
    }

    private void subscribeClickListeners() {
        tournamentText.setOnClickListener(this);

        homeTeamView.getLogo().setOnClickListener(this);
        homeTeamView.getName().setOnClickListener(this);

        guestTeamView.getLogo().setOnClickListener(this);
        guestTeamView.getName().setOnClickListener(this);
    }

    /**
     * Chooses between the score and a countdown: timeDiff is the number of seconds until the
     * start, and the score shows once the match has started or the start time has passed.
     */
    private void fillTimeAndScore(MatchOnline match, Resources res) {
        long timeDiff = (match.getTime() - System.currentTimeMillis()) / 1000;

        final boolean isScore = match.isStarted() || timeDiff <= 0;
        if(isScore) {
            int progress = match.getProgress();

            ScoreDrawable drawable = this.scoreView.getDrawable();
            drawable.setProgress(progress);
            drawable.setScore(match.getHomeTeam().getScore(), match.getGuestTeam().getScore());
        } else {
            // A countdown of more than 24 hours is shown as whole days through a plural; e.g.
            // timeDiff 90000 gives 25 hours, so 1 day.
            long hours = timeDiff / 3600;
            long minutes;

            String timeString;
            if(hours > 24) {
                int days = (int) hours / 24;
                timeString = res.getQuantityString(R.plurals.match_timer_days, days, days);
            } else {
                // Example: 5430 s gives hours 1 and minutes (5430-3600)/60 = 30; the 30 leftover
                // seconds round minutes up to 31, printed as "01:31".
                if(hours >= 1) {
                    minutes = (timeDiff - hours * 3600) / 60;
                } else {
                    minutes = timeDiff / 60;
                }

                // округляем оставшиеся секунды вверх
                if(timeDiff - hours * 3600 - minutes * 60 > 0) {
                    ++minutes;
                }

                timeString = String.format("%02d:%02d", hours, minutes);
            }

            timerTimeView.setText(timeString);
        }

        // The timer title and time are visible exactly when the score view is hidden, so only one
        // of them fills the slot.
        int visibility = isScore ? View.GONE : View.VISIBLE;

        timerTitleView.setVisibility(visibility);
        timerTimeView.setVisibility(visibility);
        scoreView.setVisibility(isScore ? View.VISIBLE : View.GONE);
    }

    /**
     * Joins the goal and games callbacks so that one object can be passed down to GoalsBoard and
     * MatchGamesView.
     */
    public interface Callback extends GoalView.Callback, MatchGamesView.Callback {

        void onGuestTeamClick();

        void onHomeTeamClick();

        void onTournamentClick();
    }
}
