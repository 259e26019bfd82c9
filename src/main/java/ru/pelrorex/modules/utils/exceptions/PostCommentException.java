/*
 * Unchecked exception type: an IllegalStateException subclass adding no fields or behavior.
 */
package ru.pelrorex.modules.utils.exceptions;

public class PostCommentException extends IllegalStateException {
}
