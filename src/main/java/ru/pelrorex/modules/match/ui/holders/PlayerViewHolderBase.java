/*
 * Shared base for player rows. It finds the number, name and flag views, binds them from a player
 * item, and turns a tap on the row into a callback carrying the player's tag id. Subclasses supply
 * the callback and bind any extra columns after calling bind here.
 */
package ru.pelrorex.modules.match.ui.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.PlayerItemBase;
import ru.pelrorex.modules.match.util.HolderExtensions;
import ru.pelrorex.modules.utils.ui.Views;

public abstract class PlayerViewHolderBase extends RowViewHolder implements View.OnClickListener {

    /**
     * Holds the tag id from the last bind so that onClick can report it without keeping the item.
     */
    private long playerTagId;
    private TextView numberText;
    private TextView nameText;
    private ViewGroup flagGroup;

    public PlayerViewHolderBase(View itemView) {
        super(itemView);
        numberText = Views.find(itemView, R.id.player_number);
        nameText = Views.find(itemView, R.id.player_name);
        flagGroup = Views.find(itemView, R.id.player_flags);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Callback callback = getCallback();
        // Clicks are dropped when the subclass has no callback, or when the holder is no longer
        // attached to an adapter position, for example during removal animations.
        if (callback != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            callback.onPlayerClick(playerTagId);
        }
    }

    /**
     * Called on every click, not cached, so a subclass may return null to turn clicks off.
     */
    protected abstract Callback getCallback();

    /**
     * Must run before any click, because playerTagId stays 0 until a player has been bound.
     */
    protected void bind(PlayerItemBase player) {
        playerTagId = player.getTagId();
        numberText.setText(player.getNumber());
        nameText.setText(player.getName());
        HolderExtensions.bindFlags(flagGroup, player.getFlagIds());
    }

    public interface Callback {
        void onPlayerClick(long playerId);
    }
}
