/*
 * Wraps a single array of videos of type T behind a getter; the field's type erases to Object[].
 */
package ru.pelrorex.api.model.video;

public class VideoList<T> {

    private T[] video;

    public T[] getVideo() {
        return video;
    }
}
