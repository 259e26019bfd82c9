package ru.pelrorex.modules.utils.callbacks;

/**
 * Callback without arguments.
 */
public interface ACallback {
    void handle();
}
