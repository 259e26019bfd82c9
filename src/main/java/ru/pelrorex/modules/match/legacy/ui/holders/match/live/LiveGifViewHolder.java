/*
 * Shows one GIF live message in the LiveMessageGifView that is the item view, loading it through
 * the image loader. Each bind replaces the stored message, and the single click listener set in
 * the constructor reports that message's link when one exists.
 */
package ru.pelrorex.modules.match.legacy.ui.holders.match.live;

import android.view.View;

import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.match.legacy.entities.live.LiveMessage;
import ru.pelrorex.modules.match.legacy.entities.live.content.GifLiveMessageContent;
import ru.pelrorex.modules.match.legacy.ui.view.match.live.LiveMessageGifView;

public class LiveGifViewHolder extends LiveMessageViewHolder {

    private final ImageLoader imageLoader;
    private final Callback callback;
    private LiveMessage message;

    public LiveGifViewHolder(View view, ImageLoader imageLoader, Callback callback) {
        super(view);

        this.imageLoader = imageLoader;
        this.callback = callback;

        // The content is cast to GifLiveMessageContent, which matches what this holder is bound
        // with. A null href makes the tap do nothing.
        itemView.setOnClickListener(v -> {
            final String href = ((GifLiveMessageContent) message.content).getHref();
            if (href != null) {
                callback.onLiveMessageLinkClick(href);
            }
        });
    }

    @Override
    public void bind(LiveMessage message, boolean isNew) {
        ((LiveMessageGifView) itemView).scatter(message, imageLoader);
        this.message = message;
    }
}
