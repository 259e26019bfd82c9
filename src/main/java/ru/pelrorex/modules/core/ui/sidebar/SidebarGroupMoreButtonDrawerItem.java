/*
 * A DrawerItem whose only change is a readable toString.
 */
package ru.pelrorex.modules.core.ui.sidebar;

import androidx.annotation.NonNull;

public class SidebarGroupMoreButtonDrawerItem extends DrawerItem {

    @Override
    @NonNull
    public String toString() {
        return "{ more button }";
    }
}
