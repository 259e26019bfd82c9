/*
 * Builds TeamTransfersSidebarRunner instances from a shared TeamEtalonConfig. Both build overloads
 * read the config's team tag id and sport id at the moment they are called and return a new runner
 * each time, so a runner built later gets whatever values the config holds then.
 */
package ru.pelrorex.modules.match.runners.sidebar.team;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public class TeamTransfersSidebarRunnerFactory implements ISidebarRunnerFactory {

    private final TeamEtalonConfig config;

    public TeamTransfersSidebarRunnerFactory(TeamEtalonConfig config) {
        this.config = config;
    }

    @Override
    public IRunner build(SidebarItemConfig item) {
        return new TeamTransfersSidebarRunner(config.getTeamTagId(), config.getSportId());
    }

    public IRunner build() {
        return new TeamTransfersSidebarRunner(config.getTeamTagId(), config.getSportId());
    }
}
