/*
 * Player row with value columns. The constructor finds the consecutive columns and gives them all
 * one color state list. bind fills the common player fields through the base class, then the
 * columns, showing a disabled "0" for each missing value. The click callback reaches the base
 * class through getCallback.
 */
package ru.pelrorex.ui.holders;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import ru.pelrorex.ui.items.PlayerItemBase;

public class PlayerViewHolder extends PlayerViewHolderBase {
	private final Callback callback;
	private TextView[] columns;

	public PlayerViewHolder(View itemView, Callback callback) {
		super(itemView);
		this.callback = callback;
		columns = findColumns(itemView);
		ColorStateList colorStateList = itemView.getResources().getColorStateList(2131624481);
		setTextColor(columns, colorStateList);
	}

	@Override
	public void bind(PlayerItemBase player) {
		super.bind(player);
		bindWithZeroDisabled(columns, player.getValues());
	}

	@Override
	protected Callback getCallback() {
		return callback;
	}
}
