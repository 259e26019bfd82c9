/*
 * Decides whether ads are shown: true only when the user is neither VIP nor holding a
 * subscription.
 */
package ru.pelrorex.ads;

import javax.inject.Inject;

import ru.pelrorex.modules.core.user.AppPreferences;

public class ShowAdHolder {

    private final AppPreferences prefs;

    @Inject
    public ShowAdHolder(AppPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean get() {
        return !prefs.isVip() && !prefs.hasSubscription();
    }
}
