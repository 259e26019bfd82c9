/*
 * Builds AppsAdsSidebarAdapter instances. The Context and FunctionsConfig come from the two
 * providers held since construction, and the SidebarItemConfig comes from each get call;
 * newInstance puts them in constructor order.
 */
package ru.pelrorex.runners.sidebar;

import android.content.Context;


import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;

/**
 * Dagger factory of AppsAdsSidebarAdapter: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppsAdsSidebarAdapter_Factory {
  private final Provider<Context> arg0Provider;

  private final Provider<FunctionsConfig> arg1Provider;

  public AppsAdsSidebarAdapter_Factory(Provider<Context> arg0Provider, Provider<FunctionsConfig> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  // Asks each provider once per call; whether those values are shared between adapters depends on
  // the providers.
  public AppsAdsSidebarAdapter get(SidebarItemConfig arg2) {
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2);
  }

  public static AppsAdsSidebarAdapter_Factory create(Provider<Context> arg0Provider, Provider<FunctionsConfig> arg1Provider) {
    return new AppsAdsSidebarAdapter_Factory(arg0Provider, arg1Provider);
  }

  // Can be called directly to build an adapter without going through the providers.
  public static AppsAdsSidebarAdapter newInstance(Context arg0, FunctionsConfig arg1, SidebarItemConfig arg2) {
    return new AppsAdsSidebarAdapter(arg0, arg1, arg2);
  }
}
