/*
 * Handles a tap on the index entry in the sidebar. It first records the click with the analytics
 * tracker, then builds a category with id 0 and the localized index title, and hands it to the
 * router as a section. The Dagger-made Factory ignores the sidebar item config.
 */
package ru.pelrorex.modules.feed.extended.config.sidebar

import android.os.Bundle

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import ru.pelrorex.modules.core.analytics.SidebarEvents
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.MainAppLinks
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.feed_extended.R
import ru.pelrorex.modules.storage.model.categories.Category

class IndexPageSidebarRunner @AssistedInject constructor(private val analytics: Analytics) : IRunner {
    override fun run(router: IRouter, bundle: Bundle?) {
        // Tracking happens before navigation, so the event is recorded even if showing the section
        // fails.
        analytics.track(SidebarEvents.ClickIndex(), MainAppLinks.Sidebar())

        val category: Category = Categories.create(router.context, 0L).apply {
            // The name is replaced with the sidebar index string after the category is created.
            name = router.context.getString(R.string.sidebar_index)
        }

        router.showSection(category)
    }

    @AssistedFactory
    abstract class Factory : ISidebarRunnerFactory {
        override fun build(config: SidebarItemConfig): IndexPageSidebarRunner = build()

        abstract fun build(): IndexPageSidebarRunner
    }
}
