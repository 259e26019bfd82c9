/*
 * Opens the rumors feed from the sidebar. run asks TagFeedNavigator for a fragment for a fixed tag
 * id, with FeedApi.typesAll, the rumors title and the Rumors applink. Dagger generates the Factory
 * because the runner has no assisted parameters.
 */
package ru.pelrorex.modules.feed.config.sidebar

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ru.pelrorex.modules.feed.api.FeedApi
import android.os.Bundle

import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.applinks.OtherFeedApplinks
import ru.pelrorex.modules.feed.navigator.TagFeedNavigator

class RumorsSidebarRunner @AssistedInject constructor(
    private val tagFeedNavigator: TagFeedNavigator
) : IRunner {

    override fun run(router: IRouter, bundle: Bundle?) {
        // 1685207 is the tag id of the rumors feed
        router.showFragment(tagFeedNavigator.createFragment(1685207L, false, FeedApi.typesAll, R.string.sidebar_rumors, null,
            OtherFeedApplinks.Rumors(), true
        ))
    }

    @AssistedFactory
    abstract class Factory : ISidebarRunnerFactory {
        /**
         * Bridges the ISidebarRunnerFactory signature to the generated no-argument build. The item
         * config is ignored, so every rumors item yields an equivalent runner.
         */
        override fun build(sidebarItemConfig: SidebarItemConfig): IRunner {
            return build()
        }

        abstract fun build(): RumorsSidebarRunner
    }
}
