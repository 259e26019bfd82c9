package ru.pelrorex.modules.utils.exceptions;

/**
 * A rating request answered with an error; the message is the server's text for the user.
 */
public class RateException extends Exception {
    public RateException(String message) {
        super(message);
    }
}
