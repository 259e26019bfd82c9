/*
 * Adapts the delegate to TeamStatsSidebarRunner.Factory: build takes no arguments and returns
 * delegateFactory.get(), a new runner on each call.
 */
package ru.pelrorex.modules.match.runners.sidebar.team;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Implements the Factory that callers inject, and forwards each call to the generated delegate.
 */
public final class TeamStatsSidebarRunner_Factory_Impl extends TeamStatsSidebarRunner.Factory {
  private final TeamStatsSidebarRunner_Factory delegateFactory;

  TeamStatsSidebarRunner_Factory_Impl(TeamStatsSidebarRunner_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TeamStatsSidebarRunner build() {
    return delegateFactory.get();
  }

  public static Provider<TeamStatsSidebarRunner.Factory> create(TeamStatsSidebarRunner_Factory delegateFactory) {
    // Dagger's InstanceFactory wraps one new adapter, so the returned provider hands out that same
    // adapter every time.
    return InstanceFactory.create(new TeamStatsSidebarRunner_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create, differing only in the declared Provider type, which here is Dagger's own
   * interface.
   */
  public static dagger.internal.Provider<TeamStatsSidebarRunner.Factory> createFactoryProvider(TeamStatsSidebarRunner_Factory delegateFactory) {
    return InstanceFactory.create(new TeamStatsSidebarRunner_Factory_Impl(delegateFactory));
  }
}
