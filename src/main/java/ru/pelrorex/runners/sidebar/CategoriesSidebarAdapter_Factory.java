/*
 * Builds CategoriesSidebarAdapter instances. The SidebarItemConfig and CoroutineScope come from
 * each get call, while CategoriesManager, MainRouter, SettingsNavigator and Analytics come from
 * four providers held since construction. newInstance takes all six in constructor order, the two
 * passed values first.
 */
package ru.pelrorex.runners.sidebar;


import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator;

/**
 * Dagger factory of CategoriesSidebarAdapter: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CategoriesSidebarAdapter_Factory {
  // The provider fields are named for their constructor positions two to five, because positions
  // zero and one are the values passed to get.
  private final Provider<CategoriesManager> arg2Provider;

  private final Provider<MainRouter> arg3Provider;

  private final Provider<SettingsNavigator> arg4Provider;

  private final Provider<Analytics> arg5Provider;

  public CategoriesSidebarAdapter_Factory(Provider<CategoriesManager> arg2Provider, Provider<MainRouter> arg3Provider, Provider<SettingsNavigator> arg4Provider, Provider<Analytics> arg5Provider) {
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
    this.arg5Provider = arg5Provider;
  }

  // Passes the two call values through unchanged and asks each provider once, so a new adapter is
  // made on every call.
  public CategoriesSidebarAdapter get(SidebarItemConfig arg0, CoroutineScope arg1) {
    return newInstance(arg0, arg1, arg2Provider.get(), arg3Provider.get(), arg4Provider.get(), arg5Provider.get());
  }

  public static CategoriesSidebarAdapter_Factory create(Provider<CategoriesManager> arg2Provider, Provider<MainRouter> arg3Provider, Provider<SettingsNavigator> arg4Provider, Provider<Analytics> arg5Provider) {
    return new CategoriesSidebarAdapter_Factory(arg2Provider, arg3Provider, arg4Provider, arg5Provider);
  }

  // The argument order must match the CategoriesSidebarAdapter constructor: config, scope, then
  // the four provided values.
  public static CategoriesSidebarAdapter newInstance(SidebarItemConfig arg0, CoroutineScope arg1, CategoriesManager arg2, MainRouter arg3, SettingsNavigator arg4, Analytics arg5) {
    return new CategoriesSidebarAdapter(arg0, arg1, arg2, arg3, arg4, arg5);
  }
}
