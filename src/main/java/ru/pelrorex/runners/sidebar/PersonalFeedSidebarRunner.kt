/*
 * Records a personal-feed sidebar click and then shows the personal feed container fragment
 * through the router it is given.
 */
package ru.pelrorex.runners.sidebar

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
import ru.pelrorex.modules.feed.extended.ui.fragments.PersonalFeedContainerFragment

class PersonalFeedSidebarRunner @AssistedInject constructor(private val analytics: Analytics) : IRunner {
   
    companion object {}
    
    /**
     * The bundle is not read.
     */
    override fun run(router: IRouter, bundle: Bundle?) {
        analytics.track(SidebarEvents.ClickPersonalFeed(), MainAppLinks.Sidebar())
        router.showFragment(PersonalFeedContainerFragment.newInstance())
    }
    
    /**
     * Adapts the generic sidebar runner factory to a Dagger assisted factory that takes no
     * assisted arguments.
     */
    @AssistedFactory
    
    abstract class Factory : ISidebarRunnerFactory {
        // The sidebar config is not needed to build this runner
        override fun build(config: SidebarItemConfig?): PersonalFeedSidebarRunner = build()

        /**
         * Implemented by Dagger-generated code, which supplies the analytics dependency.
         */
        abstract fun build(): PersonalFeedSidebarRunner
    }
}
