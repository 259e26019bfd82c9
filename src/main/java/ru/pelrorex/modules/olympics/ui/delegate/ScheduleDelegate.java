/*
 * Switches a schedule screen between a loading indicator, the content with an all-events and a
 * medal-events tab, and an error view with a retry action, plus pull-to-refresh. The owner calls
 * prepareToLoading before a load, then finishLoading or handleError when it ends.
 * ScheduleTabCallback.showTab draws the chosen tab, and both swiping and retry request data
 * through onRefresh. The loaded flags outlive the views that onViewDestroyed clears.
 */
package ru.pelrorex.modules.olympics.ui.delegate;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import java.io.IOException;

import retrofit2.HttpException;

import ru.pelrorex.modules.core.ui.delegates.base.FragmentDelegate;
import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;
import ru.pelrorex.modules.olympics.R;
import ru.pelrorex.modules.utils.ConnectivityUtils;
import ru.pelrorex.modules.utils.callbacks.ACallback;
import ru.pelrorex.modules.utils.exceptions.NetworkException;
import ru.pelrorex.modules.utils.ui.ViewUtils;

import timber.log.Timber;

public class ScheduleDelegate extends FragmentDelegate {

    private ProgressView progress;
    private ZeroDataView zeroData;
    private FrameLayout scheduleContainer;
    private SwipeRefreshLayout swipeRefresh;
    private TabLayout tabs;

    /**
     * Decides whether the tab bar is shown once loading finishes. Without medal items, the tabs
     * keep the visibility the loading state gave them.
     */
    private boolean hasMedalItems;
    /**
     * Set by the first finishLoading and never reset, so a recreated view skips the progress
     * state.
     */
    private boolean itemsLoaded;
    private ScheduleTabCallback callback;
    private ACallback onRefresh;

    public ScheduleDelegate(ScheduleTabCallback callback, ACallback onRefresh) {
        this.callback = callback;
        this.onRefresh = onRefresh;
    }

    public interface ScheduleTabCallback {

        void showTab(FrameLayout container, int tabPosition);
    }

    @Override
    protected void onViewCreated(View container, @Nullable Bundle savedInstanceState) {
        scheduleContainer = (FrameLayout) container.findViewById(R.id.schedule_container);
        setSnackView(scheduleContainer);

        tabs = (TabLayout) container.findViewById(R.id.tabs);
        tabs.addTab(tabs.newTab().setText(R.string.all_events));
        tabs.addTab(tabs.newTab().setText(R.string.medal_events));
        // This tab is selected before the listener is attached, so the selection does not reach
        // showTab. The first draw comes from displayLoaded.
        TabLayout.Tab allEventTab = tabs.getTabAt(0);
        allEventTab.select();

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // Positions follow the order the tabs were added: 0 is all events and 1 is medal
                // events.
                callback.showTab(scheduleContainer, tab.getPosition());
            }

