/*
 * Builds the team table sidebar runner from the team config held since construction.
 */
package ru.pelrorex.modules.match.runners.sidebar.team;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public class TeamTableSidebarRunnerFactory implements ISidebarRunnerFactory {

    private final TeamEtalonConfig config;

    public TeamTableSidebarRunnerFactory(TeamEtalonConfig config) {
        this.config = config;
    }

    @Override
    public IRunner build(SidebarItemConfig item) {
        // The sidebar item is ignored. Unlike the other team runners, this one also receives the
        // config's table season id, after the team id, team tag id and sport id.
        return new TeamTableSidebarRunner(config.getTeamId(), config.getTeamTagId(), config.getSportId(), config.getTeamTableSeasonId());
    }
}
