/*
 * Creates calendar runners for a sidebar entry from the app's sport id.
 */
package ru.pelrorex.modules.common.runners.sidebar

import ru.pelrorex.modules.core.config.app.SportEtalonConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory

/**
 * Builds the calendar runner of the app's sport.
 */
class CalendarSidebarRunnerFactory(
    private val config: SportEtalonConfig
) : ISidebarRunnerFactory {

    /**
     * The sidebar item config is ignored. this.config refers to the sport config property, which
     * the parameter name shadows.
     */
    override fun build(config: SidebarItemConfig): CalendarRunner = CalendarRunner(this.config.sportId)
}
