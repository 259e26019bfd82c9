/*
 * Holds a single boolean outcome that defaults to false unless set.
 */
package ru.pelrorex.modules.match.api.model;

public class Result {
    private boolean result;

    public boolean isSuccess() {
        return result;
    }
}
