/*
 * Stands in as a runner factory whose build always returns null, so an item wired to it gets no
 * runner object.
 */
package ru.pelrorex.modules.core.config.sidebar.base;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

import ru.pelrorex.modules.core.config.IRunner;

public class EmptySidebarRunnerFactory implements ISidebarRunnerFactory {
    @Override
    public IRunner build(SidebarItemConfig sidebarItemConfig) {
        return null;
    }
}
