/*
 * Supplies the SubscriptionSidebarAdapter.Factory that PurchasesModule puts in the sidebar map
 * under "subscription". build passes the SidebarItemConfig to the delegate's get, which adds the
 * injected arguments. Both static methods wrap one new instance in InstanceFactory, so the
 * provider keeps returning that instance.
 */
package ru.pelrorex.modules.purchases.runners.sidebar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class SubscriptionSidebarAdapter_Factory_Impl extends SubscriptionSidebarAdapter.Factory {
  private final SubscriptionSidebarAdapter_Factory delegateFactory;

  SubscriptionSidebarAdapter_Factory_Impl(SubscriptionSidebarAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Here the abstract method is named build, while the settings sidebar factories use create; the
   * config is passed on unchanged.
   */
  @Override
  public SubscriptionSidebarAdapter build(SidebarItemConfig arg0) {
    return delegateFactory.get(arg0);
  }

  public static Provider<SubscriptionSidebarAdapter.Factory> create(SubscriptionSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new SubscriptionSidebarAdapter_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SubscriptionSidebarAdapter.Factory> createFactoryProvider(
      SubscriptionSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new SubscriptionSidebarAdapter_Factory_Impl(delegateFactory));
  }
}
