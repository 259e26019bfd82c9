/*
 * Creates the sidebar adapter for a categories item, passing on the item config together with the
 * categories manager and router given at construction.
 */
package ru.pelrorex.runners.sidebar

import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import kotlinx.coroutines.CoroutineScope

internal class CategoriesSidebarAdapterFactory(private val categoriesManager: CategoriesManager, private val router: IRouter) : ISidebarItemAdapterFactory {

    /**
     * Each call returns a new CategoriesSidebarAdapter; the coroutine scope is required by the
     * interface but is not forwarded to the adapter.
     */
    override fun build(sidebarItemConfig: SidebarItemConfig, scope: CoroutineScope): SidebarAdapter {
        return CategoriesSidebarAdapter(sidebarItemConfig, categoriesManager, router)
    }

    companion object
}
