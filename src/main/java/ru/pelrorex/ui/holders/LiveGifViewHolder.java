/*
 * Holder for GIF live messages; it passes the message and its image loader to the item view.
 */
package ru.pelrorex.ui.holders;

import android.view.View;

import ru.pelrorex.domain.model.LiveMessage;
import ru.pelrorex.ui.glide.ImageLoader;
import ru.pelrorex.ui.views.match.MatchLiveGifView;

public class LiveGifViewHolder extends LiveMessageViewHolder {
    private final ImageLoader imageLoader;

    public LiveGifViewHolder(View itemView, ImageLoader imageLoader) {
        super(itemView);

        this.imageLoader = imageLoader;
    }

    @Override
    public void bind(LiveMessage message, boolean isNew) {
        // The item view must be a MatchLiveGifView; the isNew flag is not used.
        MatchLiveGifView view = (MatchLiveGifView) itemView;
        view.scatter(message, imageLoader);
    }
}
