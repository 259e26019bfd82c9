package ru.pelrorex.events;

/**
 * Marker interface with no methods.
 */
public interface Subscriber {
}
