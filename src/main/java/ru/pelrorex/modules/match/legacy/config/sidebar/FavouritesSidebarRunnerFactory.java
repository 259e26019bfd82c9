/*
 * Sidebar runner factory whose two build methods both return a new FavouritesRunner. The
 * config-taking variant ignores its SidebarItemConfig, so every sidebar item gets the same
 * behaviour.
 */
package ru.pelrorex.modules.match.legacy.config.sidebar;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

/**
 * TODO to delete
 */
@Deprecated
public class FavouritesSidebarRunnerFactory implements ISidebarRunnerFactory {
    @Override
    public IRunner build(SidebarItemConfig config) {
        return new FavouritesRunner();
    }

    @Override
    public IRunner build() {
        return new FavouritesRunner();
    }
}
