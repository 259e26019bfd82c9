/*
 * Text payload whose body is a CharSequence, so styled text fits too; getType always reports TEXT.
 */
package ru.pelrorex.domain.model.livemessages;

public class LiveMessageText extends LiveMessageContent {
    public final CharSequence body;

    public LiveMessageText(CharSequence body) {
        this.body = body;
    }

    @Override
    public ContentType getType() {
        return ContentType.TEXT;
    }
}
