/*
 * Builds an AppsAdsSidebarAdapter from the stored Context and the given item config on each call.
 * The coroutine scope is not used.
 */
package ru.pelrorex.runners.sidebar;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory;

public class AppsAdsSidebarAdapterFactory implements ISidebarItemAdapterFactory {

    private final Context ctx;

    public AppsAdsSidebarAdapterFactory(final Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public SidebarAdapter build(SidebarItemConfig cfg, CoroutineScope scope) {
        return new AppsAdsSidebarAdapter(ctx, cfg);
    }
}
