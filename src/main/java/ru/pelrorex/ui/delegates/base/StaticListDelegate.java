/*
 * Drives a single-list screen by binding a RecyclerView to a BaseItemAdapter and switching between
 * the list, the progress view and the zero-data view as loading starts, finishes or fails. The
 * host calls onCreateView, then prepareToLoading before a request, then finishLoading or
 * handleError with the outcome. onRefresh is the host's hook to start a request, fired from
 * swipe-to-refresh and from the zero-data action. Items delivered before the view exists stay in
 * the adapter and are shown when onViewCreated finds it non-empty.
 */
package ru.pelrorex.ui.delegates.base;

import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.preference.R;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import ru.pelrorex.manager.content.Error1;
import ru.pelrorex.ui.adapter.base.BaseItemAdapter;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.util.Logger;
import ru.pelrorex.ui.util.ViewUtils;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.ProgressView;
import ru.pelrorex.ui.views.ZeroDataView;
import ru.pelrorex.util.ConnectivityUtils;
import ru.pelrorex.util.callbacks.ICallback;

/**
 * Generic delegate with {@link BaseItemAdapter}.
 */
public class StaticListDelegate<T extends Item> extends FragmentDelegate {

    private RecyclerView list;
    private BaseItemAdapter<T> adapter;
    private LinearLayoutManager lm;
    private ZeroDataView zeroData;
    private ProgressView progress;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Scroll state stored by the last finishLoading call and reapplied by finishFirstLoading; it
     * is null when no state was passed.
     */
    private Parcelable layoutManagerState;

    /**
     * Set once onViewCreated has looked up the views; finishLoading touches the views only while
     * it is true.
     */
    private boolean viewAttahced;

    private ICallback<Void> onRefresh;
    private ICallback<T> onItemPress;

    public StaticListDelegate(BaseItemAdapter<T> adapter,
                              ICallback<Void> onRefresh,
                              ICallback<T> onItemPress) {
        this.adapter = adapter;
        this.onRefresh = onRefresh;
        this.onItemPress = onItemPress;
    }

    @Override
    public void onViewCreated(final View contentView) {
        list = Views.find(contentView, R.id.list);
        progress = Views.find(contentView, 2131427525);
        zeroData = Views.find(contentView, 2131427494);
        swipeRefresh = Views.find(contentView, 2131427645);

        // The click handler is installed only when an item callback was given, and a null item at
        // the clicked position is ignored.
        if (onItemPress != null) {
            adapter.setOnItemClickListener((view, position, args) -> {
                @SuppressWarnings("unchecked")
                T item = (T) adapter.getItem(position);
                if (item != null) {
                    onItemPress.handle(item);
                }
            });
        }

        // The layout manager is kept in lm so scroll state can be restored into it later.
        list.setLayoutManager(lm = new LinearLayoutManager(act));
        list.setAdapter(adapter);

        if (swipeRefresh != null) {
            // A pull without a connection stops the spinner and shows a snack instead of calling
            // onRefresh; otherwise the views switch to loading and the host is asked to reload.
            swipeRefresh.setOnRefreshListener(() -> {
                if (ConnectivityUtils.notConnected(act)) {
                    showNoConnectionSnack();
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }
                } else {
                    prepareToLoading();
                    onRefresh.handle(null);
                }
            });
        }

        if (zeroData != null) {
            // This default zero-data action reloads without a connectivity check; showZeroData
            // later replaces it with one that checks.
            zeroData.setCallback((ICallback<Void>) aVoid -> onRefresh.handle(null));
        }

        setSnackView(list);
        viewAttahced = true;

