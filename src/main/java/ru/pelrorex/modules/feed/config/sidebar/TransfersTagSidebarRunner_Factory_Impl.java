/*
 * Adapts TransfersTagSidebarRunner_Factory to the TransfersTagSidebarRunner.Factory type. build
 * forwards to the delegate's get, and both static methods wrap a single new adapter in dagger's
 * InstanceFactory, so the provider returned always yields that one adapter.
 */
package ru.pelrorex.modules.feed.config.sidebar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TransfersTagSidebarRunner_Factory_Impl extends TransfersTagSidebarRunner.Factory {
  private final TransfersTagSidebarRunner_Factory delegateFactory;

  TransfersTagSidebarRunner_Factory_Impl(TransfersTagSidebarRunner_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Every build call reaches the delegate's get, so each call returns a newly constructed runner.
   */
  @Override
  public TransfersTagSidebarRunner build() {
    return delegateFactory.get();
  }

  public static Provider<TransfersTagSidebarRunner.Factory> create(
      TransfersTagSidebarRunner_Factory delegateFactory) {
    return InstanceFactory.create(new TransfersTagSidebarRunner_Factory_Impl(delegateFactory));
  }

  /**
   * Same result as create, typed as dagger.internal.Provider instead of javax.inject.Provider.
   */
  public static dagger.internal.Provider<TransfersTagSidebarRunner.Factory> createFactoryProvider(TransfersTagSidebarRunner_Factory delegateFactory) {
    return InstanceFactory.create(new TransfersTagSidebarRunner_Factory_Impl(delegateFactory));
  }
}
