/*
 * Package-private sidebar runner that, when run, shows a TournamentTableFragment. It uses the
 * teamId and tournamentTagId it was constructed with.
 */
package ru.pelrorex.modules.match.runners.sidebar.tournament;

import android.os.Bundle;

import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.match.ui.fragments.tournament.TournamentTableFragment;

class TournamentTableSidebarRunner implements IRunner {

    public TournamentTableSidebarRunner(long teamId, long tournamentTagId, long sportId) {
        this.teamId = teamId;
        this.tournamentTagId = tournamentTagId;
        this.sportId = sportId;
    }

    private final long teamId;
    private final long tournamentTagId;
    private final long sportId;

    @Override
    public void run(IRouter router, Bundle extras) {
        // The extras bundle is not consulted here, and the third argument passed is the literal
        // true.
        router.showFragment(TournamentTableFragment.newInstance(teamId, tournamentTagId, true));
    }
}
