package ru.pelrorex.modules.utils.exceptions;

/**
 * Thrown when the server rejects a comment by its anti-hate filter.
 */
public class CommentRejectedByAntihateException extends IllegalStateException {
}
