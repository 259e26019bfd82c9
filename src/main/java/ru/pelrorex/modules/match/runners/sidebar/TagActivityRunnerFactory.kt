/*
 * Creates a fresh TagActivityRunner on each call, whichever build overload is used.
 */
package ru.pelrorex.modules.match.runners.sidebar

import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory

class TagActivityRunnerFactory : ISidebarRunnerFactory {
    /**
     * The sidebar config is not read, so every item config gets the same runner.
     */
    override fun build(config: SidebarItemConfig): IRunner {
        return TagActivityRunner()
    }

    fun build(): IRunner {
        return TagActivityRunner()
    }
}
