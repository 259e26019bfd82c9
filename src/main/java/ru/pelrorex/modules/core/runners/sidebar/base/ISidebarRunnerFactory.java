/*
 * Builds the runner object for a sidebar item whose config names a runner. SidebarContext looks it
 * up by that name.
 */
package ru.pelrorex.modules.core.runners.sidebar.base;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;

public interface ISidebarRunnerFactory {
    IRunner build(SidebarItemConfig sidebarItemConfig);
}
