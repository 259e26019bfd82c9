/*
 * Combines the config and coroutine scope given at call time with a router, analytics and
 * onboarding helper drawn from providers. Callers wrap the providers once with create, then call
 * get for each adapter. Both get and direct callers end in newInstance, the plain constructor
 * call.
 */
package ru.pelrorex.modules.feed.config.sidebar;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.feed.util.FeedHistorySidebarOnboarding;

/**
 * Builds a BookmarksSidebarAdapter from the two caller-supplied values (item config and scope)
 * plus three injected dependencies.
 */
public final class BookmarksSidebarAdapter_Factory {
  /**
   * The providers are kept rather than their values, so nothing is resolved until get runs.
   */
  private final Provider<MainRouter> routerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeedHistorySidebarOnboarding> feedHistoryOnboardingProvider;

  public BookmarksSidebarAdapter_Factory(Provider<MainRouter> routerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeedHistorySidebarOnboarding> feedHistoryOnboardingProvider) {
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.feedHistoryOnboardingProvider = feedHistoryOnboardingProvider;
  }

  /**
   * Every call asks each provider again. Whether two adapters share a router, analytics or
   * onboarding object therefore depends on how those bindings are scoped.
   */
  public BookmarksSidebarAdapter get(SidebarItemConfig sidebarItemConfig, CoroutineScope coroutineScope) {
    // The argument order must match newInstance: config, scope, then router, analytics and
    // onboarding.
    return newInstance(sidebarItemConfig, coroutineScope, routerProvider.get(), analyticsProvider.get(), feedHistoryOnboardingProvider.get());
  }

  public static BookmarksSidebarAdapter_Factory create(Provider<MainRouter> routerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeedHistorySidebarOnboarding> feedHistoryOnboardingProvider) {
    return new BookmarksSidebarAdapter_Factory(routerProvider, analyticsProvider, feedHistoryOnboardingProvider);
  }

  /**
   * Takes every dependency directly, for callers that already hold the values without providers.
   */
  public static BookmarksSidebarAdapter newInstance(SidebarItemConfig sidebarItemConfig,
      CoroutineScope coroutineScope, MainRouter router, Analytics analytics,
      FeedHistorySidebarOnboarding feedHistoryOnboarding) {
    return new BookmarksSidebarAdapter(sidebarItemConfig, coroutineScope, router, analytics, feedHistoryOnboarding);
  }
}
