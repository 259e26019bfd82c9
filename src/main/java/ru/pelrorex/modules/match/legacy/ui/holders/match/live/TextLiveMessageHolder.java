/*
 * Binds a text live message by casting the row's root view to LiveMessageTextView and handing it
 * the message with its new flag.
 */
package ru.pelrorex.modules.match.legacy.ui.holders.match.live;

import android.view.View;

import ru.pelrorex.modules.match.legacy.entities.live.LiveMessage;
import ru.pelrorex.modules.match.legacy.ui.view.match.live.LiveMessageTextView;

public class TextLiveMessageHolder extends LiveMessageViewHolder {

    public TextLiveMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(LiveMessage liveMessage, boolean isNew) {
        // The root view must be a LiveMessageTextView, or the cast throws ClassCastException.
        final LiveMessageTextView view = (LiveMessageTextView) itemView;
        view.scatter(liveMessage, isNew);
    }

}
