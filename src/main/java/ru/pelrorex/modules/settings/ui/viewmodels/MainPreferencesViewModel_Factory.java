/*
 * Implements Dagger's Factory for MainPreferencesViewModel, whose constructor takes eleven
 * dependencies: auth, push manager and preferences, app review, app preferences, two configs,
 * favorite team, analytics, push settings tracking and language features. create and the
 * constructor only store one provider per dependency. get resolves all eleven and passes the
 * values to newInstance, the single place here that calls the view model constructor. Each get
 * therefore returns a new view model, and the providers decide whether dependencies are shared.
 */
package ru.pelrorex.modules.settings.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.analytics.push.PushSettingsTracker;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.core.push.PushManager;
import ru.pelrorex.modules.core.push.PushPreferences;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.core.util.MyFavTeam;
import ru.pelrorex.modules.core.util.appreview.AppReviewManager;

public final class MainPreferencesViewModel_Factory implements Factory<MainPreferencesViewModel> {
  /**
   * Like every provider field below, this is final and set once in the constructor; the value it
   * supplies is fetched on each get call and never cached here.
   */
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<PushPreferences> pushPrefsProvider;

  private final Provider<AppReviewManager> appReviewManagerProvider;

  private final Provider<AppPreferences> appPrefsProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<FunctionsConfig> functionsConfigProvider;

  private final Provider<MyFavTeam> myFavTeamProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<PushSettingsTracker> pushSettingsTrackerProvider;

  private final Provider<LanguageFeatures> languageFeaturesProvider;

  /**
   * All eleven parameter types differ, so any mismatch in order between this constructor, create,
   * get and newInstance is caught by the compiler.
   */
  public MainPreferencesViewModel_Factory(Provider<AuthManager> authManagerProvider,
      Provider<PushManager> pushManagerProvider, Provider<PushPreferences> pushPrefsProvider,
      Provider<AppReviewManager> appReviewManagerProvider,
      Provider<AppPreferences> appPrefsProvider, Provider<ApplicationConfig> appConfigProvider,
      Provider<FunctionsConfig> functionsConfigProvider, Provider<MyFavTeam> myFavTeamProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PushSettingsTracker> pushSettingsTrackerProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    this.authManagerProvider = authManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.pushPrefsProvider = pushPrefsProvider;
    this.appReviewManagerProvider = appReviewManagerProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.appConfigProvider = appConfigProvider;
    this.functionsConfigProvider = functionsConfigProvider;
    this.myFavTeamProvider = myFavTeamProvider;
    this.analyticsProvider = analyticsProvider;
    this.pushSettingsTrackerProvider = pushSettingsTrackerProvider;
    this.languageFeaturesProvider = languageFeaturesProvider;
  }

  /**
   * Resolves providers left to right in constructor order. If any provider throws, the exception
   * propagates before the view model is constructed, so no partly built instance is returned.
   */
  @Override
  public MainPreferencesViewModel get() {
    return newInstance(authManagerProvider.get(), pushManagerProvider.get(), pushPrefsProvider.get(), appReviewManagerProvider.get(), appPrefsProvider.get(), appConfigProvider.get(), functionsConfigProvider.get(), myFavTeamProvider.get(), analyticsProvider.get(), pushSettingsTrackerProvider.get(), languageFeaturesProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and returns a reusable factory
   * holding the providers.
   */
  public static MainPreferencesViewModel_Factory create(Provider<AuthManager> authManagerProvider,
      Provider<PushManager> pushManagerProvider, Provider<PushPreferences> pushPrefsProvider,
      Provider<AppReviewManager> appReviewManagerProvider,
      Provider<AppPreferences> appPrefsProvider, Provider<ApplicationConfig> appConfigProvider,
      Provider<FunctionsConfig> functionsConfigProvider, Provider<MyFavTeam> myFavTeamProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PushSettingsTracker> pushSettingsTrackerProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    return new MainPreferencesViewModel_Factory(authManagerProvider, pushManagerProvider, pushPrefsProvider, appReviewManagerProvider, appPrefsProvider, appConfigProvider, functionsConfigProvider, myFavTeamProvider, analyticsProvider, pushSettingsTrackerProvider, languageFeaturesProvider);
  }

  /**
   * Builds the view model from values already resolved, bypassing the providers entirely; get
   * delegates here after resolving them.
   */
  public static MainPreferencesViewModel newInstance(AuthManager authManager,
      PushManager pushManager, PushPreferences pushPrefs, AppReviewManager appReviewManager,
      AppPreferences appPrefs, ApplicationConfig appConfig, FunctionsConfig functionsConfig,
      MyFavTeam myFavTeam, Analytics analytics, PushSettingsTracker pushSettingsTracker,
      LanguageFeatures languageFeatures) {
    return new MainPreferencesViewModel(authManager, pushManager, pushPrefs, appReviewManager, appPrefs, appConfig, functionsConfig, myFavTeam, analytics, pushSettingsTracker, languageFeatures);
  }
}
