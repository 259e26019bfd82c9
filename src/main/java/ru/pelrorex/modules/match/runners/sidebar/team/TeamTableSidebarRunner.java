/*
 * Sidebar runner that opens a team's table screen. It picks between a hockey-specific fragment and
 * the general one according to the team's category id.
 */
package ru.pelrorex.modules.match.runners.sidebar.team;

import android.os.Bundle;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.match.ui.fragments.team.TeamTableFragment;
import ru.pelrorex.modules.match.ui.fragments.team.TeamTableHockeyFragment;

public class TeamTableSidebarRunner implements IRunner {
    private final long teamId;
    private final long teamTagId;
    private final long teamCategoryId;
    private final long teamTableSeasonId;

    public TeamTableSidebarRunner(long teamId, long teamTagId, long teamCategoryId, long teamTableSeasonId) {
        this.teamId = teamId;
        this.teamTagId = teamTagId;
        this.teamCategoryId = teamCategoryId;
        this.teamTableSeasonId = teamTableSeasonId;
    }

    @Override
    public void run(IRouter router, Bundle extras) {
        // For a category that Categories.isHockey accepts, TeamTableHockeyFragment is shown and
        // teamTableSeasonId is not passed on. Any other category opens TeamTableFragment, which
        // also receives the season id. extras is ignored on both paths.
        if (Categories.isHockey(teamCategoryId)) {
            router.showFragment(TeamTableHockeyFragment.newInstance(teamId, teamTagId, teamCategoryId, true));
        } else {
            router.showFragment(TeamTableFragment.newInstance(teamId, teamTagId, teamCategoryId, teamTableSeasonId, true));
        }
    }
}
