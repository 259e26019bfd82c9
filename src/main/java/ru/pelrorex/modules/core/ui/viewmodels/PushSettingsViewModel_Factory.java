/*
 * Dagger Factory that builds a PushSettingsViewModel from a PushManager, PushPreferences,
 * Analytics, a PushFlagsTracker and a boolean flag. The providers are kept until get is called.
 * get reads each provider once and passes the values to newInstance, so each call creates a new
 * view model. create and newInstance are static entry points: the first wraps providers, the
 * second builds from plain values.
 */
package ru.pelrorex.modules.core.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.core.analytics.PushFlagsTracker;
import ru.pelrorex.modules.core.push.PushManager;
import ru.pelrorex.modules.core.push.PushPreferences;

public final class PushSettingsViewModel_Factory implements Factory<PushSettingsViewModel> {
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<PushPreferences> pushPreferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<PushFlagsTracker> pushFlagsTrackerProvider;

  /**
   * Supplies the flag boxed as Boolean; newInstance takes a primitive boolean, so a null from this
   * provider would throw NullPointerException while unboxing in get.
   */
  private final Provider<Boolean> showMatchPushesPreferencesProvider;

  public PushSettingsViewModel_Factory(Provider<PushManager> pushManagerProvider,
      Provider<PushPreferences> pushPreferencesProvider, Provider<Analytics> analyticsProvider,
      Provider<PushFlagsTracker> pushFlagsTrackerProvider,
      Provider<Boolean> showMatchPushesPreferencesProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.pushPreferencesProvider = pushPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.pushFlagsTrackerProvider = pushFlagsTrackerProvider;
    this.showMatchPushesPreferencesProvider = showMatchPushesPreferencesProvider;
  }

  @Override
  public PushSettingsViewModel get() {
    // All five providers are read on each call, in the view model constructor's parameter order.
    return newInstance(pushManagerProvider.get(), pushPreferencesProvider.get(), analyticsProvider.get(), pushFlagsTrackerProvider.get(), showMatchPushesPreferencesProvider.get());
  }

  public static PushSettingsViewModel_Factory create(Provider<PushManager> pushManagerProvider,
      Provider<PushPreferences> pushPreferencesProvider, Provider<Analytics> analyticsProvider,
      Provider<PushFlagsTracker> pushFlagsTrackerProvider,
      Provider<Boolean> showMatchPushesPreferencesProvider) {
    return new PushSettingsViewModel_Factory(pushManagerProvider, pushPreferencesProvider, analyticsProvider, pushFlagsTrackerProvider, showMatchPushesPreferencesProvider);
  }

  public static PushSettingsViewModel newInstance(PushManager pushManager,
      PushPreferences pushPreferences, Analytics analytics, PushFlagsTracker pushFlagsTracker,
      boolean showMatchPushesPreferences) {
    return new PushSettingsViewModel(pushManager, pushPreferences, analytics, pushFlagsTracker, showMatchPushesPreferences);
  }
}
