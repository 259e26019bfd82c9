/*
 * Outcome of a call: isSuccess returns the result flag, which is false when unset.
 */
package ru.pelrorex.modules.core.api.model;

public class Result {

    private boolean result;

    public boolean isSuccess() {
        return result;
    }
}
