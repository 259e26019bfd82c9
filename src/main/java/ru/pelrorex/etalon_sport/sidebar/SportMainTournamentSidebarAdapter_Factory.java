/*
 * Builds SportMainTournamentSidebarAdapter instances. The caller passes the first two constructor
 * arguments, a SidebarItemConfig and a CoroutineScope, and Dagger providers supply the
 * SportEtalonConfig, TournamentsManager and MainRouter.
 * SportMainTournamentSidebarAdapter_Factory_Impl wraps one instance of this class and forwards its
 * build calls to get. newInstance is the one place the constructor is called.
 */
package ru.pelrorex.etalon_sport.sidebar;


import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.cache.TournamentsManager;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.config.app.SportEtalonConfig;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;

/**
 * Dagger factory of SportMainTournamentSidebarAdapter: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SportMainTournamentSidebarAdapter_Factory {
  private final Provider<SportEtalonConfig> arg2Provider;

  private final Provider<TournamentsManager> arg3Provider;

  private final Provider<MainRouter> arg4Provider;

  public SportMainTournamentSidebarAdapter_Factory(Provider<SportEtalonConfig> arg2Provider, Provider<TournamentsManager> arg3Provider, Provider<MainRouter> arg4Provider) {
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
  }

  public SportMainTournamentSidebarAdapter get(SidebarItemConfig arg0, CoroutineScope arg1) {
    // Arguments keep constructor order: positions 0 and 1 are assisted and positions 2 to 4 are
    // provided, which is why the fields are named arg2Provider to arg4Provider.
    return newInstance(arg0, arg1, arg2Provider.get(), arg3Provider.get(), arg4Provider.get());
  }

  public static SportMainTournamentSidebarAdapter_Factory create(Provider<SportEtalonConfig> arg2Provider, Provider<TournamentsManager> arg3Provider, Provider<MainRouter> arg4Provider) {
    return new SportMainTournamentSidebarAdapter_Factory(arg2Provider, arg3Provider, arg4Provider);
  }

  public static SportMainTournamentSidebarAdapter newInstance(SidebarItemConfig arg0, CoroutineScope arg1, SportEtalonConfig arg2, TournamentsManager arg3, MainRouter arg4) {
    return new SportMainTournamentSidebarAdapter(arg0, arg1, arg2, arg3, arg4);
  }
}
