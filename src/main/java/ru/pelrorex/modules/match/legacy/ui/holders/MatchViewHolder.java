/*
 * Binds a plain match row. After the superclass binding, the home and guest names of the item's
 * match go into two text views. These views are looked up once at construction and reused each
 * time the row is bound again.
 */
package ru.pelrorex.modules.match.legacy.ui.holders;

import android.view.View;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem;
import ru.pelrorex.modules.match.legacy.util.match.MatchItemCallback;
import ru.pelrorex.modules.utils.ui.Views;

public class MatchViewHolder extends BaseMatchViewHolder {
    private RichTextView homeTeamView;
    private RichTextView guestTeamView;

    public MatchViewHolder(View itemView, SharedInfo sharedInfo, MatchItemCallback callback) {
        super(itemView, sharedInfo, callback);

        homeTeamView = Views.find(itemView, R.id.games_team_home);
        guestTeamView = Views.find(itemView, R.id.games_team_guest);
    }

    @Override
    public void bindData(MatchItem item) {
        super.bindData(item);

        bindTeamNames(item.getMatch(), homeTeamView, guestTeamView);
    }
}
