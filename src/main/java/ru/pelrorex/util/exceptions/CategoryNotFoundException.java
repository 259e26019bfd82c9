/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package ru.pelrorex.util.exceptions;

public class CategoryNotFoundException extends RuntimeException {

    public CategoryNotFoundException( String detailMessage ) {
        super(detailMessage);
    }
}
