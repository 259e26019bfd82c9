/*
 * Builds SettingsSidebarAdapter objects by pairing a SidebarItemConfig given by the caller with a
 * MainRouter, SettingsNavigator and Analytics taken from stored providers. The providers are
 * captured once at construction. Each get call pulls a value from every provider and hands
 * everything to newInstance, the single place in this class where the adapter constructor is
 * invoked.
 */
package ru.pelrorex.modules.settings.runners;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator;

public final class SettingsSidebarAdapter_Factory {
  private final Provider<MainRouter> routerProvider;

  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  private final Provider<Analytics> analyticsProvider;

  public SettingsSidebarAdapter_Factory(Provider<MainRouter> routerProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<Analytics> analyticsProvider) {
    this.routerProvider = routerProvider;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The item changes per call and comes from the caller. The other three arguments are resolved
   * from the providers at call time, in router, navigator, analytics order.
   */
  public SettingsSidebarAdapter get(SidebarItemConfig item) {
    return newInstance(item, routerProvider.get(), settingsNavigatorProvider.get(), analyticsProvider.get());
  }

  public static SettingsSidebarAdapter_Factory create(Provider<MainRouter> routerProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<Analytics> analyticsProvider) {
    return new SettingsSidebarAdapter_Factory(routerProvider, settingsNavigatorProvider, analyticsProvider);
  }

  /**
   * Static, so a caller that already holds all four values can build an adapter without creating
   * providers or a factory.
   */
  public static SettingsSidebarAdapter newInstance(SidebarItemConfig item, MainRouter router,
      SettingsNavigator settingsNavigator, Analytics analytics) {
    return new SettingsSidebarAdapter(item, router, settingsNavigator, analytics);
  }
}
