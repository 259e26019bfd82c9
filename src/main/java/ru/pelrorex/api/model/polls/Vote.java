/*
 * Reports the outcome of a vote as a numeric status, plus an error object that carries a message.
 */
package ru.pelrorex.api.model.polls;

public class Vote {
    private int status;
    private Error error;

    public boolean isError() {
        // Any status other than 1 counts as an error, including the default 0 when no status was
        // set.
        return status != 1;
    }

    /**
     * Reads the message from the error object directly, so it throws NullPointerException when no
     * error object is present.
     */
    public String getErrorMessage() {
        return error.message;
    }

    private class Error {
        private String message;
    }
}
