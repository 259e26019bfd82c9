/*
 * Live message content for an embedded video, holding its address, an identifier and the isOwn
 * flag. getType reports VIDEO so callers can check it before casting back.
 */
package ru.pelrorex.modules.match.legacy.entities.live.content;

import ru.pelrorex.modules.match.legacy.api.params.LiveMessageContentType;

public class VideoLiveMessageContent extends LiveMessageContent {

    public final String url;
    public final String id;
    public final boolean isOwn;

    public VideoLiveMessageContent(String id, String url, boolean isOwn) {
        this.id = id;
        this.url = url;
        this.isOwn = isOwn;
    }

    @Override
    public LiveMessageContentType getType() {
        return LiveMessageContentType.VIDEO;
    }
}
