/*
 * Binds one basketball player row of team statistics. The constructor looks up the row's text
 * views and flag container once and resolves the two rate colours. bindData then fills those views
 * from a TeamStatsBasketballPlayerItem on every bind, painting each zero stat in the rate_zero
 * colour and the others in rate_non_zero.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.teamstats;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.util.HolderExtensions;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsBasketballPlayerItem;
import ru.pelrorex.modules.utils.ui.Views;

public class TeamStatsBasketballPlayerHolder extends BaseItemHolder<TeamStatsBasketballPlayerItem> {

    private TextView playerNumber;
    private TextView playerName;
    private TextView matches;
    private TextView pointsAvg;
    private TextView passesAvg;
    private TextView reboundsAvg;

    private ViewGroup flagGroup;

    private int zeroRateColor;
    private int nonZeroRateColor;

    public TeamStatsBasketballPlayerHolder(View itemView) {
        super(itemView);

        // The colours are resolved once per holder rather than on every bind, since they depend
        // only on the view's context.
        zeroRateColor = ContextCompat.getColor(itemView.getContext(), R.color.rate_zero);
        nonZeroRateColor = ContextCompat.getColor(itemView.getContext(), R.color.rate_non_zero);

        playerNumber = Views.find(itemView, R.id.player_number);
        playerName = Views.find(itemView, R.id.player_name);
        matches = Views.find(itemView, R.id.matches_played);
        pointsAvg = Views.find(itemView, R.id.points_avg);
        passesAvg = Views.find(itemView, R.id.passes_avg);
        reboundsAvg = Views.find(itemView, R.id.rebounds_avg);
        flagGroup = Views.find(itemView, R.id.player_flags);
    }

    @Override
    public void bindData(TeamStatsBasketballPlayerItem newItem) {
        // A number of zero or below shows a dash, so 23 shows "23" and 0 shows "—".
        playerNumber.setText(newItem.getPlayerNumber() > 0 ? String.valueOf(newItem.getPlayerNumber()) : "—");
        playerName.setText(newItem.getPlayerName());

        matches.setText(String.valueOf(newItem.getMatches()));
        matches.setTextColor(newItem.getMatches() == 0 ? zeroRateColor : nonZeroRateColor);

        // "#.#" keeps at most one fraction digit and drops a trailing zero, so 12.0 shows "12" and
        // 12.46 shows "12.5". The decimal separator follows the default locale.
        pointsAvg.setText(new DecimalFormat("#.#").format(newItem.getPointsAvg()));
        pointsAvg.setTextColor(newItem.getPointsAvg() == 0d ? zeroRateColor : nonZeroRateColor);

        passesAvg.setText(String.valueOf(newItem.getPassesAvg()));
        passesAvg.setTextColor(newItem.getPassesAvg() == 0 ? zeroRateColor : nonZeroRateColor);

        reboundsAvg.setText(String.valueOf(newItem.getReboundsAvg()));
        reboundsAvg.setTextColor(newItem.getReboundsAvg() == 0 ? zeroRateColor : nonZeroRateColor);

        HolderExtensions.bindFlags(flagGroup, newItem.getFlagIds());
    }
}
