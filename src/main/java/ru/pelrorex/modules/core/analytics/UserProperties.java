/*
 * Lists the user properties the analytics code can set, each tied to a fixed lowercase string key
 * held in appmetricaEventName. The key is independent of the constant name, for example
 * FAVORITES_COUNT maps to "fav_count", so renaming a constant does not change its key.
 */
package ru.pelrorex.modules.core.analytics;

public enum UserProperties {
    LOCALE("locale"),
    AUTH_BY("auth_by"),
    AUTH_VIA("auth_via"),
    FAVORITES_COUNT("fav_count"),
    PUSH_STATE("push_state"),
    PUSH_STATE_SYSTEM("push_state_system"),
    PUSH_REPLIES("push_replies"),
    PUSH_FLAGS("push_flags"),
    FAVORITES_SPORTS("fav_sport"),
    PUSH_TOKEN("push_token"),
    AB_TEST_OPTION_RECOMMENDER("ab_test_recommender"),
    AB_TEST_OPTION_SESSION5("ab_test_session5"),
    COMMENTS_VIEWTYPE("comments_viewtype"),
    FAVOURITE_MODE("favourite_mode"),
    INSTALL_STORE("install_store"),
    TOUR_VERSION("tour_version");

    public final String appmetricaEventName;

    UserProperties(String appmetricaEventName) {
        this.appmetricaEventName = appmetricaEventName;
    }
}
