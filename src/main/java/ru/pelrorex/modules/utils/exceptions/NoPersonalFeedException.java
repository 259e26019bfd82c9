package ru.pelrorex.modules.utils.exceptions;

/**
 * Thrown when user does not have a personal feed.
 */
public class NoPersonalFeedException extends IllegalStateException {
}
