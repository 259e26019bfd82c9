/*
 * Wraps a comment list that can arrive under one of four field names. getComments returns the
 * first non-null list in a fixed priority order, or null when none is set.
 */
package ru.pelrorex.modules.comments.api.model;

import java.util.List;

public class CommentsWrapper {

    private List<Comment> comments;
    private List<Comment> blogpostcomments;
    private List<Comment> statuscomments;
    private List<Comment> photogalleryphotocomments;

    public List<Comment> getComments() {
        if (comments != null) {
            return comments;
        }
        if (blogpostcomments != null) {
            return blogpostcomments;
        }
        if (statuscomments != null) {
            return statuscomments;
        }
        if (photogalleryphotocomments != null) {
            return photogalleryphotocomments;
        }
        return null;
    }
}
