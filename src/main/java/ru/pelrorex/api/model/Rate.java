/*
 * Reply to a rating request: a rateAfter number and an error string.
 */
package ru.pelrorex.api.model;

public class Rate {

    private int rateAfter;
    private String error;

    public String getError() {
        return error;
    }

    public int getRateAfter() {
        return rateAfter;
    }
}
