/*
 * Holds the id of the poll variant tied to the user.
 */
package ru.pelrorex.modules.feed.api.model;

public class PollStatus {

    private long userVariantId;

    public long getUserVariantId() {
        return userVariantId;
    }

}
