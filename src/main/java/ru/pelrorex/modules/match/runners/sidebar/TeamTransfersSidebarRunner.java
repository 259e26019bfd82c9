/*
 * Holds a team tag id and a category id and, when run, passes the router a new team transfers
 * fragment created from those two values.
 */
package ru.pelrorex.modules.match.runners.sidebar;

import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.match.ui.fragments.TeamTransfersFragment;

public class TeamTransfersSidebarRunner implements IRunner {

    private final long teamTagId;
    private final long categoryId;

    public TeamTransfersSidebarRunner(long teamTagId, long categoryId) {
        this.teamTagId = teamTagId;
        this.categoryId = categoryId;
    }

    @Override
    public void run(IRouter router) {
        router.showFragment(TeamTransfersFragment.newInstance(teamTagId, categoryId));
    }
}
