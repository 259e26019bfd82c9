/*
 * Lists comment sort orders, each with a list position and a name string, and finds one by
 * position.
 */
package ru.pelrorex.api.params;

public enum CommentsOrder {
    NEW(0, "new"),
    OLD(1, "old"),
    TOP(2, "top10");

    public final int position;
    public final String orderName;

    CommentsOrder(int position, String orderName) {
        this.position = position;
        this.orderName = orderName;
    }

    /**
     * Unknown positions, such as 3 or -1, fall back to NEW.
     */
    public static CommentsOrder byPosition(int position) {
        for (CommentsOrder order : values()) {
            if (order.position == position) {
                return order;
            }
        }
        return NEW;
    }
}
