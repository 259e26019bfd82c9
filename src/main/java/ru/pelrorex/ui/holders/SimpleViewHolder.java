/*
 * Plain holder whose getView casts the item view, unchecked, to whatever View type the caller
 * expects.
 */
package ru.pelrorex.ui.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SimpleViewHolder extends RecyclerView.ViewHolder {
	public SimpleViewHolder(View itemView) {
		super(itemView);
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView() {
		return (T) itemView;
	}
}
