/*
 * Shows one set of betting coefficients (draw and each team) for a match, and hides the row when
 * there is no data. Clicking the row or its bet button passes the match URL to the adapter's
 * callback.
 */
package ru.pelrorex.modules.match.ui.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.adapters.MatchViewAdapter;
import ru.pelrorex.modules.match.ui.items.match.WinlineDataItem;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.Views;

public class MatchWinlineCoefsHolder extends RecyclerView.ViewHolder {

    /**
     * Set after the first bind, whether or not data was given, so later bind calls change nothing.
     * The holder keeps showing the first item, or stays hidden if that item was null.
     */
    private boolean binded;

    private TextView drawCoef;
    private Button betButton;
    private TextView team1Coef;
    private TextView team2Coef;

    private MatchViewAdapter.WinlineCallback callback;

    public MatchWinlineCoefsHolder(View v, MatchViewAdapter.WinlineCallback callback) {
        super(v);
        drawCoef = Views.find(v, R.id.draw_coef);
        betButton = Views.find(v, R.id.bet_button);
        team1Coef = Views.find(v, R.id.team_1_coef);
        team2Coef = Views.find(v, R.id.team_2_coef);
        this.callback = callback;
    }

    public void bind(WinlineDataItem data) {
        if (!binded) {
            if (data != null) {
                // The view is shown explicitly here because an earlier hide() call would otherwise
                // leave it invisible.
                ViewUtils.show(itemView);
                drawCoef.setText(data.getDrawCoefficient());
                team1Coef.setText(data.getFirstTeamCoefficient());
                team2Coef.setText(data.getSecondTeamCoefficient());
                // The row and the button get the same listener, so both open the same match URL.
                itemView.setOnClickListener(view -> callback.openWinline(data.getMatchUrl()));
                betButton.setOnClickListener(view -> callback.openWinline(data.getMatchUrl()));
            } else {
                ViewUtils.hide(itemView);
            }
            binded = true;
        }
    }
}
