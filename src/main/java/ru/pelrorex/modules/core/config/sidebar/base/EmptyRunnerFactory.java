/*
 * Returns null for every sidebar item config, so no runner is produced.
 */
package ru.pelrorex.modules.core.config.sidebar.base;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.IRunnerFactory;

public class EmptyRunnerFactory implements IRunnerFactory {
    @Override
    public IRunner build(SidebarItemConfig item) {
        return null;
    }
}
