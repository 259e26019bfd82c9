/*
 * Image payload holding only a url, fixed at construction; getType always reports IMAGE.
 */
package ru.pelrorex.domain.model.livemessages;

public class LiveMessageImage extends LiveMessageContent {
    public final String url;

    public LiveMessageImage(String url) {
        this.url = url;
    }

    @Override
    public ContentType getType() {
        return ContentType.IMAGE;
    }
}
