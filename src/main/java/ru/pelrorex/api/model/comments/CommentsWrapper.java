/*
 * Holds one batch of comments and the total count; the list may arrive under any of three keys.
 */
package ru.pelrorex.api.model.comments;

import java.util.List;

public class CommentsWrapper {

    private int totalCount;
    private List<Comment> comments;
    private List<Comment> blogpostcomments;
    private List<Comment> photogalleryphotocomments;

    /**
     * Returns the first non-null of comments, blogpostcomments and photogalleryphotocomments: if
     * only blogpostcomments is set, it is returned; if all three are null, so is the result.
     */
    public List<Comment> getComments() {
        return comments != null ? comments
                : blogpostcomments != null ? blogpostcomments
                : photogalleryphotocomments != null ? photogalleryphotocomments : null;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
