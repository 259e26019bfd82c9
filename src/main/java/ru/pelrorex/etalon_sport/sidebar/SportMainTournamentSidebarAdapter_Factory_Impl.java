/*
 * Implements the SportMainTournamentSidebarAdapter.Factory interface that callers hold, so they
 * can build an adapter from only a SidebarItemConfig and a CoroutineScope. Each static creator
 * wraps one new Impl in an InstanceFactory, whose provider returns that same Impl on every get.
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
public final class SportMainTournamentSidebarAdapter_Factory_Impl implements SportMainTournamentSidebarAdapter.Factory {
  private final SportMainTournamentSidebarAdapter_Factory delegateFactory;

  SportMainTournamentSidebarAdapter_Factory_Impl(SportMainTournamentSidebarAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SportMainTournamentSidebarAdapter build(SidebarItemConfig arg0, CoroutineScope arg1) {
    return delegateFactory.get(arg0, arg1);
  }

  public static Provider<SportMainTournamentSidebarAdapter.Factory> create(SportMainTournamentSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new SportMainTournamentSidebarAdapter_Factory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as create, but typed as dagger.internal.Provider instead of
   * javax.inject.Provider, for components that expect Dagger's own provider type.
   */
  public static dagger.internal.Provider<SportMainTournamentSidebarAdapter.Factory> createFactoryProvider(
      SportMainTournamentSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new SportMainTournamentSidebarAdapter_Factory_Impl(delegateFactory));
  }
}
