/*
 * Opens the team transfers screen: the runner keeps a team tag id and a category id fixed at
 * construction, and when run asks the router to show a TeamTransfersFragment built from those two
 * values.
 */
package ru.pelrorex.modules.match.runners.sidebar.team;

import android.os.Bundle;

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
    public void run(IRouter router, Bundle params) {
        router.showFragment(TeamTransfersFragment.newInstance(teamTagId, categoryId));
    }
}
