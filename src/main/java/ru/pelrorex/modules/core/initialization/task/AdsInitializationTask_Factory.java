/*
 * Produces AdsInitializationTask objects for Dagger. The three stored providers (application
 * Context, AdsConfig, Analytics) are read only when get() runs, not in create or the constructor,
 * so the dependencies are looked up lazily. Each get() builds a separate task through newInstance.
 */
package ru.pelrorex.modules.core.initialization.task;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.unitead.AdsConfig;
import ru.pelrorex.modules.core.analytics.Analytics;

public final class AdsInitializationTask_Factory implements Factory<AdsInitializationTask> {
    private final Provider<Context> appContextProvider;
    private final Provider<AdsConfig> adsConfigProvider;
    private final Provider<Analytics> analyticsProvider;

    public AdsInitializationTask_Factory(Provider<Context> appContextProvider, Provider<AdsConfig> adsConfigProvider,
            Provider<Analytics> analyticsProvider) {
        this.appContextProvider = appContextProvider;
        this.adsConfigProvider = adsConfigProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public AdsInitializationTask get() {
        // Argument order must match the AdsInitializationTask constructor: context, then ads
        // config, then analytics.
        return newInstance(appContextProvider.get(), adsConfigProvider.get(), analyticsProvider.get());
    }

    public static AdsInitializationTask_Factory create(Provider<Context> appContextProvider,
            Provider<AdsConfig> adsConfigProvider, Provider<Analytics> analyticsProvider) {
        return new AdsInitializationTask_Factory(appContextProvider, adsConfigProvider, analyticsProvider);
    }

    /**
     * Skips providers entirely, for callers that already hold all three dependencies.
     */
    public static AdsInitializationTask newInstance(Context appContext, AdsConfig adsConfig, Analytics analytics) {
        return new AdsInitializationTask(appContext, adsConfig, analytics);
    }
}
