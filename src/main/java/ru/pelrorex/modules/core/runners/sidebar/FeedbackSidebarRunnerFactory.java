/*
 * Sidebar factory that ignores the item config and returns a fresh FeedbackRunner from each build
 * call, so no runner instance is shared.
 */
package ru.pelrorex.modules.core.runners.sidebar;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public class FeedbackSidebarRunnerFactory implements ISidebarRunnerFactory {

    @Override
    public IRunner build(SidebarItemConfig item) {
        return new FeedbackRunner();
    }
}
