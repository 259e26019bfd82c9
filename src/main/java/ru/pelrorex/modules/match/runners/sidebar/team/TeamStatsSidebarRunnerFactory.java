/*
 * Creates the runner for the team statistics sidebar entry: it holds one TeamEtalonConfig from its
 * constructor, and both build overloads hand that same config to a new TeamStatsSidebarRunner on
 * every call.
 */
package ru.pelrorex.modules.match.runners.sidebar.team;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public class TeamStatsSidebarRunnerFactory implements ISidebarRunnerFactory {

    private final TeamEtalonConfig config;

    public TeamStatsSidebarRunnerFactory(TeamEtalonConfig config){
        this.config = config;
    }

    @Override
    public IRunner build(SidebarItemConfig item) {
        return new TeamStatsSidebarRunner(config);
    }

    public IRunner build() {
        return new TeamStatsSidebarRunner(config);
    }
}
