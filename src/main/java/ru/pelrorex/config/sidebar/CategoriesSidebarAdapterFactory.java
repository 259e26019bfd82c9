/*
 * Builds a CategoriesSidebarAdapter for a given sidebar item config, passing along the
 * CategoriesManager and router this factory was created with. Each build call creates a fresh
 * adapter, and each such adapter opens its own subscription to the favourites change subject.
 */
package ru.pelrorex.config.sidebar;

import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.sidebar.base.ISidebarItemAdapterFactory;
import ru.pelrorex.modules.core.config.sidebar.base.SidebarAdapter;
import ru.pelrorex.modules.core.config.sidebar.base.SidebarItemConfig;

public class CategoriesSidebarAdapterFactory implements ISidebarItemAdapterFactory {

    private CategoriesManager categoriesManager;
    private IRouter router;

    public CategoriesSidebarAdapterFactory(CategoriesManager categoriesManager, IRouter router) {
        this.categoriesManager = categoriesManager;
        this.router = router;
    }

    @Override
    public SidebarAdapter build(SidebarItemConfig itemConfig) {
        return new CategoriesSidebarAdapter(itemConfig, categoriesManager, router);
    }
}
