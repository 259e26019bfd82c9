/*
 * Binds one hockey player row of team statistics. The constructor looks up the number, name,
 * matches, goals, passes and flag views once, and bindData fills them from a
 * TeamStatsHockeyPlayerItem. Each count is shown as plain text and coloured by whether it is zero,
 * using two colours resolved when the holder is built.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.teamstats;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.util.HolderExtensions;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsHockeyPlayerItem;
import ru.pelrorex.modules.utils.ui.Views;

public class TeamStatsHockeyPlayerHolder extends BaseItemHolder<TeamStatsHockeyPlayerItem> {

    private TextView playerNumber;
    private TextView playerName;
    private TextView matches;
    private TextView goals;
    private TextView passes;
    private ViewGroup flagGroup;
    /**
     * Java runs field initializers after super(itemView) returns and before the constructor body,
     * so both colours are resolved once per holder from the item view's context.
     */
    private int zeroRateColor = ContextCompat.getColor(itemView.getContext(), R.color.rate_zero);
    private int nonZeroRateColor = ContextCompat.getColor(itemView.getContext(), R.color.rate_non_zero);

    public TeamStatsHockeyPlayerHolder(View itemView) {
        super(itemView);

        playerNumber = Views.find(itemView, R.id.player_number);
        playerName = Views.find(itemView, R.id.player_name);
        matches = Views.find(itemView, R.id.matches_played);
        goals = Views.find(itemView, R.id.goals);
        passes = Views.find(itemView, R.id.passes);
        flagGroup = Views.find(itemView, R.id.player_flags);
    }

    @Override
    public void bindData(TeamStatsHockeyPlayerItem data) {
        // A number of zero or below prints a dash, so 0 and -3 both show "—" while 17 shows "17".
        playerNumber.setText(data.getPlayerNumber() > 0 ? String.valueOf(data.getPlayerNumber()) : "—");
        playerName.setText(data.getPlayerName());

        matches.setText(String.valueOf(data.getMatches()));
        // Both branches set a colour, so each bind overwrites whatever colour an earlier item left
        // on this view, and the same holds for goals and passes.
        matches.setTextColor(data.getMatches() == 0 ? zeroRateColor : nonZeroRateColor);

        goals.setText(String.valueOf(data.getGoals()));
        goals.setTextColor(data.getGoals() == 0 ? zeroRateColor : nonZeroRateColor);

        passes.setText(String.valueOf(data.getPasses()));
        passes.setTextColor(data.getPasses() == 0 ? zeroRateColor : nonZeroRateColor);

        HolderExtensions.bindFlags(flagGroup, data.getFlagIds());
    }

}
