/*
 * Renders one match as a compact row with the team names, the tournament name and a ScoreDrawable
 * badge. bindData builds the team line, adds an asterisk for the penalty-shootout winner, then
 * calls bindScore. bindScore shows either the score in the started colours or the kick-off time in
 * the unstarted colours. A shared map keyed by match id makes the badge animation play only on the
 * first bind.
 */
package ru.pelrorex.modules.feed.extended.ui.holders;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.LongSparseArray;
import android.view.View;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.core.util.DateTimeUtils;
import ru.pelrorex.modules.feed_extended.R;
import ru.pelrorex.modules.match.api.model.Match;
import ru.pelrorex.modules.match.api.model.Winner;
import ru.pelrorex.modules.match.ui.drawable.ScoreDrawable;
import ru.pelrorex.modules.match.ui.holders.BaseMatchViewHolder;
import ru.pelrorex.modules.match.ui.items.MatchItem;
import ru.pelrorex.modules.match.util.match.MatchItemCallback;
import ru.pelrorex.modules.utils.ui.Views;

public class IndexPageMatchViewHolder extends BaseMatchViewHolder {

    private RichTextView teams, tournament;
    /**
     * Index supplied by the creator and handed back unchanged to the callback whenever the row is
     * clicked.
     */
    private int position;

    /**
     * Colours are resolved once per holder, so each bind only chooses between the started pair and
     * the unstarted pair.
     */
    private int startedBackground, startedForeground;
    private int unstartedBackground, unstartedForeground;

    public IndexPageMatchViewHolder(View v, SharedInfo sharedInfo, MatchItemCallback callback, int position) {
        super(v, sharedInfo, callback);
        this.position = position;

        teams = (RichTextView) Views.find(v, R.id.teams);
        tournament = (RichTextView) Views.find(v, R.id.tournament);

        Context ctx = v.getContext();
        startedBackground = ContextCompat.getColor(ctx, R.color.score_bg);
        startedForeground = ContextCompat.getColor(ctx, R.color.score_text);
        unstartedBackground = ContextCompat.getColor(ctx, R.color.score_bg_index_page_unstarted);
        unstartedForeground = ContextCompat.getColor(ctx, R.color.score_text_index_page_unstarted);
    }

    @Override
    public void bindData(MatchItem matchItem) {
        Match match = matchItem.getMatch();
        String teamAName = match.getHomeTeam().getName();
        String teamBName = match.getGuestTeam().getName();
        Winner winner = match.getWinner();

        // On a penalty win the asterisk goes to the home name when the winner is HOME and to the
        // guest name for any other winner value, so a guest shootout win reads "Home — Guest*".
        if (match.isPenaltyWin()) {
            if (winner == Winner.HOME) {
                teamAName += "*";
            } else {
                teamBName += "*";
            }
        }

        teams.setText(String.format("%s — %s", teamAName, teamBName));
        tournament.setText(match.getTournament().getName());

        bindScore(match);
    }

    @Override
    protected void bindScore(Match match) {
        ScoreDrawable scoreDrawable = score.getDrawable();
        scoreDrawable.setProgress(match.getProgress());

        // The first bind of a match id starts the animation and records the id. Later binds that
        // use the same SharedInfo jump straight to the finished state, so the badge does not
        // replay.
        LongSparseArray<Boolean> scoreAnimated = sharedInfo.scoreAnimated;
        if (scoreAnimated.get(match.getId(), false)) {
            scoreDrawable.setFinished(true);
        } else {
            scoreDrawable.start();
            scoreAnimated.put(match.getId(), true);
        }

        if (match.isStarted()) {
            scoreDrawable.setScore(match.getHomeTeam().getScore(), match.getGuestTeam().getScore());
            scoreDrawable.setBackgroundColor(startedBackground);
            scoreDrawable.setForegroundColor(startedForeground);
        } else {
            // The formatTime output is split on colons and its first two parts are shown, so
            // "19:30" becomes "19" and "30". A result without a colon would throw
            // ArrayIndexOutOfBoundsException at startTime[1].
            String[] startTime = DateTimeUtils.formatTime(match.getTime()).split(":");
            scoreDrawable.setStartTime(startTime[0], startTime[1]);
            scoreDrawable.setBackgroundColor(unstartedBackground);
            scoreDrawable.setForegroundColor(unstartedForeground);
        }
    }

    @Override
    public void onClick(View view) {
        callback.onMatchClick(position);
    }
}
