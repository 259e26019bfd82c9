/*
 * Binds one MVP player row. Loading the logo is handed to a Callback that the caller supplies,
 * while the name, statistic label, score and flags are set directly from a TeamStatsMvpPlayerItem.
 * The holder does no image loading itself, so whoever creates it decides how logos are fetched.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.teamstats;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.util.HolderExtensions;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsMvpPlayerItem;
import ru.pelrorex.modules.utils.ui.Views;

public class TeamStatsMvpPlayerHolder extends BaseItemHolder<TeamStatsMvpPlayerItem> {

    private ImageView logoImage;
    private TextView name;
    private TextView statsLabel;
    private TextView score;
    private ViewGroup flagGroup;
    /**
     * This is fixed at construction, and bindData calls it on every bind, so it must be non-null
     * before any row is bound.
     */
    private final Callback callback;

    public TeamStatsMvpPlayerHolder(View itemView, Callback callback) {
        super(itemView);

        this.callback = callback;
        logoImage = Views.find(itemView, R.id.player_logo);
        name = Views.find(itemView, R.id.player_name);
        statsLabel = Views.find(itemView, R.id.label_stats);
        score = Views.find(itemView, R.id.score);
        flagGroup = Views.find(itemView, R.id.player_flags);
    }

    @Override
    public void bindData(TeamStatsMvpPlayerItem data) {
        callback.loadPlayerLogo(data.getLogoUrl(), logoImage);
        name.setText(data.getPlayerName());
        statsLabel.setText(data.getStatLabel());
        score.setText(data.getScore());
        HolderExtensions.Companion.bindFlags(flagGroup, data.getFlagIds());
    }

    public interface Callback {
        void loadPlayerLogo(String src, ImageView view);
    }

}
