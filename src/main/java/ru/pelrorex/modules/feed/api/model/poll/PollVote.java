/*
 * Vote response in which any status other than 1 counts as an error, with the text taken from the
 * nested error object.
 */
package ru.pelrorex.modules.feed.api.model.poll;

public class PollVote {
    private int status;

    private Error error;

    public boolean isError() {
        return status != 1;
    }

    public String getErrorMessage() {
        return error.message;
    }

    private class Error {
        private String message;
    }
}
