/*
 * Live message content holding the address of a still image. getType reports IMAGE so callers can
 * check it before casting back.
 */
package ru.pelrorex.modules.match.entities.live.content;

import ru.pelrorex.modules.match.api.params.LiveMessageContentType;

public class ImageLiveMessageContent extends LiveMessageContent {

    public final String url;

    public ImageLiveMessageContent(String url) {
        this.url = url;
    }

    @Override
    public LiveMessageContentType getType() {
        return LiveMessageContentType.IMAGE;
    }
}
