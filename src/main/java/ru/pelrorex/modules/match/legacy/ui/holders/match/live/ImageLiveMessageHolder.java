/*
 * Shows one image live message and turns a tap on the whole row into a link callback. bind hands
 * the message and the image loader to the LiveMessageImageView that is the item view. It then
 * stores the message so the click listener, set once in the constructor, reads the href of the
 * message bound last.
 */
package ru.pelrorex.modules.match.legacy.ui.holders.match.live;

import android.view.View;

import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.match.legacy.entities.live.LiveMessage;
import ru.pelrorex.modules.match.legacy.entities.live.content.ImageLiveMessageContent;
import ru.pelrorex.modules.match.legacy.ui.view.match.live.LiveMessageImageView;

public class ImageLiveMessageHolder extends LiveMessageViewHolder {

    private final ImageLoader imageLoader;
    private final Callback callback;
    private LiveMessage message;

    public ImageLiveMessageHolder(View view, ImageLoader imageLoader, Callback callback) {
        super(view);
        this.imageLoader = imageLoader;
        this.callback = callback;
        // The listener casts the stored content to ImageLiveMessageContent and skips the callback
        // when href is null, so bind must have run before the first tap.
        itemView.setOnClickListener(v -> {
            final String href = ((ImageLiveMessageContent) message.content).getHref();
            if (href != null) {
                callback.onLiveMessageLinkClick(href);
            }
        });
    }

    @Override
    public void bind(LiveMessage message, boolean isNew) {
        ((LiveMessageImageView)itemView).scatter(message, imageLoader);
        this.message = message;
    }
}
