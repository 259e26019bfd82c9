/*
 * Supplies a sidebar runner factory that never builds a runner: build returns null for any item
 * config.
 */
package ru.pelrorex.modules.core.runners.sidebar.base;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;

public class EmptySidebarRunnerFactory implements ISidebarRunnerFactory {

    @Override
    public IRunner build(SidebarItemConfig config) {
        return null;
    }
}
