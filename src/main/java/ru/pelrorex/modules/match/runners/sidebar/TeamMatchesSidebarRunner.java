/*
 * Stores a team tag id and a team category id fixed at construction and, on each run, hands the
 * router a new team matches fragment built from them.
 */
package ru.pelrorex.modules.match.runners.sidebar;

import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.match.ui.fragments.TeamMatchesFragment;

public class TeamMatchesSidebarRunner implements IRunner {

    private final long teamTagId;
    private final long teamCategoryId;

    public TeamMatchesSidebarRunner(long teamTagId, long teamCategoryId) {
        this.teamTagId = teamTagId;
        this.teamCategoryId = teamCategoryId;
    }

    @Override
    public void run(IRouter router) {
        router.showFragment(TeamMatchesFragment.newInstance(teamTagId, teamCategoryId));
    }
}
