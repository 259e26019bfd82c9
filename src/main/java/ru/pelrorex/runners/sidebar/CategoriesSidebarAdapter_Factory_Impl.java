/*
 * Implements CategoriesSidebarAdapter.Factory: build passes the SidebarItemConfig and
 * CoroutineScope to the delegate factory, which adds the four provided values and builds the
 * adapter.
 */
package ru.pelrorex.runners.sidebar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class CategoriesSidebarAdapter_Factory_Impl extends CategoriesSidebarAdapter.Factory {
  private final CategoriesSidebarAdapter_Factory delegateFactory;

  CategoriesSidebarAdapter_Factory_Impl(CategoriesSidebarAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CategoriesSidebarAdapter build(SidebarItemConfig arg0, CoroutineScope arg1) {
    // Arguments keep their order; the delegate's get expects the config first and the scope
    // second.
    return delegateFactory.get(arg0, arg1);
  }

  /**
   * InstanceFactory wraps one Impl, so every get on this provider returns that same factory.
   */
  public static Provider<CategoriesSidebarAdapter.Factory> create(CategoriesSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new CategoriesSidebarAdapter_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create apart from the declared Provider type.
   */
  public static dagger.internal.Provider<CategoriesSidebarAdapter.Factory> createFactoryProvider(
      CategoriesSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new CategoriesSidebarAdapter_Factory_Impl(delegateFactory));
  }
}
