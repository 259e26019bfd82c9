/*
 * Supplies a sidebar item adapter factory that builds nothing: every call to build returns null,
 * whatever config and coroutine scope it receives.
 */
package ru.pelrorex.modules.core.runners.sidebar.base;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;

public class EmptySidebarItemAdapterFactory implements ISidebarItemAdapterFactory {

    @Override
    public SidebarAdapter build(SidebarItemConfig config, CoroutineScope coroutine) {
        return null;
    }
}
