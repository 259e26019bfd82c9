package ru.pelrorex.modules.statuses.runners.sidebar

import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory

/**
 * The sidebar's right-now item: the statuses of all users.
 */
class RightNowSidebarRunnerFactory() : ISidebarRunnerFactory {
    override fun build(sidebarItemConfig: SidebarItemConfig): IRunner = RightNowRunner()
}
