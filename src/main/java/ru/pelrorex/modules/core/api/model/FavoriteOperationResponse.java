/*
 * Holds a parsed favorite-operation reply, which counts as a success only when a result exists
 * with status 1.
 */
package ru.pelrorex.modules.core.api.model;

public class FavoriteOperationResponse {

    private Result result;

    public static class Result {
        private int status;
    }

    public boolean isSuccess() {
        return result != null && result.status == 1;
    }
}
