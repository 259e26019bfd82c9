/*
 * Sidebar factory for the plain index page; it ignores the item config and returns a new
 * IndexPageRunner on every build call.
 */
package ru.pelrorex.modules.feed.extended.config.sidebar;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public class IndexPageSidebarRunnerFactory implements ISidebarRunnerFactory {

    @Override
    public IRunner build(SidebarItemConfig sidebarItem) {
        return new IndexPageRunner();
    }
}
