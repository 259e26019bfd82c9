/*
 * Supplies a sidebar runner factory whose two build methods each return a new BookmarksRunner,
 * ignoring the SidebarItemConfig the interface method receives.
 */
package ru.pelrorex.modules.feed.config.sidebar;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public class BookmarksSidebarRunnerFactory implements ISidebarRunnerFactory {
    @Override
    public IRunner build(SidebarItemConfig config) {
        return new BookmarksRunner();
    }

    public IRunner build() {
        return new BookmarksRunner();
    }
}
