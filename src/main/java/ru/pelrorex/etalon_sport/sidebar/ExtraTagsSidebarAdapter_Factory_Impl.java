/*
 * Adapts ExtraTagsSidebarAdapter_Factory to the ExtraTagsSidebarAdapter.Factory type by forwarding
 * create(config) to the delegate's get(config).
 */
package ru.pelrorex.etalon_sport.sidebar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;

public final class ExtraTagsSidebarAdapter_Factory_Impl extends ExtraTagsSidebarAdapter.Factory {
  private final ExtraTagsSidebarAdapter_Factory delegateFactory;

  ExtraTagsSidebarAdapter_Factory_Impl(ExtraTagsSidebarAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ExtraTagsSidebarAdapter create(SidebarItemConfig config) {
    return delegateFactory.get(config);
  }

  /**
   * Both static methods wrap one new adapter in InstanceFactory, so that Provider returns the same
   * instance every time. They differ only in which Provider interface they return.
   */
  public static Provider<ExtraTagsSidebarAdapter.Factory> create(ExtraTagsSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new ExtraTagsSidebarAdapter_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ExtraTagsSidebarAdapter.Factory> createFactoryProvider(
      ExtraTagsSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new ExtraTagsSidebarAdapter_Factory_Impl(delegateFactory));
  }
}
