/*
 * Keeps a team tag id and a team category id and, each time it is run, has the router show a new
 * team stats fragment for them.
 */
package ru.pelrorex.modules.match.runners.sidebar;

import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.match.ui.fragments.team.TeamStatsFragment;

public class TeamStatsSidebarRunner implements IRunner {

    private final long teamTagId;
    private final long teamCategoryId;

    public TeamStatsSidebarRunner(long teamTagId, long teamCategoryId) {
        this.teamTagId = teamTagId;
        this.teamCategoryId = teamCategoryId;
    }

    @Override
    public void run(IRouter router) {
        router.showFragment(TeamStatsFragment.newInstance(teamTagId, teamCategoryId));
    }
}
