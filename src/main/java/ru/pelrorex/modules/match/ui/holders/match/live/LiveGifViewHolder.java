/*
 * Binds a GIF live message. The row's root view is cast to LiveMessageGifView and given the
 * message plus the loader stored at construction; the isNew flag goes unused.
 */
package ru.pelrorex.modules.match.ui.holders.match.live;

import android.view.View;

import ru.pelrorex.modules.match.entities.live.LiveMessage;
import ru.pelrorex.modules.match.ui.util.ImageLoader;
import ru.pelrorex.modules.match.ui.view.match.live.LiveMessageGifView;

public class LiveGifViewHolder extends LiveMessageViewHolder {

    private final ImageLoader imageLoader;

    public LiveGifViewHolder(View itemView, ImageLoader imageLoader) {
        super(itemView);
        this.imageLoader = imageLoader;
    }

    @Override
    public void bind(LiveMessage liveMessage, boolean isNew) {
        // The root view must be a LiveMessageGifView, or the cast throws.
        final LiveMessageGifView view = (LiveMessageGifView) itemView;
        view.scatter(liveMessage, imageLoader);
    }

}
