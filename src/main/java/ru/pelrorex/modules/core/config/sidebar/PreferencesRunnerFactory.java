/*
 * Creates a new PreferencesRunner on each build call and ignores the sidebar item config, so every
 * item gets the same behaviour.
 */
package ru.pelrorex.modules.core.config.sidebar;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.IRunnerFactory;
import ru.pelrorex.modules.core.config.sidebar.base.SidebarItemConfig;

public class PreferencesRunnerFactory implements IRunnerFactory {
    @Override
    public IRunner build(SidebarItemConfig sidebarItemConfig) {
        return new PreferencesRunner();
    }
}
