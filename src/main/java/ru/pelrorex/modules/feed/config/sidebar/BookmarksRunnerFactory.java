/*
 * Creates a new BookmarksRunner on every build call. The sidebar item config passed in is ignored,
 * so every sidebar entry gets an identical runner.
 */
package ru.pelrorex.modules.feed.config.sidebar;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.IRunnerFactory;
import ru.pelrorex.modules.core.config.sidebar.base.SidebarItemConfig;

public class BookmarksRunnerFactory implements IRunnerFactory {

    @Override
    public IRunner build(SidebarItemConfig sidebarItemConfig) {
        return new BookmarksRunner();
    }

}
