/*
 * Four content kinds for a live message: GIF, text, image or video.
 */
package ru.pelrorex.modules.match.legacy.api.params;

public enum LiveMessageContentType {
    GIF,
    TEXT,
    IMAGE,
    VIDEO;
}
