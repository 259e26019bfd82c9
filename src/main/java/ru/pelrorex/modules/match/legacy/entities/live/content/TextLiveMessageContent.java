/*
 * Holds one live feed entry's text body and reports its content type as TEXT, so it can be told
 * apart from other content kinds.
 */
package ru.pelrorex.modules.match.legacy.entities.live.content;

import ru.pelrorex.modules.match.legacy.api.params.LiveMessageContentType;

/**
 * Plain text content whose body already carries link spans.
 */
public class TextLiveMessageContent extends LiveMessageContent {

    /**
     * Typed as CharSequence rather than String so styled spans are kept; the reference is stored
     * as given.
     */
    public final CharSequence body;

    public TextLiveMessageContent(CharSequence body) {
        this.body = body;
    }

    @Override
    public LiveMessageContentType getType() {
        return LiveMessageContentType.TEXT;
    }
}
