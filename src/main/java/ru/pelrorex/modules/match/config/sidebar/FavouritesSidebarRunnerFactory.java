/*
 * Sidebar runner factory that returns a new favourites runner on every build call, whatever
 * sidebar item configuration it is given.
 */
package ru.pelrorex.modules.match.config.sidebar;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;
import ru.pelrorex.modules.core.config.sidebar.base.SidebarItemConfig;

public class FavouritesSidebarRunnerFactory implements ISidebarRunnerFactory {
    @Override
    public IRunner build(SidebarItemConfig sidebarItemConfig) {
        return new FavouritesRunner();
    }
}
