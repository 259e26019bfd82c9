/*
 * Creates tournaments sidebar adapters. The manager and router passed at construction are shared
 * by every adapter that build() makes, while each build gets its own config and coroutine scope.
 */
package ru.pelrorex.etalon_sport.sidebar;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.cache.TournamentsManager;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory;

public class TournamentsSidebarAdapterFactory implements ISidebarItemAdapterFactory {

    private TournamentsManager tournamentsManager;
    private MainRouter router;

    /**
     * The parameter named teamsManager is what each built adapter receives as its tournaments
     * manager.
     */
    public TournamentsSidebarAdapterFactory(TournamentsManager teamsManager, MainRouter router) {
        this.tournamentsManager = teamsManager;
        this.router = router;
    }

    @Override
    public SidebarAdapter build(SidebarItemConfig config, CoroutineScope scope) {
        return new TournamentsSidebarAdapter(config, scope, router, tournamentsManager);
    }
}
