/*
 * Builds a SportMainTournamentSidebarAdapter for each sidebar item config, passing it the config,
 * tournament manager and router held by the factory.
 */
package ru.pelrorex.etalon_sport.sidebar.main_tournament

import ru.pelrorex.cache.TournamentsManager
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.app.SportEtalonConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import kotlinx.coroutines.CoroutineScope

class SportMainTournamentSidebarAdapterFactory(
        private val config: SportEtalonConfig,
        private val tournamentsManager: TournamentsManager,
        private val router: IRouter
) : ISidebarItemAdapterFactory {

    /**
     * Each call creates a new adapter with its own change subscription. The scope is not used,
     * because the adapter's updates come from RxJava.
     */
    override fun build(sidebarItemConfig: SidebarItemConfig, scope: CoroutineScope): SidebarAdapter {
        return SportMainTournamentSidebarAdapter(
                sidebarItemConfig, config, tournamentsManager, router
        )
    }
}
