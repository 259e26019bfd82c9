/*
 * Builds the tournament statistics sidebar runner from the tournament config held since
 * construction.
 */
package ru.pelrorex.modules.match.runners.sidebar.tournament;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public class TournamentStatSidebarRunnerFactory implements ISidebarRunnerFactory {

    private final TournamentEtalonConfig config;

    public TournamentStatSidebarRunnerFactory(TournamentEtalonConfig config) {
        this.config = config;
    }

    @Override
    public IRunner build(SidebarItemConfig item) {
        // The sidebar item is not read. Only the tournament id and tournament tag id go to the
        // runner, with no sport id.
        return new TournamentStatSidebarRunner(config.getTournamentId(), config.getTournamentTagId());
    }
}
