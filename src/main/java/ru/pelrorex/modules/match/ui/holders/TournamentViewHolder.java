/*
 * Header row for a tournament in a match list. It shows the name, optional live text and an expand
 * or collapse arrow. Taps go to the callback with the current adapter position: the arrow always
 * asks to toggle expansion, while the title and live text open the tournament only when the bound
 * item is clickable. Colors come from a SharedInfo object that holders can share.
 */
package ru.pelrorex.modules.match.ui.holders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.TournamentData;
import ru.pelrorex.modules.match.ui.items.center.TournamentItem;
import ru.pelrorex.modules.match.util.match.MatchItemCallback;
import ru.pelrorex.modules.utils.ui.Views;

public class TournamentViewHolder extends BaseItemHolder implements View.OnClickListener {

    /**
     * Colors resolved once and passed in, so holders do not look up resources on every bind.
     */
    private final SharedInfo info;
    private final MatchItemCallback callback;
    /**
     * Copied from the item on each bind and checked in onClick. A tap on a non-clickable
     * tournament's title does nothing.
     */
    private boolean isClickable;
    private TextView titleText;
    private TextView liveText;
    private ImageView toggleButton;
    private Drawable expandIcon;
    private Drawable collapseIcon;

    public TournamentViewHolder(View view, SharedInfo info, MatchItemCallback callback) {
        super(view);
        this.info = info;
        this.callback = callback;
        titleText = Views.find(view, R.id.games_tournament_name);
        liveText = Views.find(view, R.id.games_tournament_live_text);
        toggleButton = Views.find(view, R.id.games_toggle_button);
        Context ctx = view.getContext();
        // Both arrow drawables are loaded once per holder, and bindData only swaps them.
        expandIcon = ContextCompat.getDrawable(ctx, R.drawable.ic_arrow_expand);
        collapseIcon = ContextCompat.getDrawable(ctx, R.drawable.ic_arrow_collapse);
        titleText.setOnClickListener(this);
        liveText.setOnClickListener(this);
        toggleButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        // NO_POSITION means the holder is detached or being removed, and the click is ignored.
        if (position != RecyclerView.NO_POSITION) {
            // The toggle works even for non-clickable tournaments, so any tournament can be
            // expanded or collapsed.
            if (view == toggleButton) {
                callback.onExpandButtonClick(position);
            } else if (isClickable) {
                callback.onTournamentClick(position);
            }
        }
    }

    @Override
    public void bindData(Item item) {
        // Accepts only TournamentItem. Any other Item type throws ClassCastException here.
        TournamentItem tournamentItem = (TournamentItem) item;
        TournamentData tournament = tournamentItem.getTournament();
        isClickable = tournamentItem.isClickable();
        titleText.setText(tournament.getName());
        // A clickable title uses the accent color, and other titles use the default text color.
        titleText.setTextColor(isClickable ? info.activeColor : info.defaultColor);
        CharSequence text = tournamentItem.getLiveText();
        liveText.setText(text);
        // GONE rather than INVISIBLE, so a row without live text takes no space for it.
        liveText.setVisibility(text != null ? View.VISIBLE : View.GONE);
        // An expanded item shows the collapse arrow, and a collapsed one shows the expand arrow.
        toggleButton.setImageDrawable(tournamentItem.isExpanded() ? collapseIcon : expandIcon);
    }

    /**
     * Colors resolved once from a Context so that several holders can reuse them.
     */
    public static class SharedInfo {
        public final int activeColor;
        public final int defaultColor;

        public SharedInfo(Context ctx) {
            activeColor = ContextCompat.getColor(ctx, R.color.accent);
            defaultColor = ContextCompat.getColor(ctx, R.color.text_black);
        }
    }
}
