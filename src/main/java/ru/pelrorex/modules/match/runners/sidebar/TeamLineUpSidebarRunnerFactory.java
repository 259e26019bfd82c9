/*
 * Builds a line-up runner from the shared team config on each build call and ignores the sidebar
 * item config it is given.
 */
package ru.pelrorex.modules.match.runners.sidebar;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public class TeamLineUpSidebarRunnerFactory implements ISidebarRunnerFactory {

    private final TeamEtalonConfig config;

    public TeamLineUpSidebarRunnerFactory(TeamEtalonConfig config) {
        this.config = config;
    }

    @Override
    public IRunner build(SidebarItemConfig sidebarItemConfig) {
        // The config's sport id is passed where the runner expects its category id.
        return new TeamLineUpSidebarRunner(config.getTeamTagId(), config.getSportId());
    }
}
