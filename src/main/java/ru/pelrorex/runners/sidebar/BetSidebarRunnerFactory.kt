/*
 * Supplies a new BetRunner to the sidebar on every call; neither build overload reads a config, so
 * a null config gives the same result.
 */
package ru.pelrorex.runners.sidebar

import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory

internal class BetSidebarRunnerFactory : ISidebarRunnerFactory {

    override fun build(config: SidebarItemConfig?): IRunner {
        return BetRunner()
    }

    fun build(): IRunner {
        return BetRunner()
    }

    companion object
}
