/*
 * Builds the team matches sidebar runner from the team config given at construction.
 */
package ru.pelrorex.modules.match.runners.sidebar.team;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public class TeamMatchesSidebarRunnerFactory implements ISidebarRunnerFactory {

    private final TeamEtalonConfig config;

    public TeamMatchesSidebarRunnerFactory(TeamEtalonConfig config) {
        this.config = config;
    }

    @Override
    public IRunner build(SidebarItemConfig item) {
        // The item argument is unused. Each call creates a new runner with the config's team id,
        // team tag id and sport id, read at that moment.
        return new TeamMatchesSidebarRunner(config.getTeamId(), config.getTeamTagId(), config.getSportId());
    }
}
