package ru.pelrorex.analytics;

/**
 * Custom user properties: GA dimension id together with the AppMetrica property name.
 *
 * @see Analytics
 */
public enum Property {
    /**
     * GA dimension ids are set explicitly and are not the ordinal, so the order of declaration
     * does not matter. Keep each id unique.
     */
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
