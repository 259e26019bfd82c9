/*
 * Opens the transfers tag feed from the sidebar. run asks TagFeedNavigator for a main feed
 * fragment for a fixed tag, with the sidebar title resource and the transfers applink, and passes
 * it to the router. The nested Dagger assisted factory lets DI supply the navigator and adapts
 * ISidebarRunnerFactory to that factory.
 */
package ru.pelrorex.modules.feed.config.sidebar

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import android.os.Bundle

import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.applinks.OtherFeedApplinks
import ru.pelrorex.modules.feed.navigator.TagFeedNavigator

class TransfersTagSidebarRunner @AssistedInject constructor(private val tagFeedNavigator: TagFeedNavigator) : IRunner {
    override fun run(router: IRouter, bundle: Bundle?) {
        // 1685208 is the id of the transfers tag
        val fragment =
            tagFeedNavigator.createFragment(
                1685208L,
                false,
                titleRes = R.string.sidebar_transfers,
                appLink = OtherFeedApplinks.TransfersTag(),
                isMain = true
            )
        router.showFragment(fragment)
    }

    @AssistedFactory
    abstract class Factory : ISidebarRunnerFactory {
        override fun build(sidebarItemConfig: SidebarItemConfig): IRunner {
            // The sidebar config is dropped here, so every item gets an identical runner from the
            // generated no-argument build.
            return build()
        }

        abstract fun build(): TransfersTagSidebarRunner
    }
}
