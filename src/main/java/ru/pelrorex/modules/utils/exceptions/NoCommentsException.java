package ru.pelrorex.modules.utils.exceptions;

/**
 * Thrown when a document has no comments at all.
 */
public class NoCommentsException extends IllegalStateException {
}
