/*
 * Backs the TournamentsSidebarAdapter.Factory interface with a delegate
 * TournamentsSidebarAdapter_Factory. build passes its two assisted arguments straight to the
 * delegate's get, which adds the injected values. Each static creator wraps one Impl in an
 * InstanceFactory, so every get on the returned provider yields that same Impl.
 */
package ru.pelrorex.etalon_sport.sidebar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class TournamentsSidebarAdapter_Factory_Impl implements TournamentsSidebarAdapter.Factory {
  private final TournamentsSidebarAdapter_Factory delegateFactory;

  TournamentsSidebarAdapter_Factory_Impl(TournamentsSidebarAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TournamentsSidebarAdapter build(SidebarItemConfig arg0, CoroutineScope arg1) {
    return delegateFactory.get(arg0, arg1);
  }

  public static Provider<TournamentsSidebarAdapter.Factory> create(TournamentsSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new TournamentsSidebarAdapter_Factory_Impl(delegateFactory));
  }

  /**
   * Differs from create only in returning dagger.internal.Provider instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<TournamentsSidebarAdapter.Factory> createFactoryProvider(
      TournamentsSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new TournamentsSidebarAdapter_Factory_Impl(delegateFactory));
  }
}
