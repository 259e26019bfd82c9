/*
 * Shows an event row whose composite view acts as both the row view and its binder, and forwards
 * the view's video play requests to the adapter's callback.
 */
package ru.pelrorex.modules.match.legacy.ui.holders;

import ru.pelrorex.modules.match.legacy.ui.adapters.MatchViewAdapter;
import ru.pelrorex.modules.match.legacy.ui.view.match.MatchEventActionView;

public class EventActionViewHolder extends EventMessageViewHolder {
    private final MatchViewAdapter.VideoCallback videoCallback;

    /**
     * This field is set up before the constructor body runs, so it is ready when it is handed to
     * the view. It reads videoCallback only when a video is actually played.
     */
    private final MatchEventActionView.Callbacks viewCallbacks = new MatchEventActionView.Callbacks() {
        @Override
        public void playVideo(String url, boolean licensed) {
            videoCallback.playVideo(url, licensed);
        }
    };

    public EventActionViewHolder(MatchEventActionView compositeView, MatchViewAdapter.VideoCallback videoCallback) {
        super(compositeView, compositeView);
        this.videoCallback = videoCallback;
        compositeView.setCallbacks(viewCallbacks);
    }
}
