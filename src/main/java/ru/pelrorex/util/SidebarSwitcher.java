/*
 * Forwards sidebar item switches to the MainActivity.ContentSwitcher passed to subscribe, which is
 * held until unsubscribe clears it; callers can use isSubscribed to check before calling
 * switchItem.
 */
package ru.pelrorex.util;

import ru.pelrorex.modules.core.sidebar.ISidebarSwitcher;
import ru.pelrorex.ui.activities.MainActivity;

public class SidebarSwitcher implements ISidebarSwitcher {

    private MainActivity.ContentSwitcher contentSwitcher;

    public void subscribe(MainActivity.ContentSwitcher contentSwitcher) {
        this.contentSwitcher = contentSwitcher;
    }

    @Override
    public void switchItem(int itemId) {
        contentSwitcher.show(itemId);
    }

    public void unsubscribe() {
        contentSwitcher = null;
    }

    @Override
    public boolean isSubscribed() {
        return contentSwitcher != null;
    }
}
