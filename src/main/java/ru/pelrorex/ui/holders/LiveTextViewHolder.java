/*
 * Shows a text live message by casting the item view to MatchLiveMessageView and passing it the
 * message and the live flag on every bind.
 */
package ru.pelrorex.ui.holders;

import android.view.View;

import ru.pelrorex.domain.model.LiveMessage;
import ru.pelrorex.ui.views.match.MatchLiveMessageView;

public class LiveTextViewHolder extends LiveMessageViewHolder {
	public LiveTextViewHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void bind(LiveMessage message, boolean isLive) {
		MatchLiveMessageView textView = (MatchLiveMessageView) itemView;
		textView.scatter(message, isLive);
	}
}
