/*
 * Builds a PromobetSidebarAdapter for a sidebar item by passing along the router, ad holder,
 * session manager, function flags and bonus remote config that this factory holds, plus a runner
 * made for that item.
 */
package ru.pelrorex.modules.bookmaker.bonus.runners.sidebar

import ru.pelrorex.modules.bookmaker.bonus.config.remoteconfig.BookmakerBonusesRemoteConfig
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.core.user.SessionManager
import ru.pelrorex.modules.core.ads.ShowAdHolder
import kotlinx.coroutines.CoroutineScope

class PromobetSidebarAdapterFactory(
    private val router: IRouter,
    private val runnerFactory: ISidebarRunnerFactory,
    private val showAdHolder: ShowAdHolder,
    private val sessionManager: SessionManager,
    private val functionsConfig: FunctionsConfig,
    private val remoteConfig: BookmakerBonusesRemoteConfig,
) : ISidebarItemAdapterFactory {

    /**
     * Each call asks runnerFactory for a new runner from the given item config, so adapters share
     * the factory's dependencies but never a runner.
     */
    override fun build(sidebarItemConfig: SidebarItemConfig, scope: CoroutineScope): SidebarAdapter = PromobetSidebarAdapter(
        router = router,
        runner = runnerFactory.build(sidebarItemConfig),
        showAdHolder = showAdHolder,
        sessionManager = sessionManager,
        functionsConfig = functionsConfig,
        sidebarItemConfig = sidebarItemConfig,
        remoteConfig = remoteConfig,
    )
}
