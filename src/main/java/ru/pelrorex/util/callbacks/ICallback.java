/*
 * A callback that passes one value of type T to handle.
 */
package ru.pelrorex.util.callbacks;

public interface ICallback<T> {
    void handle(T data);
}
