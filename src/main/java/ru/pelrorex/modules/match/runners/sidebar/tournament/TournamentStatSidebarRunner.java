/*
 * Sidebar runner that, when run, shows a TournamentStatFragment for the tournament id and tag id
 * it was constructed with.
 */
package ru.pelrorex.modules.match.runners.sidebar.tournament;

import android.os.Bundle;

import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.match.ui.fragments.tournament.TournamentStatFragment;

/**
 * The class is package-private, so only code in this package can create it, even though its
 * constructor is public.
 */
class TournamentStatSidebarRunner implements IRunner {

    public TournamentStatSidebarRunner(long tournamentId, long tournamentTagId) {
        this.tournamentId = tournamentId;
        this.tournamentTagId = tournamentTagId;
    }

    private final long tournamentId;
    private final long tournamentTagId;

    @Override
    public void run(IRouter router, Bundle extras) {
        // The extras bundle is ignored; the fragment gets just the two stored ids plus the literal
        // true flag.
        router.showFragment(TournamentStatFragment.newInstance(tournamentId, tournamentTagId, true));
    }
}
