/*
 * Generic wrapper around a single array field named video.
 */
package ru.pelrorex.modules.match.legacy.api.model.video;

public class VideoList<T> {

    private T[] video;

    /**
     * Returns the array itself, which stays null if nothing filled it.
     */
    public T[] getVideo() {
        return video;
    }
}