        // Items already in the adapter, such as those from a finishLoading call made before the
        // view existed, are shown at once instead of the progress view.
        if (adapter.getItemCount() > 0) {
            finishFirstLoading();
        } else {
            prepareToFirstLoading();
        }
    }

    public void prepareToFirstLoading() {
        ViewUtils.showHide(progress, list, zeroData);
    }

    public void finishFirstLoading() {
        checkAndStopRefresh();
        // Reapplies the state saved by the last finishLoading so the list returns to its earlier
        // scroll position.
        lm.onRestoreInstanceState(layoutManagerState);
        ViewUtils.showHide(list, progress, zeroData);
    }

    public void prepareToLoading() {
        // When the user started this load by pulling, the swipe spinner serves as the indicator;
        // otherwise the progress view is brought up.
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            ViewUtils.show(swipeRefresh);
        } else {
            ViewUtils.showHide(progress, list, zeroData);
        }
        // Pull-to-refresh stays disabled until finishLoading or handleError, so a second pull
        // cannot start an overlapping load.
        if (swipeRefresh != null) {
            swipeRefresh.setEnabled(false);
        }
    }

    public void finishLoading(List<T> items) {
        finishLoading(items, null);
    }

    /**
     * Items always go to the adapter, even with no view attached. The state is stored for
     * finishFirstLoading and is applied now only when the view exists.
     */
    public void finishLoading(List<T> items, Parcelable layoutManagerState) {
        adapter.setItems(items);
        this.layoutManagerState = layoutManagerState;

        if (swipeRefresh != null) {
            swipeRefresh.setEnabled(true);
        }

        if (viewAttahced) {
            checkAndStopRefresh();
            restoreLayoutManagerState(layoutManagerState);
            ViewUtils.showHide(list, progress, zeroData);
        }
    }

    public void checkAndStopRefresh() {
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    public void restoreLayoutManagerState(Parcelable state) {
        if (lm != null) {
            lm.onRestoreInstanceState(state);
        }
    }

    public void handleError(Error1 error) {
        Logger.error(this, "Caught error " + error);
        // Without a zero-data view the error is only logged, and the refresh controls are reset so
        // the user can pull again.
        if (zeroData == null) {
            Logger.debug(this, "Can't show error to user due to absent zero data view.");
            checkAndStopRefresh();
            if (swipeRefresh != null) {
                swipeRefresh.setEnabled(true);
            }
            return;
        }

        // A failure during a pull-to-refresh keeps the list and reports through a snack. A failure
        // during a progress-view load replaces the list with the zero-data message.
        boolean showSnack = swipeRefresh != null && swipeRefresh.isRefreshing();
        int snackMsg = swipeRefresh != null && swipeRefresh.isRefreshing()
                ? 2131165647
                : 2131165638;

        switch (error) {
            case NO_CONNECTION:
                if (showSnack) {
                    ViewUtils.showHide(list, progress, zeroData);
                    showSnack(snackMsg);
                } else {
                    String msg = act.getString(2131165642);
                    showZeroData(msg);
                }
                break;
            case UNKNOWN:
                if (showSnack) {
                    ViewUtils.showHide(list, progress, zeroData);
                    showSnack(snackMsg);
                } else {
                    String msg = act.getString(2131165652);
                    showZeroData(msg);
                }
                break;
            // Other error values only reach the refresh reset below, and the visible views stay as
            // they were.
            default:
                break;
        }

        checkAndStopRefresh();
        // Pull-to-refresh is re-enabled only on the snack path; after showZeroData it stays
        // disabled, as displayZeroData left it.
        if (showSnack) {
            swipeRefresh.setEnabled(true);
        }
    }

    /**
     * The message is a fixed heading, a line break, then subTitle. The new callback reloads only
     * when connected, so tapping the action offline does nothing.
     */
    public void showZeroData(String subTitle) {
        String msg = act.getString(2131165651)
                .concat("\n")
                .concat(subTitle);
        zeroData.setMessage(msg);
        zeroData.setAction(2131165275);
        zeroData.setCallback(new ICallback<Void>() {
            @Override
            public void handle(Void aVoid) {
                if (!ConnectivityUtils.notConnected(act)) {
                    onRefresh.handle(null);
                }
            }
        });
        displayZeroData();
    }

    /**
     * Pull-to-refresh is disabled while the error view is up, leaving its action button as the
     * retry route.
     */
    private void displayZeroData() {
        if (swipeRefresh != null) {
            swipeRefresh.setEnabled(false);
        }
        ViewUtils.showHide(zeroData, list, progress);
    }

    @Override
    public void showNoConnectionSnack() {
        showSnack(2131165642);
    }

    /**
     * Only view references are dropped; the adapter, callbacks and saved layout state are kept for
     * the next onViewCreated.
     */
    @Override
    public void onViewDestroyed() {
        lm = null;
        list = null;
        progress = null;
        zeroData = null;
        swipeRefresh = null;
    }
}
