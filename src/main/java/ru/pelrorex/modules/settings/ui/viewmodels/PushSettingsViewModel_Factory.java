/*
 * Implements Dagger's Factory for PushSettingsViewModel. The view model receives a push manager,
 * push preferences, analytics, a push settings tracker, language features and a boolean flag. get
 * resolves every provider on each call and hands the values to newInstance, which calls the view
 * model constructor, so each get returns a new view model.
 */
package ru.pelrorex.modules.settings.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.analytics.push.PushSettingsTracker;
import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.core.push.PushManager;
import ru.pelrorex.modules.core.push.PushPreferences;

public final class PushSettingsViewModel_Factory implements Factory<PushSettingsViewModel> {
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<PushPreferences> pushPreferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<PushSettingsTracker> pushSettingsTrackerProvider;

  private final Provider<LanguageFeatures> languageFeaturesProvider;

  /**
   * A boxed Boolean provider. get unboxes its value into the primitive parameter of newInstance,
   * so a provider that returns null throws NullPointerException at that call.
   */
  private final Provider<Boolean> showMatchPushesPreferencesProvider;

  public PushSettingsViewModel_Factory(Provider<PushManager> pushManagerProvider,
      Provider<PushPreferences> pushPreferencesProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PushSettingsTracker> pushSettingsTrackerProvider,
      Provider<LanguageFeatures> languageFeaturesProvider,
      Provider<Boolean> showMatchPushesPreferencesProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.pushPreferencesProvider = pushPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.pushSettingsTrackerProvider = pushSettingsTrackerProvider;
    this.languageFeaturesProvider = languageFeaturesProvider;
    this.showMatchPushesPreferencesProvider = showMatchPushesPreferencesProvider;
  }

  @Override
  public PushSettingsViewModel get() {
    // Providers are read in constructor order. The flag's Boolean is unboxed here, when passed to
    // newInstance's boolean parameter.
    return newInstance(pushManagerProvider.get(), pushPreferencesProvider.get(), analyticsProvider.get(), pushSettingsTrackerProvider.get(), languageFeaturesProvider.get(), showMatchPushesPreferencesProvider.get());
  }

  /**
   * Argument order matches the constructor, which stores the providers unchanged for later get
   * calls.
   */
  public static PushSettingsViewModel_Factory create(Provider<PushManager> pushManagerProvider,
      Provider<PushPreferences> pushPreferencesProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PushSettingsTracker> pushSettingsTrackerProvider,
      Provider<LanguageFeatures> languageFeaturesProvider,
      Provider<Boolean> showMatchPushesPreferencesProvider) {
    return new PushSettingsViewModel_Factory(pushManagerProvider, pushPreferencesProvider, analyticsProvider, pushSettingsTrackerProvider, languageFeaturesProvider, showMatchPushesPreferencesProvider);
  }

  /**
   * The flag is a primitive boolean, so a caller using this method directly must pass true or
   * false; null cannot reach the view model.
   */
  public static PushSettingsViewModel newInstance(PushManager pushManager,
      PushPreferences pushPreferences, Analytics analytics,
      PushSettingsTracker pushSettingsTracker, LanguageFeatures languageFeatures,
      boolean showMatchPushesPreferences) {
    return new PushSettingsViewModel(pushManager, pushPreferences, analytics, pushSettingsTracker, languageFeatures, showMatchPushesPreferences);
  }
}
