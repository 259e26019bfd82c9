/*
 * Binds a MatchOnline item through a MatchOnlineBinder, using a flag so that the binder runs once
 * for the lifetime of this holder instance.
 */
package ru.pelrorex.ui.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import ru.pelrorex.domain.model.MatchOnline;
import ru.pelrorex.domain.model.MatchOnlineState;
import ru.pelrorex.ui.views.assist.MatchOnlineBinder;

public class MatchOnlineViewHolder extends RecyclerView.ViewHolder {
	private final MatchOnlineBinder binder;
	/**
	 * Set to true after the first bind and never cleared in this class, so later calls with other
	 * items do not change the content.
	 */
	private boolean binded;

	public MatchOnlineViewHolder(View itemView, MatchOnlineBinder binder) {
		super(itemView);
		this.binder = binder;
	}

	// Binds only the first time; later calls are ignored.
	public void bind(MatchOnline item, MatchOnlineState onlineState) {
		if (!binded) {
			binder.bind(item, onlineState);
			binded = true;
		}
	}
}
