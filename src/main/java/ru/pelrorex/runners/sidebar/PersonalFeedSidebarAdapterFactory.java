/*
 * Creates a new PersonalFeedSidebarAdapter for each sidebar item config, passing on the
 * AuthManager and router held by this factory. The coroutine scope is not used. Each adapter it
 * builds makes its own auth-state subscription.
 */
package ru.pelrorex.runners.sidebar;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory;

public class PersonalFeedSidebarAdapterFactory implements ISidebarItemAdapterFactory {

    private AuthManager authManager;
    private IRouter router;

    public PersonalFeedSidebarAdapterFactory(AuthManager authManager, IRouter router) {
        this.authManager = authManager;
        this.router = router;
    }

    @Override
    public SidebarAdapter build(SidebarItemConfig cfg, CoroutineScope scope) {
        // The router comes first here, before the auth manager, to match the adapter constructor's
        // order.
        return new PersonalFeedSidebarAdapter(router, authManager, cfg);
    }
}
