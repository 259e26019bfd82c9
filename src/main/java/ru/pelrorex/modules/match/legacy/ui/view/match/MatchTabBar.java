/*
 * Horizontal bar of MatchTab views that are inflated and appended one by one, each tagged with an
 * id and an icon. Taps on any tab go to a single TabClickListener, but a tap does not change the
 * selection by itself. The listener or another caller must call select, which records both the
 * current and the previous selection. Tabs can be found again by id among the children.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import ru.pelrorex.modules.core.util.MatchTabId;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.MatchTab;

public class MatchTabBar extends LinearLayout implements View.OnClickListener {
    /**
     * Currently selected tab, null until the first select call.
     */
    private MatchTab lastSelectedTab;
    private MatchTab prevSelectedTab;
    private TabClickListener listener;

    public MatchTabBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchTabBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTabClickListener(TabClickListener listener) {
        this.listener = listener;
    }

    /**
     * The tab is inflated with this bar as parent so its layout params fit, but it is attached
     * only by the later addView, which appends it at the end. The bar registers itself as click
     * listener, so onClick only sees tabs added here.
     */
    public MatchTab addTab(MatchTabId tabId, int iconResId, boolean active) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        MatchTab tab = (MatchTab) inflater.inflate(R.layout.tab_match, this, false);
        tab.setTabId(tabId);
        tab.setIcon(getResources().getDrawable(iconResId));
        tab.setEnabled(active);
        tab.setOnClickListener(this);
        addView(tab);
        return tab;
    }

    /**
     * Tabs added through this overload start disabled.
     */
    public MatchTab addTab(MatchTabId tabId, int iconResId) {
        return addTab(tabId, iconResId, false);
    }

    public void select(MatchTab tab) {
        // Selecting the current tab again changes nothing, so the previous tab is not overwritten
        // with the current one.
        if (tab != lastSelectedTab) {
            if (lastSelectedTab != null) {
                lastSelectedTab.setSelected(false);
            }
            tab.setSelected(true);
            prevSelectedTab = lastSelectedTab;
            lastSelectedTab = tab;
        }
    }

    public MatchTab getSelectedTab() {
        return lastSelectedTab;
    }

    /**
     * The tab that was selected before the current one, or null before the second selection.
     */
    public MatchTab getPrevSelectedTab() {
        return prevSelectedTab;
    }

    /**
     * The added tab with this id, or null when no such tab was added.
     */
    public MatchTab getTabById(MatchTabId tabId) {
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            // Ids are compared by reference and the first matching child in order wins, so when
            // ids repeat a later tab is never returned.
            if (child instanceof MatchTab && ((MatchTab) child).getTabId() == tabId) {
                return (MatchTab) child;
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onTabClick((MatchTab) v);
        }
    }

    public static interface TabClickListener {
        public void onTabClick(MatchTab view);
    }
}
