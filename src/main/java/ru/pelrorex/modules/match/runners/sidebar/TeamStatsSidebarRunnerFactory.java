/*
 * Creates a team stats runner on each build call from the shared team config, reading the ids when
 * build runs rather than when the factory is made.
 */
package ru.pelrorex.modules.match.runners.sidebar;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public class TeamStatsSidebarRunnerFactory implements ISidebarRunnerFactory {

    private final TeamEtalonConfig config;

    public TeamStatsSidebarRunnerFactory(TeamEtalonConfig config) {
        this.config = config;
    }

    @Override
    public IRunner build(SidebarItemConfig sidebarItemConfig) {
        // The config's sport id fills the runner's team category id.
        return new TeamStatsSidebarRunner(config.getTeamTagId(), config.getSportId());
    }
}
