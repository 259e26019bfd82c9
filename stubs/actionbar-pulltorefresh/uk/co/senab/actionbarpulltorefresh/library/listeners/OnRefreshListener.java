// Replacement for ActionBar-PullToRefresh's OnRefreshListener (not served): told when the user
// pulled a view to refresh it.
package uk.co.senab.actionbarpulltorefresh.library.listeners;

import android.view.View;

public interface OnRefreshListener {
    void onRefreshStarted(View view);
}
