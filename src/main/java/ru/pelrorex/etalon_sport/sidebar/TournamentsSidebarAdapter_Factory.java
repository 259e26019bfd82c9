/*
 * Builds TournamentsSidebarAdapter instances from a caller's SidebarItemConfig and CoroutineScope
 * plus a MainRouter and a TournamentsManager taken from Dagger providers.
 * TournamentsSidebarAdapter_Factory_Impl forwards its build calls to get, and get passes
 * everything to newInstance, the one place the constructor is called.
 */
package ru.pelrorex.etalon_sport.sidebar;


import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.cache.TournamentsManager;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;

/**
 * Dagger factory of TournamentsSidebarAdapter: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TournamentsSidebarAdapter_Factory {
  private final Provider<MainRouter> arg2Provider;

  private final Provider<TournamentsManager> arg3Provider;

  public TournamentsSidebarAdapter_Factory(Provider<MainRouter> arg2Provider, Provider<TournamentsManager> arg3Provider) {
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
  }

  public TournamentsSidebarAdapter get(SidebarItemConfig arg0, CoroutineScope arg1) {
    // The provided values are read on each call in constructor order: MainRouter is argument 2 and
    // TournamentsManager is argument 3.
    return newInstance(arg0, arg1, arg2Provider.get(), arg3Provider.get());
  }

  public static TournamentsSidebarAdapter_Factory create(Provider<MainRouter> arg2Provider, Provider<TournamentsManager> arg3Provider) {
    return new TournamentsSidebarAdapter_Factory(arg2Provider, arg3Provider);
  }

  public static TournamentsSidebarAdapter newInstance(SidebarItemConfig arg0, CoroutineScope arg1, MainRouter arg2, TournamentsManager arg3) {
    return new TournamentsSidebarAdapter(arg0, arg1, arg2, arg3);
  }
}
