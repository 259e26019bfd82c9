/*
 * Holds a team tag id and a category id and, when run, asks the given router to show a team
 * line-up fragment built from those two values.
 */
package ru.pelrorex.modules.match.runners.sidebar;

import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.match.ui.fragments.team.TeamLineUpFragment;

public class TeamLineUpSidebarRunner implements IRunner {

    private final long teamTagId;
    private final long categoryId;

    public TeamLineUpSidebarRunner(long teamTagId, long categoryId) {
        this.teamTagId = teamTagId;
        this.categoryId = categoryId;
    }

    @Override
    public void run(IRouter router) {
        router.showFragment(TeamLineUpFragment.newInstance(teamTagId, categoryId));
    }
}
