package ru.pelrorex.modules.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * A scrollable tab strip whose tabs share the screen's width: a week of tabs fills it.
 */
public class FlexibleTabLayout extends TabLayout {

    private static final int TABS_ON_SCREEN = 7;

    public FlexibleTabLayout(Context context) {
        this(context, null);
    }

    public FlexibleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTabMode(MODE_SCROLLABLE);
    }

    /**
     * Gives each tab its share of the screen's current width (after a rotation or resize).
     */
    public void recalculateTabWidth() {
        int tabWidth = getResources().getDisplayMetrics().widthPixels / Math.max(1, Math.min(getTabCount(), TABS_ON_SCREEN));
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            if (tab != null) {
                tab.view.setMinimumWidth(tabWidth);
            }
        }
        requestLayout();
    }
}
