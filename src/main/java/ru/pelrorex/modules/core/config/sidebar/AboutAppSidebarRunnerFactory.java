/*
 * Sidebar runner factory that ignores the item config and returns a fresh AboutAppRunner on every
 * build call.
 */
package ru.pelrorex.modules.core.config.sidebar;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;
import ru.pelrorex.modules.core.config.sidebar.base.SidebarItemConfig;

public class AboutAppSidebarRunnerFactory implements ISidebarRunnerFactory {
    @Override
    public IRunner build(SidebarItemConfig sidebarItemConfig) {
        return new AboutAppRunner();
    }
}
