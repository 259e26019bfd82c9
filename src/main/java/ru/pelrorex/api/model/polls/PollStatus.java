/*
 * Holds the id of the poll variant the user chose, read through its only getter.
 */
package ru.pelrorex.api.model.polls;

public class PollStatus {
    private long userVariantId;

    public long getUserVariantId() {
        return userVariantId;
    }
}
