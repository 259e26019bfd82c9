/*
 * Maps a sidebar item to its runner: the item's config is ignored and every build call returns a
 * new StatisticsRunner.
 */
package ru.pelrorex.modules.match.legacy.config.sidebar;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public class StatisticsSidebarRunnerFactory implements ISidebarRunnerFactory {
	@Override
	public IRunner build(SidebarItemConfig sidebarItemConfig) {
		return new StatisticsRunner();
	}
}
