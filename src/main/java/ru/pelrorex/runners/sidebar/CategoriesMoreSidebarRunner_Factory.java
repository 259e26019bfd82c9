/*
 * Builds CategoriesMoreSidebarRunner instances. get takes no arguments, so both constructor
 * values, the SettingsNavigator and the Analytics, come from the providers held since
 * construction.
 */
package ru.pelrorex.runners.sidebar;


import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator;

/**
 * Dagger factory of CategoriesMoreSidebarRunner: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CategoriesMoreSidebarRunner_Factory {
  private final Provider<SettingsNavigator> arg0Provider;

  private final Provider<Analytics> arg1Provider;

  public CategoriesMoreSidebarRunner_Factory(Provider<SettingsNavigator> arg0Provider, Provider<Analytics> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  // Calls each provider once per runner, so what is shared between runners depends on the
  // providers.
  public CategoriesMoreSidebarRunner get() {
    return newInstance(arg0Provider.get(), arg1Provider.get());
  }

  public static CategoriesMoreSidebarRunner_Factory create(Provider<SettingsNavigator> arg0Provider, Provider<Analytics> arg1Provider) {
    return new CategoriesMoreSidebarRunner_Factory(arg0Provider, arg1Provider);
  }

  // Can be called directly to build a runner from values already at hand.
  public static CategoriesMoreSidebarRunner newInstance(SettingsNavigator arg0, Analytics arg1) {
    return new CategoriesMoreSidebarRunner(arg0, arg1);
  }
}
