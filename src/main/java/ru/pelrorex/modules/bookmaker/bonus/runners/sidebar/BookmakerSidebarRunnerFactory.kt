/*
 * Injectable factory that creates a new BookmakerRunner on each call from preferences, functions
 * config and server config.
 */
package ru.pelrorex.modules.bookmaker.bonus.runners.sidebar

import javax.inject.Inject
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.ServerConfig
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.core.user.AppPreferences

class BookmakerSidebarRunnerFactory @Inject constructor(
    private val prefs: AppPreferences,
    private val functionsConfig: FunctionsConfig,
    private val serverConfig: ServerConfig
) : ISidebarRunnerFactory {

    /**
     * The item config is ignored, and this simply delegates to the no-argument build.
     */
    override fun build(sidebarItemConfig: SidebarItemConfig): IRunner {
        return build()
    }

    /**
     * Public so the sidebar adapter factory can get a runner without an item config.
     */
    fun build(): IRunner {
        return BookmakerRunner(prefs, functionsConfig, serverConfig)
    }
}
