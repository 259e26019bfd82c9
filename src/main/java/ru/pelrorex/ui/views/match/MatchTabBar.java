/*
 * Horizontal bar that inflates MatchTab children on demand and tracks one selected tab. A click on
 * any tab is passed to the listener as the tab itself. Selection changes only through select, so a
 * click alone does not move the highlight.
 */
package ru.pelrorex.ui.views.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import ru.pelrorex.R;

public class MatchTabBar extends LinearLayout implements View.OnClickListener {
    private TabClickListener listener;
    private MatchTab lastSelectedTab;

    public MatchTabBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchTabBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTabClickListener(TabClickListener listener) {
        this.listener = listener;
    }

    public MatchTab addTab(int tabId, int iconId) {
        // Tabs added without the flag start disabled.
        return addTab(tabId, iconId, false);
    }

    public MatchTab addTab(int tabId, int iconId, boolean enabled) {
        // Inflated with attachToRoot false so the bar's layout params apply; addView then attaches
        // the tab.
        MatchTab tab = (MatchTab) LayoutInflater.from(getContext()).inflate(R.layout.match_tab, this, false);
        tab.setTabId(tabId);
        tab.setIcon(getResources().getDrawable(iconId));
        tab.setEnabled(enabled);
        tab.setOnClickListener(this);
        addView(tab);
        return tab;
    }

    /**
     * Keeps at most one selected tab by clearing the previous one. Selecting the current tab again
     * does nothing.
     */
    public void select(MatchTab tab) {
        if (tab != lastSelectedTab) {
            if (lastSelectedTab != null) {
                lastSelectedTab.setSelected(false);
            }
            tab.setSelected(true);
            lastSelectedTab = tab;
        }
    }

    public MatchTab getSelectedTab() {
        return lastSelectedTab;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onTabClick((MatchTab) v);
        }
    }

    public interface TabClickListener {
        void onTabClick(MatchTab tab);
    }
}
