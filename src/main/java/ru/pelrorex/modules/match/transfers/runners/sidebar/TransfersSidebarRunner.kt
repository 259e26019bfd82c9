/*
 * Opens the transfers screen from the sidebar: run logs a sidebar click event, then shows
 * AllTransfersFragment on a preselected tab if one was set. That tab lives in a companion field
 * shared by all runner instances, so setTabToOpen has to be called before run, and each run
 * consumes it.
 */
package ru.pelrorex.modules.match.transfers.runners.sidebar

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
import ru.pelrorex.modules.match.transfers.ui.fragments.AllTransfersFragment
import ru.pelrorex.modules.match.transfers.util.AllTransfersTabId

class TransfersSidebarRunner @AssistedInject constructor(
    private val analytics: Analytics
) : IRunner {

    override fun run(router: IRouter, bundle: Bundle?) {
        val source = MainAppLinks.Sidebar()
        analytics.track(SidebarEvents.ClickTransfers(), source)

        router.showFragment(AllTransfersFragment.newInstance(tabToOpen))
        // Сбрасываем таб после использования
        tabToOpen = null
    }

    @AssistedFactory
    abstract class Factory : ISidebarRunnerFactory {
        /**
         * The sidebar item config is ignored, so every item gets an identical runner.
         */
        override fun build(config: SidebarItemConfig): TransfersSidebarRunner {
            return build()
        }

        abstract fun build(): TransfersSidebarRunner
    }

    companion object {
        /**
         * Null means no preselected tab; a value that is set but never consumed stays until the
         * next run.
         */
        private var tabToOpen: AllTransfersTabId? = null

        fun setTabToOpen(tabId: AllTransfersTabId?) {
            tabToOpen = tabId
        }
    }
}
