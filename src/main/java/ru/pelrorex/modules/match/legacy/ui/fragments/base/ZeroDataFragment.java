/*
 * Manages the loading, empty and error states of a list screen: a progress view, two ViewStub
 * placeholders inflated on first use, and an optional swipe-to-refresh layout. Subclasses report
 * results through handleEvent, onError or updateZeroView. Either placeholder's retry shows
 * progress, hides the error and calls reload. When the view is destroyed, onDestroyView records
 * which placeholder was visible and onViewCreated restores it on the new view.
 * setHasSwipeToRefresh takes effect only before onViewCreated, while the other two flags are read
 * on each show.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.ui.fragments.BaseFragment;
import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.db.FactManager;
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent;
import ru.pelrorex.modules.match.legacy.ui.view.StubView;
import ru.pelrorex.modules.match.legacy.ui.view.ZeroView;
import ru.pelrorex.modules.utils.ui.Views;

@Deprecated
public abstract class ZeroDataFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Supplies the random fact shown in a ZeroView placeholder; filled by inject.
     */
    @Inject protected FactManager factManager;

    private ProgressView progress;
    private StubView zeroView;
    private StubView errorView;
    private SwipeRefreshLayout swipeRefresh;

    private boolean hasErrorView = true;
    private boolean hasZeroView = true;
    private boolean hasSwipeToRefresh = true;

    /**
     * Kept in the fragment so each recreated progress view gets it again in onViewCreated.
     */
    private long progressStyle;
    /**
     * Visibility snapshots taken in onDestroyView and replayed in onViewCreated.
     */
    private boolean showErrorView;
    private boolean showZeroView;

    /**
     * Shared retry action of both placeholders; progress is shown before reload so the new request
     * starts with the spinner visible.
     */
    private final StubView.Callback stubCallback = () -> {
        showProgress();
        hideErrorView();
        reload();
    };

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progress = (ProgressView) view.findViewById(R.id.progress);
        progress.setStyle(progressStyle);
        initSwipeRefreshLayout(view);

        // The zero view wins over the error view; the references were nulled, so the new view's
        // stub is inflated again.
        if (showZeroView) {
            updateZeroView(false);
        } else if (showErrorView) {
            showErrorView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (zeroView != null) {
            // Snapshot visibility before dropping the reference to the old view's placeholder.
            showZeroView = zeroView.getVisibility() == View.VISIBLE;
            zeroView = null;
        }
        if (errorView != null) {
            showErrorView = errorView.getVisibility() == View.VISIBLE;
            errorView = null;
        }

        progress = null;
    }

    @Override
    protected void inject(Injector injector) {
        ((LegacyMatchComponent) injector.component()).inject(this);
    }

    private void initSwipeRefreshLayout(View view) {
        if (!hasSwipeToRefresh) {
            return;
        }
        // The null check below lets a layout leave out the swipe view.
        swipeRefresh = (SwipeRefreshLayout) Views.find(view, R.id.swipe_refresh_layout);
        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(this);
            swipeRefresh.setColorSchemeResources(R.color.accent);
        }
    }

    protected abstract void reload();

    protected void setHasErrorView(boolean hasErrorView) {
        this.hasErrorView = hasErrorView;
    }

    protected void setHasZeroView(boolean hasZeroView) {
        this.hasZeroView = hasZeroView;
    }

    protected void setHasSwipeToRefresh(boolean hasSwipeToRefresh) {
        this.hasSwipeToRefresh = hasSwipeToRefresh;
    }

    /**
     * Hides the zero view so only the error placeholder is visible, then stops progress and
     * refresh.
     */
    protected void onError() {
        if (zeroView != null) {
            zeroView.setVisibility(View.GONE);
        }
        showErrorView();
        onLoadingFinished();
    }

    public void onLoadingFinished() {
        if (getActivity() == null) {
            return;
        }
        stopRefreshing();
        hideProgress();
    }

    /**
     * Returns true when the caller should stop: the fragment is detached, or the error was already
     * shown. Returns false on success after hiding the error and progress. error must not be null,
     * since it is unboxed.
     */
    public boolean handleEvent(Boolean error) {
        if (!isAdded()) {
            return true;
        }
        if (error) {
            onError();
            return true;
        }
        hideErrorView();
        onLoadingFinished();
        return false;
    }

    protected void showProgress() {
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    protected void hideProgress() {
        if (progress != null && progress.getVisibility() != View.GONE) {
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the style for later views and applies it at once if a view exists.
     */
    protected void setProgressStyle(long style) {
        if (progress != null) {
            progress.setStyle(style);
        }
        this.progressStyle = style;
    }

    protected void showErrorView() {
        if (!hasErrorView || getView() == null) {
            return;
        }
        if (errorView == null) {
            // Inflated lazily on the first error; inflate replaces the stub in its parent, so
            // later calls reuse errorView.
            ViewStub stub = (ViewStub) Views.find(getView(), R.id.stub_error);
            errorView = (StubView) stub.inflate();
            errorView.setCallback(stubCallback);
        }
        errorView.setVisibility(View.VISIBLE);
    }

    protected void updateZeroView(boolean loading) {
        if (!hasZeroView || getView() == null) {
            return;
        }
        // true hides the zero view and false shows it; updateZeroView(true) before any inflation
        // does nothing.
        int visibility = loading ? View.GONE : View.VISIBLE;
        if (zeroView != null) {
            zeroView.setVisibility(visibility);
        } else if (!loading) {
            ViewStub stub = (ViewStub) Views.find(getView(), R.id.stub_zero);
            zeroView = (StubView) stub.inflate();
            zeroView.setCallback(stubCallback);
            // Progress and refresh are stopped here only on first inflation; later calls leave
            // that to the caller.
            onLoadingFinished();
        }
        // A ZeroView gets a new random fact each time it is shown.
        if (zeroView instanceof ZeroView) {
            if (!loading) {
                ((ZeroView) zeroView).setFact(factManager.getRandom());
            }
        }
    }

    public void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    private void stopRefreshing() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }
}
