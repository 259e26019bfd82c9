/*
 * Adapts RumorsSidebarRunner_Factory to the RumorsSidebarRunner.Factory type by forwarding build
 * to the delegate's get. Both static methods wrap one new adapter in dagger's InstanceFactory, so
 * the returned provider hands back that same adapter on every get.
 */
package ru.pelrorex.modules.feed.config.sidebar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RumorsSidebarRunner_Factory_Impl extends RumorsSidebarRunner.Factory {
  private final RumorsSidebarRunner_Factory delegateFactory;

  RumorsSidebarRunner_Factory_Impl(RumorsSidebarRunner_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RumorsSidebarRunner build() {
    return delegateFactory.get();
  }

  public static Provider<RumorsSidebarRunner.Factory> create(
      RumorsSidebarRunner_Factory delegateFactory) {
    return InstanceFactory.create(new RumorsSidebarRunner_Factory_Impl(delegateFactory));
  }

  /**
   * Same result as create, but typed as dagger.internal.Provider rather than
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<RumorsSidebarRunner.Factory> createFactoryProvider(RumorsSidebarRunner_Factory delegateFactory) {
    return InstanceFactory.create(new RumorsSidebarRunner_Factory_Impl(delegateFactory));
  }
}
