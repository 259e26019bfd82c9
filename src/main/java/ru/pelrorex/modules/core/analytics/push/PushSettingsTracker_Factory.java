/*
 * Dagger factory for PushSettingsTracker, which takes the Analytics object and the push
 * preferences. get pulls one value from each provider, analytics first, and passes both to
 * newInstance, the single place that calls the tracker constructor. create is the static entry for
 * building the factory from providers, and each get call returns a fresh tracker.
 */
package ru.pelrorex.modules.core.analytics.push;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.push.PushPreferences;

public final class PushSettingsTracker_Factory implements Factory<PushSettingsTracker> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PushPreferences> pushPrefsProvider;

  public PushSettingsTracker_Factory(Provider<Analytics> analyticsProvider,
      Provider<PushPreferences> pushPrefsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.pushPrefsProvider = pushPrefsProvider;
  }

  @Override
  public PushSettingsTracker get() {
    return newInstance(analyticsProvider.get(), pushPrefsProvider.get());
  }

  public static PushSettingsTracker_Factory create(Provider<Analytics> analyticsProvider,
      Provider<PushPreferences> pushPrefsProvider) {
    return new PushSettingsTracker_Factory(analyticsProvider, pushPrefsProvider);
  }

  public static PushSettingsTracker newInstance(Analytics analytics, PushPreferences pushPrefs) {
    return new PushSettingsTracker(analytics, pushPrefs);
  }
}
