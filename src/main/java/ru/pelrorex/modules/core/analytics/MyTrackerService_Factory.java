/*
 * Provides MyTrackerService objects built from an AuthManager and an ApplicationConfig. Each get
 * call resolves both providers and hands the values to newInstance, which calls the
 * MyTrackerService constructor. The static create builds the factory itself from the two
 * providers. No instance is kept here, so whether a single service is shared depends on the
 * providers and their callers.
 */
package ru.pelrorex.modules.core.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;

public final class MyTrackerService_Factory implements Factory<MyTrackerService> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  public MyTrackerService_Factory(Provider<AuthManager> authManagerProvider,
      Provider<ApplicationConfig> appConfigProvider) {
    this.authManagerProvider = authManagerProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public MyTrackerService get() {
    return newInstance(authManagerProvider.get(), appConfigProvider.get());
  }

  public static MyTrackerService_Factory create(Provider<AuthManager> authManagerProvider,
      Provider<ApplicationConfig> appConfigProvider) {
    return new MyTrackerService_Factory(authManagerProvider, appConfigProvider);
  }

  public static MyTrackerService newInstance(AuthManager authManager, ApplicationConfig appConfig) {
    return new MyTrackerService(authManager, appConfig);
  }
}
