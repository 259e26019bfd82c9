/*
 * Stands in as an adapter factory that never builds an adapter and always returns null.
 */
package ru.pelrorex.modules.core.config.sidebar.base;

public class EmptySidebarItemAdapterFactory implements ISidebarItemAdapterFactory {
    @Override
    public SidebarAdapter build(SidebarItemConfig sidebarItemConfig) {
        return null;
    }
}
