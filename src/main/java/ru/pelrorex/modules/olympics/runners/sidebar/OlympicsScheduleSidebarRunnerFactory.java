/*
 * Hands back a new SidebarOlypmicsScheduleRunner for each build. The SidebarItemConfig argument is
 * not read, so every config yields the same kind of runner.
 */
package ru.pelrorex.modules.olympics.runners.sidebar;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

/**
 * Builds the runner of the sidebar's Olympics schedule item.
 */
public class OlympicsScheduleSidebarRunnerFactory implements ISidebarRunnerFactory {

    @Override
    public IRunner build(SidebarItemConfig sidebarItemConfig) {
        return new SidebarOlypmicsScheduleRunner();
    }
}
