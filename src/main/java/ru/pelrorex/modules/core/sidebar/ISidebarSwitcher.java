package ru.pelrorex.modules.core.sidebar;

/**
 * Opens a sidebar item by the name of its runner or adapter (e.g. "match_center").
 */
public interface ISidebarSwitcher {
    void switchByName(String name);
}
