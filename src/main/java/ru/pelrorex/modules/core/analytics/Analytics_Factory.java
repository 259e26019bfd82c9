/*
 * Builds Analytics from a set of AnalyticsService objects and an AuthManager. Both are taken from
 * providers on every get call and passed to newInstance, which calls the Analytics constructor.
 * The set is passed on exactly as received, and an empty set is not rejected here.
 */
package ru.pelrorex.modules.core.analytics;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import ru.pelrorex.modules.core.auth.AuthManager;

public final class Analytics_Factory implements Factory<Analytics> {
  private final Provider<Set<AnalyticsService>> servicesProvider;

  private final Provider<AuthManager> authManagerProvider;

  public Analytics_Factory(Provider<Set<AnalyticsService>> servicesProvider,
      Provider<AuthManager> authManagerProvider) {
    this.servicesProvider = servicesProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public Analytics get() {
    return newInstance(servicesProvider.get(), authManagerProvider.get());
  }

  public static Analytics_Factory create(Provider<Set<AnalyticsService>> servicesProvider,
      Provider<AuthManager> authManagerProvider) {
    return new Analytics_Factory(servicesProvider, authManagerProvider);
  }

  public static Analytics newInstance(Set<AnalyticsService> services, AuthManager authManager) {
    return new Analytics(services, authManager);
  }
}
