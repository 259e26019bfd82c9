/*
 * Base for player rows: binds number, name and flag icons, and reports a row click with the bound
 * player's tag id to a callback that the subclass supplies and that may be null.
 */
package ru.pelrorex.modules.match.legacy.ui.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.core.util.HolderExtensions;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.items.PlayerItemBase;
import ru.pelrorex.modules.utils.ui.Views;

public abstract class PlayerViewHolderBase extends RowViewHolder implements View.OnClickListener {

	private TextView numberText;
	private TextView nameText;
	private ViewGroup flagGroup;

	/**
	 * Stored in bind so onClick can report the player without looking up the item by position.
	 */
	private long playerTagId;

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
		// The position is only checked, never passed on: the callback gets the tag id, and a click
		// while the holder has no adapter position is ignored.
		int position = getBindingAdapterPosition();
		if (callback != null && position != RecyclerView.NO_POSITION) {
			callback.onPlayerClick(playerTagId);
		}
	}

	protected void bind(PlayerItemBase item) {
		playerTagId = item.getTagId();

		numberText.setText(item.getNumber());
		nameText.setText(item.getName());
		HolderExtensions.bindFlags(flagGroup, item.getFlagIds());
	}

	@Nullable
	protected abstract Callback getCallback();

	public interface Callback {
		void onPlayerClick(long tagId);
	}

}
