/*
 * Shows one team's header in a line-up list: the constructor finds the logo and name views once,
 * and each bind passes the team's home flag with the logo view to the callback, then sets the name
 * text.
 */
package ru.pelrorex.modules.match.legacy.ui.holders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.items.match.MatchLineUpTeamItem;
import ru.pelrorex.modules.utils.ui.Views;

/**
 * Line-up header row for one team; the logo source is known only to the callback, picked by the
 * home flag.
 */
public class MatchSetUpTeamViewHolder extends RecyclerView.ViewHolder {
    private final Callback callback;
    private ImageView logoView;
    private TextView nameView;

    public MatchSetUpTeamViewHolder(View itemView, Callback callback) {
        super(itemView);
        this.callback = callback;

        logoView = Views.find(itemView, R.id.team_logo);
        nameView = Views.find(itemView, R.id.team_name);
    }

    /**
     * Runs on every rebind of a recycled row, so the callback is asked for the logo again each
     * time.
     */
    public void bind(MatchLineUpTeamItem item) {
        callback.loadTeamLogo(item.isHome, logoView);
        nameView.setText(item.teamName);
    }

    public interface Callback {
        void loadTeamLogo(boolean homeTeam, ImageView logoView);
    }
}
