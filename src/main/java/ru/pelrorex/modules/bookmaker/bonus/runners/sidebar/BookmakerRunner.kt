/*
 * Runs when the bonus sidebar entry is chosen. It always tracks the sidebar click first. Then it
 * branches on FunctionsConfig: a sold application opens the configured redirect URI in an external
 * viewer, and otherwise the bonus flow fragment is shown through the router. The factory adapts
 * the sidebar factory interface to a build method with no arguments.
 */
package ru.pelrorex.modules.bookmaker.bonus.runners.sidebar

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import ru.pelrorex.modules.bookmaker.bonus.ui.fragments.BookmakerBonusFlowFragment
import ru.pelrorex.modules.core.analytics.SidebarEvents
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.MainAppLinks
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory

class BookmakerRunner @AssistedInject constructor(
    private val functionsConfig: FunctionsConfig,
    private val analytics: Analytics,
) : IRunner {

    override fun run(router: IRouter, args: Bundle?) {
        // Tracking comes before the branch, so both the redirect and the in-app path are counted.
        analytics.track(SidebarEvents.ClickBookmakerBonuses(), MainAppLinks.Sidebar())
        if (functionsConfig.isSoldApplication) {
            openSoldRedirect(router)
        } else {
            openBonuses(router)
        }
    }

    private fun openSoldRedirect(router: IRouter) {
        // ACTION_VIEW lets the system pick a handler for the URI. If the redirect string is empty
        // or malformed, the launch depends on how router.startActivity handles an unresolvable
        // intent.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(functionsConfig.soldApplicationRedirect))
        router.startActivity(intent)
    }

    private fun openBonuses(router: IRouter) {
        // The fragment goes into the current activity through the router. BookmakerInAppRunner
        // starts a new activity instead.
        router.showFragment(BookmakerBonusFlowFragment.newInstance())
    }

    @AssistedFactory
    abstract class Factory : ISidebarRunnerFactory {

        /**
         * The sidebar config is ignored; every runner is built the same way.
         */
        override fun build(sidebarItemConfig: SidebarItemConfig?): BookmakerRunner {
            return build()
        }

        abstract fun build(): BookmakerRunner
    }
}
