/*
 * Opens the feedback screen from a sidebar item. Running it first records a feedback click against
 * the sidebar screen, then asks the router to show a new feedback fragment. Instances come from a
 * Dagger assisted factory that drops the sidebar item config.
 */
package ru.pelrorex.modules.feedback.sidebar.runnets

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import android.os.Bundle
import ru.pelrorex.modules.core.analytics.SidebarEvents
import ru.pelrorex.modules.core.analytics.core.SnowplowAnalytics
import ru.pelrorex.modules.core.applinks.MainAppLinks
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.feedback.ui.fragments.FeedbackFragment

class FeedbackSidebarRunner @AssistedInject constructor(
    private val analytics: SnowplowAnalytics
) : IRunner {

    override fun run(router: IRouter, bundle: Bundle?) {
        val appLink = MainAppLinks.Sidebar()
        // The click is tracked before navigation, and the bundle argument is never read.
        analytics.track(event = SidebarEvents.ClickFeedback(), screenName = appLink)

        router.showFragment(FeedbackFragment.newInstance())
    }

    @AssistedFactory
    abstract class Factory : ISidebarRunnerFactory {
        /**
         * Dagger generates this no-argument build because the runner has no assisted parameters.
         */
        abstract fun build(): FeedbackSidebarRunner
        override fun build(config: SidebarItemConfig) = build()
    }

    companion object
}
