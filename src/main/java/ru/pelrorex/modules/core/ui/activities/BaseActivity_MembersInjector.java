/*
 * Dagger members injector for BaseActivity: the constructor stores twelve providers, and
 * injectMembers pulls one value from each and assigns it to the matching activity field through a
 * static helper. Assignment follows the declared order, from analytics through the app review
 * manager. The helpers do no null or type checks, so whatever a provider returns lands in the
 * field. Because the helpers write fields directly, those fields must stay non-private and
 * reachable from this package.
 */
package ru.pelrorex.modules.core.ui.activities;

import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.FullscreenAdsManager;
import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.applinks.core.IAppLinkHandler;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.core.user.ContentScreenCounter;
import ru.pelrorex.modules.core.user.SessionManager;
import ru.pelrorex.modules.core.util.appreview.AppReviewManager;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Each provider is asked once per injectMembers call; whether that yields a fresh or a shared
   * instance depends on the scope of the binding behind it, not on this class.
   */
  private final Provider<Analytics> analyticsProvider;
  private final Provider<ShowAdHolder> adProvider;
  private final Provider<FullscreenAdsManager> fullscreenAdsManagerProvider;
  private final Provider<AuthManager> authManagerProvider;
  private final Provider<ApplicationConfig> configProvider;
  private final Provider<FunctionsConfig> funcConfigProvider;
  private final Provider<AppPreferences> preferencesProvider;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<IAppLinkHandler> appLinkHandlerProvider;
  private final Provider<ContentScreenCounter> screenCounterProvider;
  private final Provider<InputMethodManager> inputMethodManagerProvider;
  private final Provider<AppReviewManager> appReviewManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs, so building the
   * injector creates none of the dependencies.
   */
  public BaseActivity_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ShowAdHolder> adProvider,
      Provider<FullscreenAdsManager> fullscreenAdsManagerProvider,
      Provider<AuthManager> authManagerProvider, Provider<ApplicationConfig> configProvider,
      Provider<FunctionsConfig> funcConfigProvider, Provider<AppPreferences> preferencesProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<IAppLinkHandler> appLinkHandlerProvider,
      Provider<ContentScreenCounter> screenCounterProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<AppReviewManager> appReviewManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.adProvider = adProvider;
    this.fullscreenAdsManagerProvider = fullscreenAdsManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.configProvider = configProvider;
    this.funcConfigProvider = funcConfigProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appLinkHandlerProvider = appLinkHandlerProvider;
    this.screenCounterProvider = screenCounterProvider;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    this.appReviewManagerProvider = appReviewManagerProvider;
  }

  /**
   * A provider that throws stops the sequence, so fields after it stay unset while the earlier
   * ones are already assigned.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectAnalytics(instance, analyticsProvider.get());
    // The value from adProvider goes into the showAd field, so provider and field names differ
    // here.
    injectShowAd(instance, adProvider.get());
    injectFullscreenAdsManager(instance, fullscreenAdsManagerProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectConfig(instance, configProvider.get());
    injectFuncConfig(instance, funcConfigProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAppLinkHandler(instance, appLinkHandlerProvider.get());
    injectScreenCounter(instance, screenCounterProvider.get());
    injectInputMethodManager(instance, inputMethodManagerProvider.get());
    injectAppReviewManager(instance, appReviewManagerProvider.get());
  }

  /**
   * Each static helper lets a component set a single field without going through injectMembers; it
   * is a plain assignment that overwrites any earlier value.
   */
  public static void injectAnalytics(BaseActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectShowAd(BaseActivity instance, ShowAdHolder showAd) {
    instance.showAd = showAd;
  }

  public static void injectFullscreenAdsManager(BaseActivity instance,
      FullscreenAdsManager fullscreenAdsManager) {
    instance.fullscreenAdsManager = fullscreenAdsManager;
  }

  public static void injectAuthManager(BaseActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectConfig(BaseActivity instance, ApplicationConfig config) {
    instance.config = config;
  }

  public static void injectFuncConfig(BaseActivity instance, FunctionsConfig funcConfig) {
    instance.funcConfig = funcConfig;
  }

  public static void injectPreferences(BaseActivity instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectSessionManager(BaseActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectAppLinkHandler(BaseActivity instance, IAppLinkHandler appLinkHandler) {
    instance.appLinkHandler = appLinkHandler;
  }

  public static void injectScreenCounter(BaseActivity instance,
      ContentScreenCounter screenCounter) {
    instance.screenCounter = screenCounter;
  }

  public static void injectInputMethodManager(BaseActivity instance,
      InputMethodManager inputMethodManager) {
    instance.inputMethodManager = inputMethodManager;
  }

  public static void injectAppReviewManager(BaseActivity instance,
      AppReviewManager appReviewManager) {
    instance.appReviewManager = appReviewManager;
  }
}
