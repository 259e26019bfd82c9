/*
 * Builds the drawer adapter for a sidebar item whose config names an adapter.
 */
package ru.pelrorex.modules.core.config.sidebar.base;

public interface ISidebarItemAdapterFactory {
    SidebarAdapter build(SidebarItemConfig sidebarItemConfig);
}
