/*
 * Opens the tournament teams screen by handing a new fragment to the router; the extras bundle is
 * accepted but never read.
 */
package ru.pelrorex.modules.tour.config;

import android.os.Bundle;

import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.tour.tournament.ui.fragment.TournamentTourTeamsFragment;

public class TourTeamsRunner implements IRunner {
    @Override
    public void run(IRouter router, Bundle extras) {
        router.showFragment(new TournamentTourTeamsFragment());
    }
}
