/*
 * Builds a personal feed sidebar runner from the stored AuthManager; the config argument is
 * ignored, so a null config gives the same kind of runner as any other.
 */
package ru.pelrorex.runners.sidebar

import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory

class PersonalFeedSidebarRunnerFactory(
    private val authManager: AuthManager,
) : ISidebarRunnerFactory {

    override fun build(config: SidebarItemConfig?): IRunner =
        PersonalFeedSidebarRunner(authManager)

    companion object

}
