package ru.pelrorex.modules.feed.extended.config.sidebar;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.app.SportEtalonConfig;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

/**
 * Sidebar factory for the sport index page; the sport id is read once from the config, so every
 * runner it builds targets that same sport.
 */
public class EtalonSportIndexPageSidebarRunnerFactory implements ISidebarRunnerFactory {

    private final long sportId;

    public EtalonSportIndexPageSidebarRunnerFactory(SportEtalonConfig config) {
        this.sportId = config.getSportId();
    }

    @Override
    public IRunner build(SidebarItemConfig sidebarItem) {
        // The sidebar item is ignored; each call returns a fresh runner.
        return new EtalonSportIndexPageRunner(sportId);
    }
}
