/*
 * Sidebar runner factory that returns a new match center runner on each build call, whatever
 * sidebar item configuration is passed in.
 */
package ru.pelrorex.modules.match.config.sidebar;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;

public class MatchCenterSidebarRunnerFactory implements ISidebarRunnerFactory{
    @Override
    public IRunner build(SidebarItemConfig sidebarItemConfig) {
        return new MatchCenterRunner();
    }
}
