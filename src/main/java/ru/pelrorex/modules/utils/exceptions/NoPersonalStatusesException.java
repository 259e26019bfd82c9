package ru.pelrorex.modules.utils.exceptions;

/**
 * Thrown when the user's personal status feed is empty.
 */
public class NoPersonalStatusesException extends IllegalStateException {
}
