/*
 * Exposes IndexPageSidebarRunner creation as the abstract Factory type by forwarding build() to
 * IndexPageSidebarRunner_Factory.get(), which constructs a new runner each time. The static
 * methods wrap one new Impl in an InstanceFactory, and its provider returns that single Impl on
 * every lookup.
 */
package ru.pelrorex.modules.feed.extended.config.sidebar;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Implements the Factory that callers inject, and forwards each call to the generated delegate.
 */
public final class IndexPageSidebarRunner_Factory_Impl extends IndexPageSidebarRunner.Factory {
  private final IndexPageSidebarRunner_Factory delegateFactory;

  IndexPageSidebarRunner_Factory_Impl(IndexPageSidebarRunner_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public IndexPageSidebarRunner build() {
    return delegateFactory.get();
  }

  public static Provider<IndexPageSidebarRunner.Factory> create(IndexPageSidebarRunner_Factory delegateFactory) {
    return InstanceFactory.create(new IndexPageSidebarRunner_Factory_Impl(delegateFactory));
  }

  /**
   * Works like create, but the result is typed as dagger.internal.Provider.
   */
  public static dagger.internal.Provider<IndexPageSidebarRunner.Factory> createFactoryProvider(IndexPageSidebarRunner_Factory delegateFactory) {
    return InstanceFactory.create(new IndexPageSidebarRunner_Factory_Impl(delegateFactory));
  }
}
