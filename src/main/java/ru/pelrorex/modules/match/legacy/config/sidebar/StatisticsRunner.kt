/*
 * Sidebar action that records a statistics click and opens the statistics screen, optionally
 * preselected to a tournament type. Callers set that type beforehand through the companion, so one
 * value is shared by every runner instance and is used up by the next run. The assisted factory
 * ignores the sidebar item config and builds the runner with only the injected analytics.
 */
package ru.pelrorex.modules.match.legacy.config.sidebar

import android.os.Bundle
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import ru.pelrorex.modules.core.analytics.SidebarEvents
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.MainAppLinks
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.match.legacy.entities.Tournament
import ru.pelrorex.modules.match.legacy.ui.fragments.statistics.StatisticsFragment

class StatisticsRunner @AssistedInject constructor(
    private val analytics: Analytics
) : IRunner {

    override fun run(router: IRouter, bundle: Bundle?) {
        analytics.track(SidebarEvents.ClickStatistics(), MainAppLinks.Sidebar())
        router.showFragment(StatisticsFragment.newInstance(typeToOpen))
        // Reset so that a later open without a new setTypeToOpen call shows no preselected type.
        typeToOpen = null
    }

    @AssistedFactory
    abstract class Factory : ISidebarRunnerFactory {

        override fun build(config: SidebarItemConfig?) = build()

        abstract fun build(): StatisticsRunner
    }

    companion object {
        // Tournament type for the next opened statistics screen; cleared once used
        private var typeToOpen: Tournament.Type? = null

        fun setTypeToOpen(type: Tournament.Type?) {
            typeToOpen = type
        }
    }
}
