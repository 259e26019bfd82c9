/*
 * Builds sidebar runners that show the sports news feed for the sport id held in the injected
 * SportEtalonConfig.
 */
package ru.pelrorex.modules.feed.config.sidebar

import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.app.SportEtalonConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory

class EtalonSportNewsFeedSidebarRunnerFactory(private val config: SportEtalonConfig) : ISidebarRunnerFactory {
    /**
     * The sidebar item config is never read, so every item gets the same runner as the no-argument
     * build below.
     */
    override fun build(sidebarItemConfig: SidebarItemConfig): IRunner {
        return EtalonSportNewsFeedSidebarRunner(config.sportId)
    }

    fun build(): IRunner {
        return EtalonSportNewsFeedSidebarRunner(config.sportId)
    }

    companion object
}
