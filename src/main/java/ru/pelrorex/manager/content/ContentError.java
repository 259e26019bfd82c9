/*
 * Reasons ContentManager reports when a feed load fails or returns nothing.
 */
package ru.pelrorex.manager.content;

public enum ContentError {
    NO_PERSONAL_FEED_AVAILABLE, NO_CONNECTION, NO_COMMENTS, UNKNOWN
}
