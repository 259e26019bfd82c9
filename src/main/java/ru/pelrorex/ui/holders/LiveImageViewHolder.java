/*
 * Holder for image live messages; its ImageLoader comes from a different package than the GIF
 * holder's.
 */
package ru.pelrorex.ui.holders;

import android.view.View;

import ru.pelrorex.domain.model.LiveMessage;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.ui.views.match.MatchLiveImageView;

public class LiveImageViewHolder extends LiveMessageViewHolder {
    private final ImageLoader imageLoader;

    public LiveImageViewHolder(View itemView, ImageLoader imageLoader) {
        super(itemView);

        this.imageLoader = imageLoader;
    }

    @Override
    public void bind(LiveMessage message, boolean isNew) {
        // The item view must be a MatchLiveImageView; the isNew flag is not used.
        MatchLiveImageView view = (MatchLiveImageView) itemView;
        view.scatter(message, imageLoader);
    }
}
