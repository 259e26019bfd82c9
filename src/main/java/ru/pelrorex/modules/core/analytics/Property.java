/*
 * Pairs each tracked user property with its analytics dimension number and event key; the ids are
 * not in declaration order, so use gaDimensionId rather than ordinal().
 */
package ru.pelrorex.modules.core.analytics;

public enum Property {
    LOCALE(1, "locale"),
    AUTH_BY(2, "auth_by"),
    PUSH_STATE(5, "push_state"),
    FAVORITES_COUNT(3, "fav_count");

    public final int gaDimensionId;
    public final String appmetricaEventName;

    Property(int gaDimensionId, String appmetricaEventName) {
        this.gaDimensionId = gaDimensionId;
        this.appmetricaEventName = appmetricaEventName;
    }
}
