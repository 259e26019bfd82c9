/*
 * Sidebar runner that opens the team line-up screen. It keeps the three ids given to its
 * constructor and, when run, asks the router to show a TeamLineUpFragment built from them.
 */
package ru.pelrorex.modules.match.runners.sidebar.team;

import android.os.Bundle;

import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.match.ui.fragments.team.TeamLineUpFragment;

public class TeamLineUpSidebarRunner implements IRunner {

    public TeamLineUpSidebarRunner(long teamId, long teamTagId, long categoryId) {
        this.teamId = teamId;
        this.teamTagId = teamTagId;
        this.categoryId = categoryId;
    }

    private final long teamId;
    private final long teamTagId;
    private final long categoryId;

    @Override
    public void run(IRouter router, Bundle extras) {
        // The extras bundle is not read, so only the constructor ids and the literal true flag
        // reach the fragment.
        router.showFragment(TeamLineUpFragment.newInstance(teamId, teamTagId, categoryId, true));
    }
}
