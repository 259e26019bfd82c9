/*
 * A callback with no arguments: handle carries no data and returns nothing.
 */
package ru.pelrorex.util.callbacks;

public interface Callback {
    void handle();
}
