/*
 * Handles a sidebar action that records an "edit categories" click and then opens the category
 * sidebar settings screen through SettingsNavigator. Dagger builds the runner with no per-item
 * arguments, and the Factory ignores the SidebarItemConfig it is given.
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
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory

class CategoriesMoreSidebarRunner @AssistedInject constructor(
    private val settingsNavigator: SettingsNavigator,
    private val analytics: Analytics
) : IRunner {

    override fun run(router: IRouter, bundle: Bundle?) {
        // Tracks with true, while CategoriesSidebarAdapter.onGroupClick tracks the same event with
        // false. The event is recorded before navigation starts.
        analytics.track(SidebarEvents.ClickEditCategories(true), MainAppLinks.Sidebar())
        settingsNavigator.openCategoriesSidebarSettings(router.context)
    }

    @AssistedFactory
    abstract class Factory : ISidebarRunnerFactory {
        abstract fun build(): CategoriesMoreSidebarRunner

        override fun build(config: SidebarItemConfig): IRunner {
            // Calls the generated no-argument build; the overload is chosen by its empty parameter
            // list.
            return build()
        }
    }
}
