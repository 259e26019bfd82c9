/*
 * Holds one loaded batch of comment items with their total count and sort order. The order is not
 * a constructor argument: withOrder sets it on this same instance and returns it so the call can
 * be chained.
 */
package ru.pelrorex.modules.comments.ui.items.containers;

import java.util.List;

import ru.pelrorex.modules.comments.api.params.CommentsOrder;
import ru.pelrorex.modules.comments.ui.items.CommentItem;

public class CommentItemContainer {
    private CommentsOrder order;

    private List<CommentItem> items;
    private int totalCount;

    public CommentItemContainer(List<CommentItem> items, int totalCount) {
        this.items = items;
        this.totalCount = totalCount;
    }

    public CommentItemContainer withOrder(CommentsOrder order) {
        this.order = order;
        return this;
    }

    public List<CommentItem> getItems() {
        return items;
    }

    /**
     * Returns null until withOrder has been called.
     */
    public CommentsOrder getOrder() {
        return order;
    }
}
