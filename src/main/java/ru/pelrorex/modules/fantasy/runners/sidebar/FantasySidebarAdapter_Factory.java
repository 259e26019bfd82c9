/*
 * Pairs with FantasySidebarAdapter_Factory_Impl, which forwards each create(config) here: create
 * builds this factory once from two providers, get combines them with the config, and newInstance
 * performs the bare constructor call.
 */
package ru.pelrorex.modules.fantasy.runners.sidebar;


import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;

/**
 * Dagger factory of FantasySidebarAdapter: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class FantasySidebarAdapter_Factory {
  private final Provider<MainRouter> arg1Provider;

  private final Provider<Analytics> arg2Provider;

  public FantasySidebarAdapter_Factory(Provider<MainRouter> arg1Provider, Provider<Analytics> arg2Provider) {
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
  }

  public FantasySidebarAdapter get(SidebarItemConfig arg0) {
    // Both providers are asked on every call, so whether adapters share a router or analytics
    // instance depends on how those providers are bound.
    return newInstance(arg0, arg1Provider.get(), arg2Provider.get());
  }

  public static FantasySidebarAdapter_Factory create(Provider<MainRouter> arg1Provider, Provider<Analytics> arg2Provider) {
    return new FantasySidebarAdapter_Factory(arg1Provider, arg2Provider);
  }

  public static FantasySidebarAdapter newInstance(SidebarItemConfig arg0, MainRouter arg1, Analytics arg2) {
    return new FantasySidebarAdapter(arg0, arg1, arg2);
  }
}
