/*
 * Returns a new FavouritesRunner on every build call, and ignores the sidebar item config it is
 * given.
 */
package ru.pelrorex.modules.match.config.sidebar;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.IRunnerFactory;
import ru.pelrorex.modules.core.config.sidebar.base.SidebarItemConfig;

public class FavouritesRunnerFactory implements IRunnerFactory {
    @Override
    public IRunner build(SidebarItemConfig item) {
        return new FavouritesRunner();
    }
}
