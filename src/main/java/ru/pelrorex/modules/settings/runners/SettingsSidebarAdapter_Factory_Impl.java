/*
 * Supplies SettingsSidebarAdapter.Factory by forwarding each create call, with its
 * SidebarItemConfig, to SettingsSidebarAdapter_Factory.get, which supplies the rest. The two
 * static methods differ only in the Provider type they return; each wraps one new instance in
 * InstanceFactory, so repeated gets return the same object.
 */
package ru.pelrorex.modules.settings.runners;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class SettingsSidebarAdapter_Factory_Impl extends SettingsSidebarAdapter.Factory {
  private final SettingsSidebarAdapter_Factory delegateFactory;

  SettingsSidebarAdapter_Factory_Impl(SettingsSidebarAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SettingsSidebarAdapter create(SidebarItemConfig arg0) {
    return delegateFactory.get(arg0);
  }

  public static Provider<SettingsSidebarAdapter.Factory> create(SettingsSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new SettingsSidebarAdapter_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SettingsSidebarAdapter.Factory> createFactoryProvider(
      SettingsSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new SettingsSidebarAdapter_Factory_Impl(delegateFactory));
  }
}
