package ru.pelrorex.modules.match.config.sidebar;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.IRunnerFactory;
import ru.pelrorex.modules.core.config.sidebar.base.SidebarItemConfig;

/**
 * Builds the match center sidebar runner; the item config is ignored and a new runner is returned
 * per call.
 */
public class MatchCenterRunnerFactory implements IRunnerFactory {
    @Override
    public IRunner build(SidebarItemConfig item) {
        return new MatchCenterRunner();
    }
}
