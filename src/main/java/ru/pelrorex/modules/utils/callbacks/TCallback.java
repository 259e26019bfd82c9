package ru.pelrorex.modules.utils.callbacks;

/**
 * Callback that receives one value.
 */
public interface TCallback<T> {
    void handle(T value);
}
