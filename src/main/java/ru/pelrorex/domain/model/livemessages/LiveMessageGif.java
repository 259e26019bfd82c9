/*
 * GIF payload holding only a url, fixed at construction; getType always reports GIF.
 */
package ru.pelrorex.domain.model.livemessages;

public class LiveMessageGif extends LiveMessageContent {
    public final String url;

    public LiveMessageGif(String url) {
        this.url = url;
    }

    @Override
    public ContentType getType() {
        return ContentType.GIF;
    }
}
