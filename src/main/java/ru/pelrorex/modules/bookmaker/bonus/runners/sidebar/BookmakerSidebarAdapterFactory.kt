/*
 * Builds a sidebar adapter for a bookmaker item from the item config it is given. Every other
 * dependency is passed through unchanged from the constructor, so all adapters built by one
 * factory share them. The runner instead comes from the no-argument build of
 * BookmakerSidebarRunnerFactory, which gives each adapter its own runner instance.
 */
package ru.pelrorex.modules.bookmaker.bonus.runners.sidebar

import kotlinx.coroutines.CoroutineScope
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.app.AgePolicyProvider
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.config.remoteconfig.BookmakerBonusesRemoteConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.ads.ShowAdHolder

class BookmakerSidebarAdapterFactory(
    private val showAd: ShowAdHolder,
    private val router: IRouter,
    private val functionsConfig: FunctionsConfig,
    private val bookmakerSidebarRunnerFactory: BookmakerSidebarRunnerFactory,
    private val agePolicyProvider: AgePolicyProvider,
    private val remoteConfig: BookmakerBonusesRemoteConfig
) : ISidebarItemAdapterFactory {

    override fun build(sidebarItemConfig: SidebarItemConfig, coroutineScope: CoroutineScope): SidebarAdapter {
        // The runner factory is called here, once per adapter, rather than once in the
        // constructor, so two adapters never share a runner.
        return BookmakerSidebarAdapter(
            showAd = showAd,
            router = router,
            functionsConfig = functionsConfig,
            bookmakerRunner = bookmakerSidebarRunnerFactory.build(),
            sidebarItemConfig = sidebarItemConfig,
            agePolicyProvider = agePolicyProvider,
            remoteConfig = remoteConfig
        )
    }
}
