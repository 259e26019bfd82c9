/*
 * Checked exception with only a message; callers must catch or declare it.
 */
package ru.pelrorex.util.exceptions;

public class PostCommentException extends Exception {

    public PostCommentException( String message ) {
        super(message);
    }
}
