/*
 * Shows one team's match calendar and colors each ended match's score from that team's side rather
 * than by home and guest. The constructor looks up the win, loss, draw and default colors once.
 * createMatchViewHolder swaps in TeamMatchViewHolder, so the base adapter's binding reaches the
 * overrides below. Team names are shown as plain text, with no winner styling.
 */
package ru.pelrorex.modules.match.ui.adapters.team;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.adapters.CalendarAdapter;
import ru.pelrorex.modules.match.ui.drawable.ScoreDrawable;
import ru.pelrorex.modules.match.ui.holders.MatchViewHolderBase;
import ru.pelrorex.modules.match.ui.holders.calendar.CalendarMatchViewHolder;
import ru.pelrorex.modules.match.ui.items.BaseMatchItem;
import ru.pelrorex.modules.match.ui.view.ScoreView;

public class TeamCalendarAdapter extends CalendarAdapter {

    /**
     * Compared with the home team's tag id to decide which side of a match is this team.
     */
    protected final long teamTagId;

    private final int winColor;
    private final int loseColor;
    private final int defaultColor;
    private final int drawColor;

    public TeamCalendarAdapter(Context ctx, CalendarAdapter.Callback callback,
                               long teamTagId) {
        super(ctx, callback);
        this.teamTagId = teamTagId;

        winColor = ContextCompat.getColor(ctx, R.color.calendar_team_win);
        loseColor = ContextCompat.getColor(ctx, R.color.calendar_team_lose);
        drawColor = ContextCompat.getColor(ctx, R.color.calendar_team_draw);
        defaultColor = ContextCompat.getColor(ctx, R.color.text_black);
    }

    @Override
    protected CalendarMatchViewHolder createMatchViewHolder(View view, MatchViewHolderBase.SharedInfo sharedInfo, MatchViewHolderBase.Callback callback) {
        return new TeamMatchViewHolder(view, sharedInfo, callback);
    }

    private class TeamMatchViewHolder extends CalendarMatchViewHolder {

        public TeamMatchViewHolder(View view, MatchViewHolderBase.SharedInfo sharedInfo, MatchViewHolderBase.Callback callback) {
            super(view, sharedInfo, callback);
        }

        @Override
        protected void bindScore(ScoreView scoreView, BaseMatchItem match) {
            BaseMatchItem.Team homeTeam = match.getHomeTeam();
            ScoreDrawable drawable = scoreView.getDrawable();

            if (match.isEnded()) {
                int color;

                // Example: with teamTagId 7, a home win where the home tag is 7 gets winColor, and
                // a home win where the home tag is 9 gets loseColor. Any winner value other than
                // HOME or GUEST counts as a draw.
                switch (match.getWinner()) {
                case HOME:
                    color = teamTagId == homeTeam.getTagId() ? winColor : loseColor;
                    break;


                case GUEST:
                    // This mirrors the HOME case: the team wins unless it was the home side, so
                    // any team that is not home is taken as the guest.
                    color = teamTagId != homeTeam.getTagId() ? winColor : loseColor;
                    break;


                default:
                    color = drawColor;
                    break;
                }

                drawable.setBackgroundColor(color);
                drawable.setScore(homeTeam.getScore(), match.getGuestTeam().getScore());
            } else {
                // Matches that have not ended get the default color and no score. Both are reset
                // because the holder may be reused from an ended match.
                drawable.setBackgroundColor(defaultColor);
                drawable.clearScore();
            }
        }

        @Override
        protected void bindTeamName(RichTextView textView, BaseMatchItem.Team team, boolean isWinner) {
            // isWinner is ignored, so names look the same whether the team won or lost.
            textView.setText(team.getName());
        }
    }
}
