/*
 * Event carrying a new text size and the TextSizeKind it applies to. Its BaseEvent value type is
 * Void, so the payload lives only in these final fields.
 */
package ru.pelrorex.events;

import ru.pelrorex.modules.core.events.BaseEvent;

import ru.pelrorex.user.TextSizeKind;

public class TextSizeChangedEvent extends BaseEvent<Void> {
    public final int newTextSize;
    public final TextSizeKind kind;

    public TextSizeChangedEvent(int newTextSize, TextSizeKind kind) {
        this.newTextSize = newTextSize;
        this.kind = kind;
    }
}
