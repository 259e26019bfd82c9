/*
 * Compact match row showing "Home — Guest", the tournament name and the score drawable. Its bind
 * does not call the base bind(MatchItem), so star, calendar and status are not updated from it.
 * bindScore is overridden to show the start time before kick-off and to switch the drawable's
 * colours between started and not-started pairs. Clicks report the position fixed at construction
 * rather than the adapter position.
 */
package ru.pelrorex.ui.holders;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.LongSparseArray;
import android.view.View;

import ru.pelrorex.domain.model.Match;
import ru.pelrorex.domain.model.Winner;
import ru.pelrorex.ui.graphics.ScoreDrawable;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.center.MatchItem;
import ru.pelrorex.ui.util.DateTimeUtils;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.text.RichTextView;
import ru.pelrorex.util.callbacks.match.MatchItemCallback;

public class IndexPageMatchViewHolder extends BaseMatchViewHolder {
    private RichTextView teams;
    private RichTextView tournament;

    private int startedBackground;
    private int startedForeground;
    private int unstartedBackground;
    private int unstartedForeground;

    /**
     * Fixed when the holder is created and reported on every click.
     */
    private int position;

    public IndexPageMatchViewHolder(View itemView, SharedInfo sharedInfo, MatchItemCallback callback, int position) {
        super(itemView, sharedInfo, callback);

        this.position = position;

        teams = (RichTextView) Views.find(itemView, 2131427751);
        tournament = (RichTextView) Views.find(itemView, 2131427752);

        Context context = itemView.getContext();
        startedBackground = ContextCompat.getColor(context, 2131624391);
        startedForeground = ContextCompat.getColor(context, 2131624393);
        unstartedBackground = ContextCompat.getColor(context, 2131624392);
        unstartedForeground = ContextCompat.getColor(context, 2131624394);
    }

    @Override
    public void bind(Item item) {
        Match match = ((MatchItem) item).getMatch();

        String homeTeamName = match.getHomeTeam().getName();
        String guestTeamName = match.getGuestTeam().getName();
        Winner winner = match.getWinner();
        // The asterisk marks the penalty winner here without checking the category; any winner
        // other than HOME marks the guest.
        if (match.isPenaltyWin()) {
            if (winner == Winner.HOME)
                homeTeamName += "*";
            else
                guestTeamName += "*";
        }

        teams.setText(String.format("%s — %s", homeTeamName, guestTeamName));
        tournament.setText(match.getTournament().getName());

        bindScore(match);
    }

    @Override
    protected void bindScore(Match match) {
        ScoreDrawable scoreDrawable = score.getDrawable();
        scoreDrawable.setProgress(match.getProgress());

        LongSparseArray<Boolean> scoreAnimated = sharedInfo.scoreAnimated;

        // As in the base class, the intro animation plays only on the first bind for a given match
        // id.
        if (scoreAnimated.get(match.getId(), Boolean.FALSE)) {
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
            // Expects formatTime to give hours and minutes separated by a colon. For example,
            // "19:30" yields "19" and "30"; a string without a colon leaves hm[1] missing.
            String[] hm = DateTimeUtils.formatTime(match.getTime()).split(":");

            scoreDrawable.setStartTime(hm[0], hm[1]);
            scoreDrawable.setBackgroundColor(unstartedBackground);
            scoreDrawable.setForegroundColor(unstartedForeground);
        }
    }

    @Override
    public void onClick(View v) {
        // Every registered view (row, star and calendar icon) reports the same click, and callback
        // is not null-checked here.
        callback.onMatchClick(position);
    }
}
