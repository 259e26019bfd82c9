/*
 * Immutable description of one sidebar entry: an id, int name and icon values, and whether the
 * entry can be selected.
 */
package ru.pelrorex.modules.core.sidebar;

public class SidebarElement {
    public final int id;
    public final int name;
    public final int icon;
    public final boolean selectable;

    public SidebarElement(int id, int name, int icon, boolean selectable) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.selectable = selectable;
    }
}
