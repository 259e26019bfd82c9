/*
 * Builds MatchCenterSidebarAdapter objects by pairing two values the caller passes on each call, a
 * SidebarItemConfig and a CoroutineScope, with four dependencies drawn from providers. The
 * constructor and create only store the providers. Each get call asks every provider for a value
 * and hands the six values to newInstance, which calls the adapter constructor.
 */
package ru.pelrorex.modules.matchcenter.runners.sidebar;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.matchcenter.utils.NewMatchCenterSidebarOnboarding;

public final class MatchCenterSidebarAdapter_Factory {
  private final Provider<MainRouter> routerProvider;

  private final Provider<NewMatchCenterSidebarOnboarding> onboardingProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FunctionsConfig> funcConfigProvider;

  public MatchCenterSidebarAdapter_Factory(Provider<MainRouter> routerProvider,
      Provider<NewMatchCenterSidebarOnboarding> onboardingProvider,
      Provider<Analytics> analyticsProvider, Provider<FunctionsConfig> funcConfigProvider) {
    this.routerProvider = routerProvider;
    this.onboardingProvider = onboardingProvider;
    this.analyticsProvider = analyticsProvider;
    this.funcConfigProvider = funcConfigProvider;
  }

  /**
   * The config and scope come from the caller rather than from a provider, so get takes arguments
   * and the class does not implement Factory. Each call asks all four providers again, in the
   * order router, onboarding, analytics, functions config. Whether adapters share those objects
   * depends on how each provider is bound.
   */
  public MatchCenterSidebarAdapter get(SidebarItemConfig config, CoroutineScope scope) {
    return newInstance(config, scope, routerProvider.get(), onboardingProvider.get(), analyticsProvider.get(), funcConfigProvider.get());
  }

  public static MatchCenterSidebarAdapter_Factory create(Provider<MainRouter> routerProvider,
      Provider<NewMatchCenterSidebarOnboarding> onboardingProvider,
      Provider<Analytics> analyticsProvider, Provider<FunctionsConfig> funcConfigProvider) {
    return new MatchCenterSidebarAdapter_Factory(routerProvider, onboardingProvider, analyticsProvider, funcConfigProvider);
  }

  /**
   * Arguments go straight to the adapter constructor in the order config, scope, router,
   * onboarding, analytics, funcConfig, which must match that constructor's parameter list. No null
   * checks are done here.
   */
  public static MatchCenterSidebarAdapter newInstance(SidebarItemConfig config, CoroutineScope scope,
      MainRouter router, NewMatchCenterSidebarOnboarding onboarding, Analytics analytics,
      FunctionsConfig funcConfig) {
    return new MatchCenterSidebarAdapter(config, scope, router, onboarding, analytics, funcConfig);
  }
}
