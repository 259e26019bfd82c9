/*
 * Shows a match's score, penalty shoot-out score and status text in one vertical block. The
 * constructor inflates the big online score layout into this view and looks up its three child
 * views. setMatch then works out whether the match has started from its status. It sends both
 * scores to the score view, which shows a dash until the start. It shows or hides the penalty
 * view, and puts the status name in the minute text.
 */
package ru.pelrorex.modules.match.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline;
import ru.pelrorex.modules.match.legacy.api.model.MatchStatus;

/**
 * The score block of a match: the score, the penalty shoot-out score when there was one and the
 * match status under it.
 */
public class OnlineScoreView extends LinearLayout {
    ScoreViewMatchOnline scoreView;
    TextView minute;
    PenaltyView penaltyView;

    public OnlineScoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the inflated views become children of this layout, and the
        // findViewById calls below can only find them after this call.
        LayoutInflater.from(context).inflate(R.layout.view_online_score_view_big, this, true);
        scoreView = findViewById(R.id.match_score);
        minute = findViewById(R.id.match_minute);
        penaltyView = findViewById(R.id.match_penalty);
    }

    public void setMatch(MatchOnline match) {
        MatchOnline.Team home = match.getHomeTeam();
        MatchOnline.Team guest = match.getGuestTeam();
        MatchStatus status = match.getStatus();
        // Null and six statuses count as not started, and any other status counts as started; for
        // example POSTPONED gives false, so the score view shows "–" instead of numbers.
        boolean started = status != null && status != MatchStatus.UNKNOWN && status != MatchStatus.NOT_STARTED
                && status != MatchStatus.GAME_NOT_STARTED && status != MatchStatus.NOT_STARTED_2
                && status != MatchStatus.POSTPONED && status != MatchStatus.CANCELLED;
        // A missing team scores 0 here.
        scoreView.setScore(home != null ? home.getScore() : 0, guest != null ? guest.getScore() : 0, started);
        // Both teams are required because the penalty scores are read from them; a shoot-out with
        // a missing team hides the penalty view.
        if (match.hasPenaltyShootOut() && home != null && guest != null) {
            penaltyView.setPenaltyScore(home.getPenaltyScore(), guest.getPenaltyScore());
        } else {
            penaltyView.hide();
        }
        // A null status leaves the minute text empty.
        minute.setText(status != null ? getContext().getString(status.getNameResId()) : "");
    }
}
