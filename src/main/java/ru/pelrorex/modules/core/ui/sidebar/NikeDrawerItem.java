/*
 * DrawerItem variant whose toString returns a fixed project label.
 */
package ru.pelrorex.modules.core.ui.sidebar;

public class NikeDrawerItem extends DrawerItem {
    @Override
    public String toString() {
        return "{ nike project }";
    }
}
