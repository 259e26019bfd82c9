/*
 * Holds one batch of comment items with a total count that is stored separately from the list
 * size, plus an optional ordering.
 */
package ru.pelrorex.ui.items.containers;

import java.util.List;

import ru.pelrorex.api.params.CommentsOrder;
import ru.pelrorex.ui.items.CommentItem;

public class CommentItemContainer {

    private List<CommentItem> items;
    private int totalCount;

    private CommentsOrder order;

    public CommentItemContainer(List<CommentItem> items, int totalCount) {
        this.items = items;
        this.totalCount = totalCount;
    }

    /**
     * Sets the order on this same object and returns it for chaining; order stays null unless this
     * is called.
     */
    public CommentItemContainer withOrder(CommentsOrder order) {
        this.order = order;
        return this;
    }

    public List<CommentItem> getItems() {
        return items;
    }

    public CommentsOrder getOrder() {
        return order;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
