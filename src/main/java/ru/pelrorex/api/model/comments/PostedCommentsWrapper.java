/*
 * Wraps the reply to posting a comment: a status string, a message and the posted comment's data.
 */
package ru.pelrorex.api.model.comments;

public class PostedCommentsWrapper {
    private String status;
    private String message;
    private PostedComment data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public PostedComment getData() {
        return data;
    }
}
