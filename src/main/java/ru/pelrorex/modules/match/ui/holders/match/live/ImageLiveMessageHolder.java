/*
 * Binds an image live message by casting the row's root view to LiveMessageImageView and passing
 * it the message and the loader given at construction; the isNew flag is not passed on.
 */
package ru.pelrorex.modules.match.ui.holders.match.live;

import android.view.View;

import ru.pelrorex.modules.match.entities.live.LiveMessage;
import ru.pelrorex.modules.match.ui.util.ImageLoader;
import ru.pelrorex.modules.match.ui.view.match.live.LiveMessageImageView;

public class ImageLiveMessageHolder extends LiveMessageViewHolder {

    /**
     * Supplied once in the constructor and reused for every bind of this holder.
     */
    private final ImageLoader imageLoader;

    public ImageLiveMessageHolder(View itemView, ImageLoader imageLoader) {
        super(itemView);
        this.imageLoader = imageLoader;
    }

    @Override
    public void bind(LiveMessage liveMessage, boolean isNew) {
        final LiveMessageImageView view = (LiveMessageImageView) itemView;
        view.scatter(liveMessage, imageLoader);
    }

}
