/*
 * Records an About click in analytics and then shows the About fragment through the router. Dagger
 * builds the runner with an assisted factory, and the factory accepts a sidebar config only so
 * that it fits the shared factory interface.
 */
package ru.pelrorex.modules.core.runners.sidebar

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import android.os.Bundle
import ru.pelrorex.modules.core.analytics.SidebarEvents
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.MainAppLinks
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.core.ui.fragments.AboutAppFragment

class AboutAppSidebarRunner @AssistedInject constructor(private val analytics: Analytics) : IRunner {

    override fun run(router: IRouter, bundle: Bundle?) {
        // Tracking runs before navigation, so the event is sent before the fragment is shown.
        analytics.track(
                SidebarEvents.ClickAbout(),
                MainAppLinks.Sidebar()
        )
        router.showFragment(AboutAppFragment.newInstance())
    }

    companion object {}

    @AssistedFactory
    abstract class Factory : ISidebarRunnerFactory {
        // The sidebar config is not needed to build this runner
        override fun build(config: SidebarItemConfig): AboutAppSidebarRunner = build()

        /**
         * Dagger generates this builder with no arguments, and the config overload delegates to
         * it.
         */
        abstract fun build(): AboutAppSidebarRunner
    }
}
