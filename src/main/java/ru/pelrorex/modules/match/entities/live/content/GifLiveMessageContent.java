/*
 * Live message content holding the address of a GIF. getType reports GIF so callers can check it
 * before casting back.
 */
package ru.pelrorex.modules.match.entities.live.content;

import ru.pelrorex.modules.match.api.params.LiveMessageContentType;

public class GifLiveMessageContent extends LiveMessageContent {

    public final String url;

    public GifLiveMessageContent(String url) {
        this.url = url;
    }

    @Override
    public LiveMessageContentType getType() {
        return LiveMessageContentType.GIF;
    }
}
