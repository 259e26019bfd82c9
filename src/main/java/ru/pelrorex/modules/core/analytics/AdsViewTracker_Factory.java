/*
 * Supplies AdsViewTracker objects for Dagger. create only stores the SnowplowAnalytics provider;
 * each get() call resolves that provider and passes the result to newInstance, which calls the
 * tracker constructor.
 */
package ru.pelrorex.modules.core.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsViewTracker_Factory implements Factory<AdsViewTracker> {
    private final Provider<SnowplowAnalytics> snowplowProvider;

    public AdsViewTracker_Factory(Provider<SnowplowAnalytics> snowplowProvider) {
        this.snowplowProvider = snowplowProvider;
    }

    @Override
    public AdsViewTracker get() {
        return newInstance(snowplowProvider.get());
    }

    public static AdsViewTracker_Factory create(Provider<SnowplowAnalytics> snowplowProvider) {
        return new AdsViewTracker_Factory(snowplowProvider);
    }

    /**
     * Static path that skips the provider when a SnowplowAnalytics is already in hand.
     */
    public static AdsViewTracker newInstance(SnowplowAnalytics snowplowAnalytics) {
        return new AdsViewTracker(snowplowAnalytics);
    }
}
