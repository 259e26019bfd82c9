/*
 * Injectable factory that builds a new BookmakerInAppRunner from the app preferences and server
 * config it receives through its constructor.
 */
package ru.pelrorex.modules.bookmaker.bonus.runners.sidebar

import javax.inject.Inject
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.IRunnerFactory
import ru.pelrorex.modules.core.config.ServerConfig
import ru.pelrorex.modules.core.user.AppPreferences

class BookmakerInAppRunnerFactory @Inject constructor(
    private val prefs: AppPreferences,
    private val serverConfig: ServerConfig
) : IRunnerFactory {

    /**
     * Each call returns a fresh runner, and all runners built by one factory share the same
     * injected dependencies.
     */
    override fun build(): IRunner {
        return BookmakerInAppRunner(
            prefs = prefs,
            serverConfig = serverConfig
        )
    }
}
