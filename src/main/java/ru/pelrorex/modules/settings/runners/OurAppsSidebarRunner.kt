/*
 * A sidebar runner that opens the "our apps" screen through SettingsNavigator using the router's
 * context, ignoring params. Its Factory meets ISidebarRunnerFactory by dropping the item config
 * and calling an abstract no-argument build.
 */
package ru.pelrorex.modules.settings.runners

import android.os.Bundle
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory

class OurAppsSidebarRunner(
    private val settingsNavigator: SettingsNavigator,
) : IRunner {

    override fun run(router: IRouter, params: Bundle?) {
        settingsNavigator.openOurApps(router.context)
    }

    abstract class Factory : ISidebarRunnerFactory {
        /**
         * The config is never read, so every sidebar item built by this factory gets an identical
         * runner.
         */
        override fun build(config: SidebarItemConfig): IRunner {
            return build()
        }

        abstract fun build(): OurAppsSidebarRunner
    }
}
