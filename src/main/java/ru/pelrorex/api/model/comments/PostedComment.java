/*
 * Holds the id, author name and posting time returned for a posted comment.
 */
package ru.pelrorex.api.model.comments;

public class PostedComment {
    private long id;
    private String userName;
    private long postedTime;

    public long getId() {
        return id;
    }

    public long getPostedTime() {
        return postedTime;
    }

    public String getUserName() {
        return userName;
    }
}
