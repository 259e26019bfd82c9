/*
 * Creates the runner behind the sidebar's playoff item.
 */
package ru.pelrorex.modules.playoff.runners.sidebar

import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory

/**
 * Builds the runner of the sidebar's playoff item.
 */
class PlayoffSidebarRunnerFactory : ISidebarRunnerFactory {

    /**
     * The config is not read. Every call returns a new PlayoffSidebarRunner.
     */
    override fun build(config: SidebarItemConfig): IRunner = PlayoffSidebarRunner()
}
