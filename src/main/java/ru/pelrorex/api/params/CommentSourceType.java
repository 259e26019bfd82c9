/*
 * Lists where a comment was sent from, each with a fixed numeric code.
 */
package ru.pelrorex.api.params;

public enum CommentSourceType {
    SITE(0),
    APPLE(1),
    ANDROID(2);

    public final int value;

    CommentSourceType(int value) {
        this.value = value;
    }
}
