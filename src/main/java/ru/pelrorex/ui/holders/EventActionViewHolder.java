/*
 * Holder for match event rows whose view can play a video. The view serves as both the item view
 * and the binder, and play requests from it are forwarded to the adapter's VideoCallback.
 */
package ru.pelrorex.ui.holders;

import ru.pelrorex.ui.adapter.MatchViewAdapter;
import ru.pelrorex.ui.views.match.MatchEventActionView;

public class EventActionViewHolder extends EventMessageViewHolder {
    private final MatchViewAdapter.VideoCallback videoCallback;

    public EventActionViewHolder(MatchEventActionView view, MatchViewAdapter.VideoCallback videoCallback) {
        super(view, view);

        this.videoCallback = videoCallback;

        // Field initialisers run after super() and before this body, so viewCallbacks is already
        // set when passed here.
        view.setCallbacks(viewCallbacks);
    }

    private final MatchEventActionView.Callbacks viewCallbacks = new MatchEventActionView.Callbacks() {
        @Override
        public void playVideo(String url, boolean licensed) {
            videoCallback.playVideo(url, licensed);
        }
    };
}
