/*
 * Supplies SnowplowPingScreenTracker objects for Dagger, combining a general Analytics dependency
 * with a SnowplowAnalytics one. get() resolves both stored providers at call time and forwards
 * them to newInstance, so each call yields a new tracker built from whatever the providers return.
 */
package ru.pelrorex.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.core.analytics.SnowplowAnalytics;

public final class SnowplowPingScreenTracker_Factory implements Factory<SnowplowPingScreenTracker> {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<SnowplowAnalytics> snowplowProvider;

    public SnowplowPingScreenTracker_Factory(Provider<Analytics> analyticsProvider,
        Provider<SnowplowAnalytics> snowplowProvider) {
        this.analyticsProvider = analyticsProvider;
        this.snowplowProvider = snowplowProvider;
    }

    @Override
    public SnowplowPingScreenTracker get() {
        // Analytics is resolved before SnowplowAnalytics, matching the constructor's parameter
        // order.
        return newInstance(
            analyticsProvider.get(),
            snowplowProvider.get()
        );
    }

    public static SnowplowPingScreenTracker_Factory create(Provider<Analytics> analyticsProvider,
        Provider<SnowplowAnalytics> snowplowProvider) {
        return new SnowplowPingScreenTracker_Factory(analyticsProvider, snowplowProvider);
    }

    /**
     * Static constructor wrapper that takes already resolved dependencies.
     */
    public static SnowplowPingScreenTracker newInstance(Analytics analytics, SnowplowAnalytics snowplowAnalytics) {
        return new SnowplowPingScreenTracker(analytics, snowplowAnalytics);
    }
}
