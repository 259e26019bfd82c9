/*
 * Base for player rows. bind stores the player's tag id and fills the number, name and flag views.
 * A click on the row reports that stored tag id to the Callback the subclass returns from
 * getCallback. The tag id only exists after bind, so clicks before the first bind report the
 * default value 0.
 */
package ru.pelrorex.ui.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.pelrorex.extensions.HolderExtensions;
import ru.pelrorex.ui.items.PlayerItemBase;
import ru.pelrorex.ui.util.Views;

public abstract class PlayerViewHolderBase extends RowViewHolder implements View.OnClickListener {
	/**
	 * The tag id of the last bound player; onClick reports this id rather than the adapter
	 * position.
	 */
	private long playerTagId;
	private TextView numberText;
	private TextView nameText;
	private ViewGroup flagGroup;

	public PlayerViewHolderBase(View itemView) {
		super(itemView);
		numberText = Views.find(itemView, 2131427671);
		nameText = Views.find(itemView, 2131427675);
		flagGroup = Views.find(itemView, 2131427673);
		itemView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Callback callback = getCallback();
		// Ignores the click when the subclass gives no callback or the holder currently has no
		// adapter position.
		if (callback != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
			callback.onPlayerClick(playerTagId);
		}
	}

	protected void bind(PlayerItemBase player) {
		playerTagId = player.getTagId();
		numberText.setText(player.getNumber());
		nameText.setText(player.getName());
		HolderExtensions.bindFlags(flagGroup, player.getFlagIds());
	}

	protected abstract Callback getCallback();

	public interface Callback {
		void onPlayerClick(long tagId);
	}
}
