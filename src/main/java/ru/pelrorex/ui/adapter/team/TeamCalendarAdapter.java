/*
 * Specialises the calendar adapter for one team's match list. The constructor records the team's
 * tag id and resolves four colours once. The overridden factory then gives every row an inner
 * holder that colours a finished match's score from that team's point of view and shows both team
 * names as plain text. That holder reads the outer adapter's fields directly, so it is a
 * non-static inner class and is only created through createMatchViewHolder.
 */
package ru.pelrorex.ui.adapter.team;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import ru.pelrorex.ui.adapter.CalendarAdapter;
import ru.pelrorex.ui.graphics.ScoreDrawable;
import ru.pelrorex.ui.holders.MatchViewHolderBase;
import ru.pelrorex.ui.holders.calendar.CalendarMatchViewHolder;
import ru.pelrorex.ui.items.match.BaseMatchItem;
import ru.pelrorex.ui.views.ScoreView;
import ru.pelrorex.ui.views.text.RichTextView;

/**
 * Адаптер списка матчей команды
 */
public class TeamCalendarAdapter extends CalendarAdapter {

    /**
     * Tag id of the team whose results are shown. Each bind compares it with the home team's tag
     * id to decide whether a home or guest win counts as this team's win.
     */
    protected final long teamTagId;
    protected final int winColor;
    protected final int loseColor;
    protected final int drawColor;
    protected final int defaultColor;

    public TeamCalendarAdapter(Context context, CalendarAdapter.Callback callbacks, long teamTagId) {
        super(context, callbacks);

        this.teamTagId = teamTagId;

        Resources res = context.getResources();
        // Colours are resolved once here and shared by every holder this adapter creates, instead
        // of being looked up on each bind.
        winColor = res.getColor(2131623977);
        loseColor = res.getColor(2131623976);
        drawColor = res.getColor(2131623975);
        defaultColor = res.getColor(2131624434);
    }

    @Override
    protected CalendarMatchViewHolder createMatchViewHolder(View view, MatchViewHolderBase.SharedInfo sharedInfo, MatchViewHolderBase.Callback callbacks) {
        return new TeamMatchViewHolder(view, sharedInfo, callbacks);
    }

    /**
     * Счёт окрашивается по результату команды, названия команд без выделения
     */
    private class TeamMatchViewHolder extends CalendarMatchViewHolder {

        public TeamMatchViewHolder(View itemView, MatchViewHolderBase.SharedInfo sharedInfo, MatchViewHolderBase.Callback callbacks) {
            super(itemView, sharedInfo, callbacks);
        }

        @Override
        protected void bindScore(ScoreView scoreView, BaseMatchItem match) {
            BaseMatchItem.Team homeTeam = match.getHomeTeam();

            ScoreDrawable scoreDrawable = scoreView.getDrawable();

            // Both branches set the background, and the else branch also clears the score, so a
            // reused holder never keeps the previous match's colour or result.
            if (match.isEnded()) {
                int scoreTextColor;
                // Example: the team plays as guest and getWinner() is HOME, so the home tag id
                // differs from teamTagId and loseColor is chosen. Any winner value other than HOME
                // or GUEST reaches default and gets drawColor.
                switch (match.getWinner()) {
                    default:
                        scoreTextColor = drawColor;
                        break;
                    case HOME:
                        scoreTextColor = homeTeam.getTagId() == teamTagId ? winColor : loseColor;
                        break;
                    case GUEST:
                        scoreTextColor = homeTeam.getTagId() == teamTagId ? loseColor : winColor;
                        break;
                }

                scoreDrawable.setBackgroundColor(scoreTextColor);
                scoreDrawable.setScore(homeTeam.getScore(), match.getGuestTeam().getScore());
            } else {
                scoreDrawable.setBackgroundColor(defaultColor);
                scoreDrawable.clearScore();
            }
        }

        /**
         * isWinner is ignored, so the winner and loser names look the same; only the score colour
         * shows the result.
         */
        @Override
        protected void bindTeamName(RichTextView nameText, BaseMatchItem.Team team, boolean isWinner) {
            nameText.setText(team.getName());
        }
    }
}
