/*
 * Fills ten fields of an existing FeedContentAdapter from the dependency graph. The constructor
 * stores one Provider per dependency. injectMembers fetches a value from each provider and passes
 * it to the matching static inject method, which assigns the field. The static methods can also be
 * called on their own to set a single field. Injection needs an adapter that already exists, so
 * anything the adapter does in its constructor runs before these assignments.
 */
package ru.pelrorex.modules.feed.ui.adapter.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.api.util.UserAgent;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.navigator.MatchNavigator;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.ui.util.web.MobileFunctionsJsHandler;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.core.util.HostChangeHelper;

public final class FeedContentAdapter_MembersInjector implements MembersInjector<FeedContentAdapter> {
  /**
   * Each provider is asked once per injectMembers call; whether two adapters receive the same
   * object depends on that binding's scope.
   */
  private final Provider<HostChangeHelper> hostChangeHelperProvider;

  private final Provider<UIPreferences> uiPrefsProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<UserAgent> userAgentProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<MatchNavigator> matchNavigatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MobileFunctionsJsHandler> mobileFunctionsJsHandlerProvider;

  public FeedContentAdapter_MembersInjector(Provider<HostChangeHelper> hostChangeHelperProvider,
      Provider<UIPreferences> uiPrefsProvider, Provider<ShowAdHolder> showAdProvider,
      Provider<ApplicationConfig> appConfigProvider, Provider<UserAgent> userAgentProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AuthManager> authManagerProvider,
      Provider<MatchNavigator> matchNavigatorProvider, Provider<Analytics> analyticsProvider,
      Provider<MobileFunctionsJsHandler> mobileFunctionsJsHandlerProvider) {
    this.hostChangeHelperProvider = hostChangeHelperProvider;
    this.uiPrefsProvider = uiPrefsProvider;
    this.showAdProvider = showAdProvider;
    this.appConfigProvider = appConfigProvider;
    this.userAgentProvider = userAgentProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.authManagerProvider = authManagerProvider;
    this.matchNavigatorProvider = matchNavigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.mobileFunctionsJsHandlerProvider = mobileFunctionsJsHandlerProvider;
  }

  @Override
  public void injectMembers(FeedContentAdapter instance) {
    // The assignments run in this fixed order. If any provider's get throws, the fields already
    // assigned keep their new values, and the fields after it stay unassigned.
    injectHostChangeHelper(instance, hostChangeHelperProvider.get());
    injectUiPrefs(instance, uiPrefsProvider.get());
    injectShowAd(instance, showAdProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectUserAgent(instance, userAgentProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectMatchNavigator(instance, matchNavigatorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectMobileFunctionsJsHandler(instance, mobileFunctionsJsHandlerProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package. No null check is
   * made, so a null argument is stored as it is.
   */
  public static void injectHostChangeHelper(FeedContentAdapter instance,
      HostChangeHelper hostChangeHelper) {
    instance.hostChangeHelper = hostChangeHelper;
  }

  /**
   * Like every static inject method here, this only assigns and returns; it can be called again to
   * replace the value.
   */
  public static void injectUiPrefs(FeedContentAdapter instance, UIPreferences uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }

  public static void injectShowAd(FeedContentAdapter instance, ShowAdHolder showAd) {
    instance.showAd = showAd;
  }

  public static void injectAppConfig(FeedContentAdapter instance, ApplicationConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectUserAgent(FeedContentAdapter instance, UserAgent userAgent) {
    instance.userAgent = userAgent;
  }

  public static void injectImageLoader(FeedContentAdapter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAuthManager(FeedContentAdapter instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectMatchNavigator(FeedContentAdapter instance,
      MatchNavigator matchNavigator) {
    instance.matchNavigator = matchNavigator;
  }

  public static void injectAnalytics(FeedContentAdapter instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectMobileFunctionsJsHandler(FeedContentAdapter instance,
      MobileFunctionsJsHandler mobileFunctionsJsHandler) {
    instance.mobileFunctionsJsHandler = mobileFunctionsJsHandler;
  }
}
