/*
 * A sidebar runner that asks SettingsNavigator for the main preferences intent and starts it
 * through the router. Its Factory ignores the sidebar item config and delegates to an abstract
 * no-argument build, which supplies the runner.
 */
package ru.pelrorex.modules.settings.runners

import android.os.Bundle
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory

class PreferencesRunner(
    private val settingsNavigator: SettingsNavigator,
) : IRunner {

    override fun run(router: IRouter, params: Bundle?) {
        // The navigator only builds the intent here, and the router's startActivity launches it,
        // unlike the other runner where the navigator opens the screen itself.
        router.startActivity(settingsNavigator.mainPreferencesIntent(router.context))
    }

    abstract class Factory : ISidebarRunnerFactory {
        override fun build(config: SidebarItemConfig): IRunner {
            return build()
        }

        abstract fun build(): PreferencesRunner
    }
}
