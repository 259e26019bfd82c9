/*
 * Builds a new RightNowRunner on every call; the sidebar item config passed in is not used.
 */
package ru.pelrorex.modules.statuses.config.sidebar;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.IRunnerFactory;
import ru.pelrorex.modules.core.config.sidebar.base.SidebarItemConfig;

/**
 * Фабрика раннеров статусов
 */
public class RightNowRunnerFactory implements IRunnerFactory {
	@Override
	public IRunner build(SidebarItemConfig sidebarItemConfig) {
		return new RightNowRunner();
	}
}
