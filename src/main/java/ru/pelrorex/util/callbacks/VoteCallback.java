/*
 * A callback that receives an item id and a vote value, both as long.
 */
package ru.pelrorex.util.callbacks;

public interface VoteCallback {
    void handle(long itemId, long value);
}
