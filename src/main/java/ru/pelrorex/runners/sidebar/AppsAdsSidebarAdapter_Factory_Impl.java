/*
 * Implements AppsAdsSidebarAdapter.Factory by passing the SidebarItemConfig to the delegate
 * factory, which adds the provided Context and FunctionsConfig and builds the adapter.
 */
package ru.pelrorex.runners.sidebar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class AppsAdsSidebarAdapter_Factory_Impl extends AppsAdsSidebarAdapter.Factory {
  private final AppsAdsSidebarAdapter_Factory delegateFactory;

  AppsAdsSidebarAdapter_Factory_Impl(AppsAdsSidebarAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AppsAdsSidebarAdapter create(SidebarItemConfig arg0) {
    return delegateFactory.get(arg0);
  }

  /**
   * InstanceFactory wraps one Impl, so every get on the returned provider yields that same factory
   * object.
   */
  public static Provider<AppsAdsSidebarAdapter.Factory> create(AppsAdsSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new AppsAdsSidebarAdapter_Factory_Impl(delegateFactory));
  }

  /**
   * Does the same as create and differs only in the declared Provider type.
   */
  public static dagger.internal.Provider<AppsAdsSidebarAdapter.Factory> createFactoryProvider(
      AppsAdsSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new AppsAdsSidebarAdapter_Factory_Impl(delegateFactory));
  }
}
