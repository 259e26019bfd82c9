/*
 * Builds a Session5ABTest for Dagger from five providers, asking each provider for its dependency
 * on every get() call and not when the factory is constructed. Each get() therefore creates a
 * distinct Session5ABTest. Whether those instances share dependencies depends only on what the
 * providers hand back. The static create method and the constructor just store the providers and
 * call none of them.
 */
package ru.pelrorex.modules.core.ab.tests;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.remoteconfig.ab.Session5ABRemoteConfig;
import ru.pelrorex.modules.core.user.AppPreferences;

public final class Session5ABTest_Factory implements Factory<Session5ABTest> {
  private final Provider<Session5ABRemoteConfig> abConfigProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApplicationConfig> applicationConfigProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  public Session5ABTest_Factory(Provider<Session5ABRemoteConfig> abConfigProvider, Provider<Context> contextProvider, Provider<ApplicationConfig> applicationConfigProvider, Provider<AppPreferences> preferencesProvider, Provider<Analytics> analyticsProvider) {
    this.abConfigProvider = abConfigProvider;
    this.contextProvider = contextProvider;
    this.applicationConfigProvider = applicationConfigProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Session5ABTest get() {
    // The arguments go in this order: remote config, context, application config, preferences,
    // analytics. Each provider is invoked exactly once per call.
    return new Session5ABTest(abConfigProvider.get(), contextProvider.get(), applicationConfigProvider.get(), preferencesProvider.get(), analyticsProvider.get());
  }

  /**
   * This is a static shortcut for the constructor; it stores the providers without calling any of
   * them.
   */
  public static Session5ABTest_Factory create(Provider<Session5ABRemoteConfig> abConfigProvider, Provider<Context> contextProvider, Provider<ApplicationConfig> applicationConfigProvider, Provider<AppPreferences> preferencesProvider, Provider<Analytics> analyticsProvider) {
    return new Session5ABTest_Factory(abConfigProvider, contextProvider, applicationConfigProvider, preferencesProvider, analyticsProvider);
  }
}
