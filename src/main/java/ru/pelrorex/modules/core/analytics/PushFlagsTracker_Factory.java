/*
 * Produces PushFlagsTracker objects from Analytics and PushPreferences. The constructor or create
 * stores the two providers. Each get call fetches one value from each provider, analytics first,
 * and passes them to newInstance, which calls the PushFlagsTracker constructor. No tracker is
 * cached, so every get call constructs a new PushFlagsTracker.
 */
package ru.pelrorex.modules.core.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.push.PushPreferences;

public final class PushFlagsTracker_Factory implements Factory<PushFlagsTracker> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PushPreferences> pushPreferencesProvider;

  public PushFlagsTracker_Factory(Provider<Analytics> analyticsProvider,
      Provider<PushPreferences> pushPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.pushPreferencesProvider = pushPreferencesProvider;
  }

  @Override
  public PushFlagsTracker get() {
    return newInstance(analyticsProvider.get(), pushPreferencesProvider.get());
  }

  public static PushFlagsTracker_Factory create(Provider<Analytics> analyticsProvider,
      Provider<PushPreferences> pushPreferencesProvider) {
    return new PushFlagsTracker_Factory(analyticsProvider, pushPreferencesProvider);
  }

  public static PushFlagsTracker newInstance(Analytics analytics,
      PushPreferences pushPreferences) {
    return new PushFlagsTracker(analytics, pushPreferences);
  }
}
