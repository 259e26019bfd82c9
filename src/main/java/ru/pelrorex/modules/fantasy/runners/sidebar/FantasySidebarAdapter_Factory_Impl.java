/*
 * Adapts the generated FantasySidebarAdapter_Factory to the abstract FantasySidebarAdapter.Factory
 * that callers receive, and wraps one such adapter as a provider for the graph.
 */
package ru.pelrorex.modules.fantasy.runners.sidebar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class FantasySidebarAdapter_Factory_Impl extends FantasySidebarAdapter.Factory {
  private final FantasySidebarAdapter_Factory delegateFactory;

  FantasySidebarAdapter_Factory_Impl(FantasySidebarAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FantasySidebarAdapter create(SidebarItemConfig arg0) {
    // Nothing is cached here, so each call yields a new adapter from the delegate.
    return delegateFactory.get(arg0);
  }

  public static Provider<FantasySidebarAdapter.Factory> create(FantasySidebarAdapter_Factory delegateFactory) {
    // InstanceFactory returns the same Impl on every get, so all injected Factory references share
    // one delegate.
    return InstanceFactory.create(new FantasySidebarAdapter_Factory_Impl(delegateFactory));
  }

  /**
   * Same wrapping as create, typed as dagger.internal.Provider for callers that need that type.
   */
  public static dagger.internal.Provider<FantasySidebarAdapter.Factory> createFactoryProvider(
      FantasySidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new FantasySidebarAdapter_Factory_Impl(delegateFactory));
  }
}
