/*
 * Creates the runner for the categories "more" sidebar entry; both build overloads return a fresh
 * runner, and neither depends on the sidebar item config.
 */
package ru.pelrorex.runners.sidebar

import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory

class CategoriesMoreSidebarRunnerFactory : ISidebarRunnerFactory {
    override fun build(sidebarItemConfig: SidebarItemConfig): IRunner {
        return CategoriesMoreSidebarRunner()
    }

    fun build(): IRunner {
        return CategoriesMoreSidebarRunner()
    }
}
