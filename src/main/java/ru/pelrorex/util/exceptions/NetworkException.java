/*
 * Checked exception with only a message; callers must catch or declare it.
 */
package ru.pelrorex.util.exceptions;

public class NetworkException extends Exception{

    public NetworkException( String message ) {
        super(message);
    }
}
