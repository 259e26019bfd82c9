/*
 * Callback that receives two long counts, like and dislike, through handle.
 */
package ru.pelrorex.modules.utils.callbacks;

public interface VoteCallback {

    void handle(long like, long dislike);
}
