/*
 * Produces team matches runners from ids given once at construction instead of reading them from a
 * config, so every build returns a runner for the same team.
 */
package ru.pelrorex.modules.match.runners.sidebar;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public class TeamMatchesSidebarRunnerFactory implements ISidebarRunnerFactory {

    private final long teamTagId;
    private final long teamCategoryId;

    public TeamMatchesSidebarRunnerFactory(long teamTagId, long teamCategoryId) {
        this.teamTagId = teamTagId;
        this.teamCategoryId = teamCategoryId;
    }

    /**
     * The sidebar item config is not consulted here.
     */
    public IRunner build(SidebarItemConfig sidebarItemConfig) {
        return new TeamMatchesSidebarRunner(teamTagId, teamCategoryId);
    }
}
