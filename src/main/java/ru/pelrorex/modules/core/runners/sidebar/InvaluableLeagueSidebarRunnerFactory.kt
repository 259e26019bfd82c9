package ru.pelrorex.modules.core.runners.sidebar

import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory

/**
 * Builds the runner of the sidebar's Invaluable League item.
 */
class InvaluableLeagueSidebarRunnerFactory : ISidebarRunnerFactory {

    override fun build(config: SidebarItemConfig): IRunner = InvaluableLeagueSidebarRunner()
}
