/*
 * Gives callers the OurAppsSidebarAdapter.Factory type. create forwards the SidebarItemConfig to
 * OurAppsSidebarAdapter_Factory.get, which fetches the config, router and navigator from their
 * providers and builds the adapter. The static methods wrap a single new instance in
 * InstanceFactory, so its provider always returns that instance.
 */
package ru.pelrorex.modules.settings.runners;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class OurAppsSidebarAdapter_Factory_Impl extends OurAppsSidebarAdapter.Factory {
  private final OurAppsSidebarAdapter_Factory delegateFactory;

  OurAppsSidebarAdapter_Factory_Impl(OurAppsSidebarAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OurAppsSidebarAdapter create(SidebarItemConfig arg0) {
    return delegateFactory.get(arg0);
  }

  public static Provider<OurAppsSidebarAdapter.Factory> create(OurAppsSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new OurAppsSidebarAdapter_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<OurAppsSidebarAdapter.Factory> createFactoryProvider(
      OurAppsSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new OurAppsSidebarAdapter_Factory_Impl(delegateFactory));
  }
}
