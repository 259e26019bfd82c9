// Replacement for ActionBar-PullToRefresh's PullToRefreshLayout (not served): the layout around a
// pullable view. Built on the served androidx SwipeRefreshLayout, which does the pulling and shows
// the progress (the original showed it in the action bar); ActionBarPullToRefresh sets it up.
package uk.co.senab.actionbarpulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class PullToRefreshLayout extends SwipeRefreshLayout {

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setup(final uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener listener, final View pulledView) {
        setOnRefreshListener(listener == null ? null : () -> listener.onRefreshStarted(pulledView != null ? pulledView : this));
    }

    /** Ends the refresh that a pull started. */
    public void setRefreshComplete() {
        setRefreshing(false);
    }
}
