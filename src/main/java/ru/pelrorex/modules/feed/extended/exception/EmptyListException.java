/*
 * Unchecked exception with no message or fields of its own.
 */
package ru.pelrorex.modules.feed.extended.exception;

public class EmptyListException extends RuntimeException {
}
