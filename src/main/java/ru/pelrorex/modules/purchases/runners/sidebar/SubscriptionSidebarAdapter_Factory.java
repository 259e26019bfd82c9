/*
 * Builds SubscriptionSidebarAdapter instances that need a SidebarItemConfig chosen per call, plus
 * five dependencies taken from injected providers. A caller passes the sidebar config to get,
 * which takes a value from each provider at that moment and hands everything to newInstance.
 * create and the constructor only store the providers, so no dependency is resolved until get
 * runs.
 */
package ru.pelrorex.modules.purchases.runners.sidebar;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.analytics.core.SnowplowAnalytics;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.language.LanguageFeatures;

public final class SubscriptionSidebarAdapter_Factory {
  private final Provider<MainRouter> routerProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  private final Provider<FunctionsConfig> funcConfigProvider;

  private final Provider<SnowplowAnalytics> analyticsProvider;

  private final Provider<LanguageFeatures> languageFeaturesProvider;

  public SubscriptionSidebarAdapter_Factory(Provider<MainRouter> routerProvider,
      Provider<ShowAdHolder> showAdProvider, Provider<FunctionsConfig> funcConfigProvider,
      Provider<SnowplowAnalytics> analyticsProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    this.routerProvider = routerProvider;
    this.showAdProvider = showAdProvider;
    this.funcConfigProvider = funcConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.languageFeaturesProvider = languageFeaturesProvider;
  }

  /**
   * Each call asks all five providers again, so the scope of those bindings decides whether
   * several adapters share a router, ad holder, config, analytics or language features. The
   * sidebar argument is passed through unchanged and may differ on every call.
   */
  public SubscriptionSidebarAdapter get(SidebarItemConfig sidebar) {
    return newInstance(sidebar, routerProvider.get(), showAdProvider.get(), funcConfigProvider.get(), analyticsProvider.get(), languageFeaturesProvider.get());
  }

  public static SubscriptionSidebarAdapter_Factory create(
      Provider<MainRouter> routerProvider, Provider<ShowAdHolder> showAdProvider,
      Provider<FunctionsConfig> funcConfigProvider,
      Provider<SnowplowAnalytics> analyticsProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    return new SubscriptionSidebarAdapter_Factory(routerProvider, showAdProvider, funcConfigProvider, analyticsProvider, languageFeaturesProvider);
  }

  /**
   * Static path for callers that already hold every dependency; the argument order must match the
   * adapter constructor.
   */
  public static SubscriptionSidebarAdapter newInstance(SidebarItemConfig sidebar,
      MainRouter router, ShowAdHolder showAd, FunctionsConfig funcConfig,
      SnowplowAnalytics analytics, LanguageFeatures languageFeatures) {
    return new SubscriptionSidebarAdapter(sidebar, router, showAd, funcConfig, analytics, languageFeatures);
  }
}
