/*
 * Builds TourPushViewModel instances for Dagger in two steps. First, four dependencies (push
 * manager, push preferences, push settings tracker and language features) go into the constructor.
 * Then Analytics is assigned afterwards through TourPushViewModel_MembersInjector. get() performs
 * both steps, so a view model obtained from get() has analytics set. Calling newInstance alone
 * gives a view model without it.
 */
package ru.pelrorex.modules.tour.new_tour.ui.fragments;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.analytics.push.PushSettingsTracker;
import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.core.push.PushManager;
import ru.pelrorex.modules.core.push.PushPreferences;

public final class TourPushViewModel_Factory implements Factory<TourPushViewModel> {
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<PushPreferences> pushPreferencesProvider;

  private final Provider<PushSettingsTracker> pushSettingsTrackerProvider;

  private final Provider<LanguageFeatures> languageFeaturesProvider;

  private final Provider<Analytics> analyticsProvider;

  public TourPushViewModel_Factory(Provider<PushManager> pushManagerProvider,
      Provider<PushPreferences> pushPreferencesProvider,
      Provider<PushSettingsTracker> pushSettingsTrackerProvider,
      Provider<LanguageFeatures> languageFeaturesProvider,
      Provider<Analytics> analyticsProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.pushPreferencesProvider = pushPreferencesProvider;
    this.pushSettingsTrackerProvider = pushSettingsTrackerProvider;
    this.languageFeaturesProvider = languageFeaturesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TourPushViewModel get() {
    // Providers are resolved in constructor-argument order. Analytics is resolved only after the
    // object exists, so the analytics value is not yet assigned while the constructor runs.
    TourPushViewModel instance = newInstance(pushManagerProvider.get(), pushPreferencesProvider.get(), pushSettingsTrackerProvider.get(), languageFeaturesProvider.get());
    // This call must come after construction because it writes into the finished instance; without
    // it, analytics would stay unset.
    TourPushViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  public static TourPushViewModel_Factory create(Provider<PushManager> pushManagerProvider,
      Provider<PushPreferences> pushPreferencesProvider,
      Provider<PushSettingsTracker> pushSettingsTrackerProvider,
      Provider<LanguageFeatures> languageFeaturesProvider,
      Provider<Analytics> analyticsProvider) {
    return new TourPushViewModel_Factory(pushManagerProvider, pushPreferencesProvider, pushSettingsTrackerProvider, languageFeaturesProvider, analyticsProvider);
  }

  /**
   * Returns an object with only its constructor dependencies, so a caller that needs Analytics
   * must inject it separately.
   */
  public static TourPushViewModel newInstance(PushManager pushManager,
      PushPreferences pushPreferences, PushSettingsTracker pushSettingsTracker,
      LanguageFeatures languageFeatures) {
    return new TourPushViewModel(pushManager, pushPreferences, pushSettingsTracker, languageFeatures);
  }
}
