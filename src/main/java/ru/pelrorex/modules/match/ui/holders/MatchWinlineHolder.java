/*
 * Binds one WinlineDataItem into a RecyclerView row, and does so only on the first call of bind
 * for each holder. With data, the row is shown, the logo is loaded by Glide, three coefficient
 * texts are filled, and a click passes the item's match URL to the adapter's WinlineCallback. With
 * null data the row is hidden instead.
 */
package ru.pelrorex.modules.match.ui.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.adapters.MatchViewAdapter;
import ru.pelrorex.modules.match.ui.items.match.WinlineDataItem;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.Views;

public class MatchWinlineHolder extends RecyclerView.ViewHolder {

    private MatchViewAdapter.WinlineCallback callback;
    private ImageView logo;
    private TextView team1Coef;
    private TextView team2Coef;
    private TextView drawCoef;
    /**
     * Set by the first bind, whether or not data was null; from then on every bind call returns at
     * once, so a recycled holder keeps its first content.
     */
    private boolean binded;

    public MatchWinlineHolder(View itemView, MatchViewAdapter.WinlineCallback callback) {
        super(itemView);
        logo = Views.find(itemView, R.id.logo);
        drawCoef = Views.find(itemView, R.id.draw_coef);
        team1Coef = Views.find(itemView, R.id.team_1_coef);
        team2Coef = Views.find(itemView, R.id.team_2_coef);
        this.callback = callback;
    }

    public void bind(final WinlineDataItem data) {
        if (!binded) {
            if (data != null) {
                ViewUtils.show(itemView);
                Glide.with(itemView.getContext()).load(data.getLogoUrl()).into(logo);

                drawCoef.setText(data.getDrawCoefficient());
                team1Coef.setText(data.getFirstTeamCoefficient());
                team2Coef.setText(data.getSecondTeamCoefficient());

                // The lambda captures this call's data, so a click always opens the URL of the
                // item bound first.
                itemView.setOnClickListener(v -> callback.openWinline(data.getMatchUrl()));
            } else {
                ViewUtils.hide(itemView);
            }
            binded = true;
        }
    }
}
