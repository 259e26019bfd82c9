/*
 * Builds OurAppsSidebarAdapter from the SidebarItemConfig the caller passes plus a
 * FunctionsConfig, a MainRouter and a SettingsNavigator taken from Dagger providers.
 * OurAppsSidebarAdapter_Factory_Impl holds one of these and calls get. newInstance is the plain
 * constructor call and needs no providers.
 */
package ru.pelrorex.modules.settings.runners;


import javax.inject.Provider;

import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator;

/**
 * Dagger factory of OurAppsSidebarAdapter: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class OurAppsSidebarAdapter_Factory {
  private final Provider<FunctionsConfig> arg1Provider;

  private final Provider<MainRouter> arg2Provider;

  private final Provider<SettingsNavigator> arg3Provider;

  public OurAppsSidebarAdapter_Factory(Provider<FunctionsConfig> arg1Provider, Provider<MainRouter> arg2Provider, Provider<SettingsNavigator> arg3Provider) {
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
  }

  // newInstance passes the four values to the constructor by position, so their order here must
  // match the adapter's constructor parameters: the config first, then the three provided values.
  public OurAppsSidebarAdapter get(SidebarItemConfig arg0) {
    return newInstance(arg0, arg1Provider.get(), arg2Provider.get(), arg3Provider.get());
  }

  public static OurAppsSidebarAdapter_Factory create(Provider<FunctionsConfig> arg1Provider, Provider<MainRouter> arg2Provider, Provider<SettingsNavigator> arg3Provider) {
    return new OurAppsSidebarAdapter_Factory(arg1Provider, arg2Provider, arg3Provider);
  }

  public static OurAppsSidebarAdapter newInstance(SidebarItemConfig arg0, FunctionsConfig arg1, MainRouter arg2, SettingsNavigator arg3) {
    return new OurAppsSidebarAdapter(arg0, arg1, arg2, arg3);
  }
}
