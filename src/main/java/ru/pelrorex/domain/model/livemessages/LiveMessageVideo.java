/*
 * Video payload with an id, a url and an ownership flag, all fixed at construction; getType always
 * reports VIDEO.
 */
package ru.pelrorex.domain.model.livemessages;

public class LiveMessageVideo extends LiveMessageContent {
    public final String id;
    public final String url;
    public final boolean isOwn;

    public LiveMessageVideo(String id, String url, boolean own) {
        this.id = id;
        this.url = url;
        isOwn = own;
    }

    @Override
    public ContentType getType() {
        return ContentType.VIDEO;
    }
}
