package ru.pelrorex.modules.feed.extended.config.sidebar;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.app.SportEtalonConfig;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

/**
 * Sidebar factory for the sport index page; each runner it builds reads the sport id from the
 * config.
 */
public class EtalonSportIndexPageSidebarRunnerFactory implements ISidebarRunnerFactory {

    private final SportEtalonConfig config;

    public EtalonSportIndexPageSidebarRunnerFactory(SportEtalonConfig config) {
        this.config = config;
    }

    @Override
    public IRunner build(SidebarItemConfig sidebarItem) {
        // The sidebar item is ignored; each call returns a fresh runner.
        return new EtalonSportIndexPageRunner(config);
    }
}
