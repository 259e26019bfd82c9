/*
 * Turns a row into a spacer by setting the item view's minimum height once, in the constructor, to
 * the given height.
 */
package ru.pelrorex.modules.core.ui.holders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class SpaceViewHolder extends RecyclerView.ViewHolder {
	public SpaceViewHolder(View itemView, int height) {
		super(itemView);
		itemView.setMinimumHeight(height);
	}
}
