/*
 * Builds a team transfers runner from the shared team config on each call and leaves the sidebar
 * item config unused.
 */
package ru.pelrorex.modules.match.runners.sidebar;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public class TeamTransfersSidebarRunnerFactory implements ISidebarRunnerFactory {

    private final TeamEtalonConfig config;

    public TeamTransfersSidebarRunnerFactory(TeamEtalonConfig config) {
        this.config = config;
    }

    public IRunner build(SidebarItemConfig sidebarItemConfig) {
        // Both ids are read from the config each time build runs, so each runner gets the values
        // the config returns at that call.
        return new TeamTransfersSidebarRunner(config.getTeamTagId(), config.getSportId());
    }
}
