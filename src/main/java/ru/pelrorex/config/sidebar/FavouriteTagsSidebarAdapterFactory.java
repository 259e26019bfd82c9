/*
 * Creates a FavouriteTagsSidebarAdapter for each sidebar item config it is given, handing over the
 * FavoritesManager and router supplied at construction. Every adapter built this way loads its
 * favourites immediately and subscribes to the manager's change subject.
 */
package ru.pelrorex.config.sidebar;

import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.sidebar.base.ISidebarItemAdapterFactory;
import ru.pelrorex.modules.core.config.sidebar.base.SidebarAdapter;
import ru.pelrorex.modules.core.config.sidebar.base.SidebarItemConfig;
import ru.pelrorex.modules.core.favorites.FavoritesManager;

public class FavouriteTagsSidebarAdapterFactory implements ISidebarItemAdapterFactory {

    private FavoritesManager favoritesManager;
    private IRouter router;

    public FavouriteTagsSidebarAdapterFactory(FavoritesManager favoritesManager, IRouter router) {
        this.favoritesManager = favoritesManager;
        this.router = router;
    }

    @Override
    public SidebarAdapter build(SidebarItemConfig itemConfig) {
        return new FavouriteTagsSidebarAdapter(router, favoritesManager, itemConfig);
    }
}