            @Override public void onTabUnselected(final TabLayout.Tab tab) {}
            @Override public void onTabReselected(final TabLayout.Tab tab) {}
        });

        progress = (ProgressView) container.findViewById(R.id.progress);
        zeroData = (ZeroDataView) container.findViewById(R.id.zeroData);
        swipeRefresh = (SwipeRefreshLayout) container.findViewById(R.id.swipeRefresh);
        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(() -> {
                // When offline, the refresh is abandoned: a snack is shown, the spinner is stopped
                // and onRefresh is not called.
                if (ConnectivityUtils.notConnected(act)) {
                    showNoConnectionSnack();
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }
                    return;
                }
                onRefresh.handle();
            });
        }

        if (itemsLoaded) {
            displayLoaded();
        } else {
            if (swipeRefresh != null) {
                // Pull-to-refresh stays off until the first load ends, when checkAndStopRefresh
                // turns it back on.
                swipeRefresh.setEnabled(false);
            }
            ViewUtils.showHide(progress, tabs, scheduleContainer, zeroData);
        }
    }

    public void finishLoading(boolean hasMedalItems) {
        checkAndStopRefresh();
        itemsLoaded = true;
        this.hasMedalItems = hasMedalItems;
        // A null tab bar means the view is gone, and the stored flags are then shown by the next
        // onViewCreated.
        if (tabs != null) {
            displayLoaded();
        }
    }

    private void displayLoaded() {
        if (hasMedalItems) {
            ViewUtils.show(tabs);
        }
        ViewUtils.showHide(scheduleContainer, progress, zeroData);
        // Redraws whichever tab is currently selected, so a reload keeps the user's tab choice.
        callback.showTab(scheduleContainer, tabs.getSelectedTabPosition());
    }

    private boolean isRefreshing() {
        return swipeRefresh != null && swipeRefresh.isRefreshing();
    }

    public void checkAndStopRefresh() {
        if (swipeRefresh != null) {
            swipeRefresh.setEnabled(true);
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    public TabLayout getTabs() {
        return tabs;
    }

    public void handleError(Throwable e) {
        handleError(e, false);
    }

    public void handleError(Throwable throwable, boolean silent) {
        throwable.printStackTrace();
        if (zeroData == null) {
            Timber.d("Can't show error to user due to absent zero data view.");
            return;
        }

        // A failed refresh or a silent failure keeps the content and reports through a snack.
        // isRefreshing is read before the spinner is stopped, so a refresh gets error_refresh and
        // a silent failure outside a refresh gets error_load_more.
        if (isRefreshing() || silent) {
            ViewUtils.showHide(scheduleContainer, progress, zeroData);
            longSnack(isRefreshing() ? ru.pelrorex.modules.core.R.string.error_refresh
                    : ru.pelrorex.modules.core.R.string.error_load_more);
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(false);
            }
        } else {
            int msg = ru.pelrorex.modules.core.R.string.error_something_went_wrong;
            int details = ru.pelrorex.modules.core.R.string.error_try_later;
            int action = ru.pelrorex.modules.core.R.string.action_retry;

            // Network failures keep the same headline but swap the details to no connection and
            // the action to refresh.
            if (throwable instanceof IOException || throwable instanceof HttpException ||
                    throwable instanceof NetworkException) {
                msg = ru.pelrorex.modules.core.R.string.error_something_went_wrong;
                details = ru.pelrorex.modules.core.R.string.error_no_connection;
                action = ru.pelrorex.modules.core.R.string.action_refresh;
            }

            showZeroData(msg != 0 ? act.getString(msg) : null,
                    details != 0 ? act.getString(details) : null,
                    action != 0 ? act.getString(action) : null);
        }
    }

    private void showZeroData(String message, String details, String action) {
        // Message and details give message, newline, details. Details alone become the message,
        // neither gives an empty message, and a message alone is used as it is.
        if (message != null && details != null) {
            message = message.concat("\n").concat(details);
        } else if (message == null && details != null) {
            message = details;
        } else if (message == null) {
            message = "";
        }
        zeroData.setMessage(message);
        if (action != null) {
            zeroData.setAction(action);
        } else {
            zeroData.clearAction();
        }
        zeroData.setCallback(() -> {
            // While offline, retry does nothing and the error view stays. Otherwise it enters the
            // loading state, asks for data and hides the error view.
            if (ConnectivityUtils.notConnected(act)) {
                return;
            }
            prepareToLoading();
            onRefresh.handle();
            ViewUtils.hide(zeroData);
        });
        displayZeroData();
    }

    public void prepareToLoading() {
        // During a pull-to-refresh the content stays and the refresh layout is made visible.
        // Otherwise the progress view takes over and swiping is turned off.
        if (isRefreshing()) {
            ViewUtils.show(swipeRefresh);
        } else {
            ViewUtils.showHide(progress, scheduleContainer, zeroData);
            if (swipeRefresh != null) {
                swipeRefresh.setEnabled(false);
            }
        }
    }

    private void displayZeroData() {
        if (swipeRefresh != null) {
            // Swiping is disabled on the error view, so only its retry action restarts loading.
            swipeRefresh.setEnabled(false);
        }
        ViewUtils.showHide(zeroData, tabs, progress);
    }

    @Override
    public void onViewDestroyed() {
        tabs = null;
        progress = null;
        zeroData = null;
        swipeRefresh = null;
        scheduleContainer = null;
    }
}
