package ru.pelrorex.modules.core.sidebar;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the sidebar of the main screen while it lives, so that screens inside it can switch to
 * another sidebar item.
 */
@Singleton
public class SidebarSwitcherHolder {

    private ISidebarSwitcher sidebarSwitcher;

    @Inject
    public SidebarSwitcherHolder() {
    }

    public void init(ISidebarSwitcher sidebarSwitcher) {
        this.sidebarSwitcher = sidebarSwitcher;
    }

    public boolean isInit() {
        return sidebarSwitcher != null;
    }

    /**
     * Throws when the main screen has no sidebar now; callers check {@link #isInit()} first.
     */
    public ISidebarSwitcher get() {
        if (sidebarSwitcher == null) {
            throw new IllegalStateException("Sidebar is not initialized");
        }
        return sidebarSwitcher;
    }

    public void release() {
        sidebarSwitcher = null;
    }
}
