/*
 * Dagger-generated subclass of PromobetSidebarAdapter.Factory that supplies its abstract create:
 * the config goes to the delegate factory, which adds the injected dependencies.
 */
package ru.pelrorex.modules.bookmaker.bonus.runners.sidebar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class PromobetSidebarAdapter_Factory_Impl extends PromobetSidebarAdapter.Factory {
  private final PromobetSidebarAdapter_Factory delegateFactory;

  PromobetSidebarAdapter_Factory_Impl(PromobetSidebarAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PromobetSidebarAdapter create(SidebarItemConfig arg0) {
    // Reached through Factory.build, which passes only the config and drops the coroutine scope.
    return delegateFactory.get(arg0);
  }

  /**
   * One Impl wrapped in an InstanceFactory, so every get() of the provider returns the same
   * factory.
   */
  public static Provider<PromobetSidebarAdapter.Factory> create(PromobetSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new PromobetSidebarAdapter_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PromobetSidebarAdapter.Factory> createFactoryProvider(
      PromobetSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new PromobetSidebarAdapter_Factory_Impl(delegateFactory));
  }
}
