/*
 * Builds SnowplowAnalytics objects for Dagger from three providers held in fields: an Android
 * Context, an ApplicationConfig and an AuthManager. create and the constructor only store the
 * providers and look nothing up. get() resolves all three and hands them to newInstance, so each
 * get() call constructs a new SnowplowAnalytics.
 */
package ru.pelrorex.modules.core.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;

public final class SnowplowAnalytics_Factory implements Factory<SnowplowAnalytics> {
    private final Provider<Context> contextProvider;
    private final Provider<ApplicationConfig> appConfigProvider;
    private final Provider<AuthManager> authManagerProvider;

    public SnowplowAnalytics_Factory(Provider<Context> contextProvider, Provider<ApplicationConfig> appConfigProvider,
        Provider<AuthManager> authManagerProvider) {
        this.contextProvider = contextProvider;
        this.appConfigProvider = appConfigProvider;
        this.authManagerProvider = authManagerProvider;
    }

    @Override
    public SnowplowAnalytics get() {
        // Providers are resolved in constructor-argument order (context, then config, then auth
        // manager), and nothing they return is cached here.
        return newInstance(
            contextProvider.get(),
            appConfigProvider.get(),
            authManagerProvider.get()
        );
    }

    public static SnowplowAnalytics_Factory create(Provider<Context> contextProvider,
        Provider<ApplicationConfig> appConfigProvider, Provider<AuthManager> authManagerProvider) {
        return new SnowplowAnalytics_Factory(contextProvider, appConfigProvider, authManagerProvider);
    }

    /**
     * Callable without providers when the three dependencies are already in hand.
     */
    public static SnowplowAnalytics newInstance(Context context, ApplicationConfig appConfig, AuthManager authManager) {
        return new SnowplowAnalytics(context, appConfig, authManager);
    }
}
