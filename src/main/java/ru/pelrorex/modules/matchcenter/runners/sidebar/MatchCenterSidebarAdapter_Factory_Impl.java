/*
 * Implements MatchCenterSidebarAdapter.Factory by forwarding to a
 * MatchCenterSidebarAdapter_Factory. Both static methods wrap one new instance in Dagger's
 * InstanceFactory, whose provider returns that same instance on every get.
 */
package ru.pelrorex.modules.matchcenter.runners.sidebar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class MatchCenterSidebarAdapter_Factory_Impl extends MatchCenterSidebarAdapter.Factory {
  private final MatchCenterSidebarAdapter_Factory delegateFactory;

  MatchCenterSidebarAdapter_Factory_Impl(MatchCenterSidebarAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MatchCenterSidebarAdapter build(SidebarItemConfig arg0, CoroutineScope arg1) {
    // arg0 and arg1 are passed on in the order the delegate's get takes them.
    return delegateFactory.get(arg0, arg1);
  }

  public static Provider<MatchCenterSidebarAdapter.Factory> create(MatchCenterSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new MatchCenterSidebarAdapter_Factory_Impl(delegateFactory));
  }

  /**
   * Builds the same thing as create, typed as Dagger's internal Provider instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<MatchCenterSidebarAdapter.Factory> createFactoryProvider(
      MatchCenterSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new MatchCenterSidebarAdapter_Factory_Impl(delegateFactory));
  }
}
