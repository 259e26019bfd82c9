/*
 * Builds PodcastsSidebarAdapter. The SidebarItemConfig is passed by the caller, while
 * FunctionsConfig, MainRouter and Analytics come from providers. create stores the three
 * providers. get(config) draws a value from each provider and hands all four to newInstance, which
 * calls the adapter constructor. PodcastsSidebarAdapter_Factory_Impl calls get for every build.
 */
package ru.pelrorex.modules.podcasts.runners.sidebar;


import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;

/**
 * Dagger factory of PodcastsSidebarAdapter: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PodcastsSidebarAdapter_Factory {
  private final Provider<FunctionsConfig> arg1Provider;

  private final Provider<MainRouter> arg2Provider;

  private final Provider<Analytics> arg3Provider;

  public PodcastsSidebarAdapter_Factory(Provider<FunctionsConfig> arg1Provider, Provider<MainRouter> arg2Provider, Provider<Analytics> arg3Provider) {
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
  }

  public PodcastsSidebarAdapter get(SidebarItemConfig arg0) {
    // Provider values are taken anew on each call, so whether adapters share them depends on how
    // each provider is scoped. The config goes first, matching the constructor.
    return newInstance(arg0, arg1Provider.get(), arg2Provider.get(), arg3Provider.get());
  }

  public static PodcastsSidebarAdapter_Factory create(Provider<FunctionsConfig> arg1Provider, Provider<MainRouter> arg2Provider, Provider<Analytics> arg3Provider) {
    return new PodcastsSidebarAdapter_Factory(arg1Provider, arg2Provider, arg3Provider);
  }

  // The argument order must match the adapter constructor: config, FunctionsConfig, MainRouter,
  // Analytics.
  public static PodcastsSidebarAdapter newInstance(SidebarItemConfig arg0, FunctionsConfig arg1, MainRouter arg2, Analytics arg3) {
    return new PodcastsSidebarAdapter(arg0, arg1, arg2, arg3);
  }
}
