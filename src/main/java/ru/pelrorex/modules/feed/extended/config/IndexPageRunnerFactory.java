/*
 * Returns a new IndexPageRunner on every build call. The sidebar item config is not read, so all
 * configs give the same runner.
 */
package ru.pelrorex.modules.feed.extended.config;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.IRunnerFactory;
import ru.pelrorex.modules.core.config.sidebar.base.SidebarItemConfig;

public class IndexPageRunnerFactory implements IRunnerFactory {

    @Override
    public IRunner build(SidebarItemConfig config) {
        return new IndexPageRunner();
    }

}
