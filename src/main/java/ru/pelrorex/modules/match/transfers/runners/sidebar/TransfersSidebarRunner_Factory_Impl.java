/*
 * Adapts the generated TransfersSidebarRunner_Factory to the TransfersSidebarRunner.Factory type:
 * build() delegates to the wrapped factory's get(), and both static creators wrap one Impl in an
 * InstanceFactory, so every lookup on that provider returns the same Factory object.
 */
package ru.pelrorex.modules.match.transfers.runners.sidebar;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Implements the Factory that callers inject, and forwards each call to the generated delegate.
 */
public final class TransfersSidebarRunner_Factory_Impl extends TransfersSidebarRunner.Factory {
  private final TransfersSidebarRunner_Factory delegateFactory;

  TransfersSidebarRunner_Factory_Impl(TransfersSidebarRunner_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TransfersSidebarRunner build() {
    // No arguments are passed on; the delegate supplies Analytics itself.
    return delegateFactory.get();
  }

  public static Provider<TransfersSidebarRunner.Factory> create(TransfersSidebarRunner_Factory delegateFactory) {
    return InstanceFactory.create(new TransfersSidebarRunner_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TransfersSidebarRunner.Factory> createFactoryProvider(TransfersSidebarRunner_Factory delegateFactory) {
    return InstanceFactory.create(new TransfersSidebarRunner_Factory_Impl(delegateFactory));
  }
}
