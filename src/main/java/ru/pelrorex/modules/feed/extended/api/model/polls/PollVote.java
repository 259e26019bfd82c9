/*
 * Vote response whose status value 1 means success; any other status counts as an error.
 */
package ru.pelrorex.modules.feed.extended.api.model.polls;

import lombok.Getter;

public class PollVote {

    private int status;
    /**
     * Carries the server's message, which PollsDelegate turns into an exception on failure.
     */
    @Getter
    private Error error;

    public boolean isError() {
        return status != 1;
    }

    @Getter
    public class Error {
        private String message;
    }
}
