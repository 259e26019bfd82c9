// Replacement for SwipyRefreshLayout (com.omadahealth.github, not served): pull-to-refresh over its
// content. The pulling and the progress circle are the served androidx SwipeRefreshLayout's, held
// inside (its content views go into it); it is not the layout's superclass, so that only this
// layout's own refresh listener can be set on it. The app pulls from the top only (its layouts
// set no other direction), so every refresh reports SwipyRefreshLayoutDirection.TOP.
package com.omadahealth.github.swipyrefreshlayout.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipyRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    private final SwipeRefreshLayout refresh;

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        refresh = new SwipeRefreshLayout(context);
        super.addView(refresh, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The content goes into the inner SwipeRefreshLayout. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child == refresh) {
            super.addView(child, index, params);
        } else {
            refresh.addView(child, index, params);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refresh.setOnRefreshListener(listener == null ? null : () -> listener.onRefresh(SwipyRefreshLayoutDirection.TOP));
    }

    public void setColorSchemeResources(int... colorResIds) {
        refresh.setColorSchemeResources(colorResIds);
    }

    public boolean isRefreshing() {
        return refresh.isRefreshing();
    }

    public void setRefreshing(boolean refreshing) {
        refresh.setRefreshing(refreshing);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        refresh.setEnabled(enabled);
    }
}
