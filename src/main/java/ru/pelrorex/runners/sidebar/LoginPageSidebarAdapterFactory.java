/*
 * Creates the sidebar adapter for the login page entry. The auth manager and router given at
 * construction are passed into a new LoginPageSidebarAdapter together with each item's config.
 */
package ru.pelrorex.runners.sidebar;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory;

public class LoginPageSidebarAdapterFactory implements ISidebarItemAdapterFactory {
    private AuthManager authManager;
    private IRouter router;

    public LoginPageSidebarAdapterFactory(AuthManager authManager, IRouter router) {
        this.authManager = authManager;
        this.router = router;
    }

    @Override
    public SidebarAdapter build(SidebarItemConfig config, CoroutineScope scope) {
        return new LoginPageSidebarAdapter(router, authManager, config);
    }
}
