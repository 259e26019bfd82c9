/*
 * The kinds of live message content; each LiveMessageContent subclass returns exactly one of them.
 */
package ru.pelrorex.domain.model.livemessages;

public enum ContentType {
    GIF, TEXT, IMAGE, VIDEO
}
