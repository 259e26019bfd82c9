/*
 * Manages the loading, empty and error states of a screen. The progress view is found in
 * onViewCreated, while the zero and error views are inflated from ViewStubs the first time they
 * are needed. Both stub views share one callback: its button shows progress, hides the error view
 * and asks the Callback to reload. Every view reference is dropped in onDestroyView, and methods
 * that need the root return early until onViewCreated runs again.
 */
package ru.pelrorex.modules.match.legacy.ui.delegates;

import android.view.View;
import android.view.ViewStub;

import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.db.FactManager;
import ru.pelrorex.modules.match.legacy.ui.view.StubView;
import ru.pelrorex.modules.match.legacy.ui.view.ZeroView;
import ru.pelrorex.modules.utils.ui.Views;

public class ZeroDataDelegate {

    private View view;

    private ProgressView progressView;

    private StubView zeroView;

    private StubView errorView;

    private long categoryId;

    private final FactManager factManager;

    private Callback callback;

    public ZeroDataDelegate(FactManager factManager) {
        this.factManager = factManager;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void onViewCreated(View root) {
        view = root;
        progressView = Views.find(root, R.id.progress);
        progressView.setStyle(categoryId);
    }

    public void onDestroyView() {
        view = null;
        progressView = null;
        zeroView = null;
        errorView = null;
    }

    public void showProgress() {
        if (progressView != null) {
            progressView.setVisibility(android.view.View.VISIBLE);
        }
    }

    public void hideProgress() {
        if (progressView != null && progressView.getVisibility() != android.view.View.GONE) {
            progressView.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Returns true and shows the error when isEmpty is true. Otherwise it hides the error view and
     * returns false.
     */
    public boolean handleError(Boolean isEmpty) {
        if (isEmpty) {
            showError();
            return true;
        } else {
            hideErrorView();
            return false;
        }
    }

    /**
     * The zero view is inflated only when there is no data; once inflated, only its visibility is
     * toggled. Each time it is shown with no data, a ZeroView gets a new random fact from
     * FactManager.
     */
    public void updateZeroView(boolean hasData) {
        if (view == null) {
            return;
        }

        final int visibility = hasData ? View.GONE : View.VISIBLE;

        if (zeroView != null) {
            zeroView.setVisibility(visibility);
        } else if (!hasData) {
            ViewStub viewStub = Views.find(view, R.id.stub_zero);
            zeroView = (StubView) viewStub.inflate();
            zeroView.setCallback(mStubCallback);
        }

        if (zeroView instanceof ZeroView && !hasData) {
            ((ZeroView) zeroView).setFact(factManager.getRandom());
        }
    }

    /**
     * Hides the zero view first, so that only the error is visible.
     */
    public void showError() {
        if (zeroView != null) {
            zeroView.setVisibility(View.GONE);
        }

        showErrorView();
    }

    private void showErrorView() {
        if (view == null) {
            return;
        }

        // Inflates the stub only once, because a ViewStub can be inflated a single time; later
        // calls reuse errorView.
        if (errorView == null) {
            ViewStub viewStub = Views.find(view, R.id.stub_error);
            errorView = (StubView) viewStub.inflate();
            errorView.setCallback(mStubCallback);
        }

        errorView.setVisibility(View.VISIBLE);
    }

    public void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    private final StubView.Callback mStubCallback = new StubView.Callback() {

        @Override
        public void onButtonClick() {
            showProgress();
            hideErrorView();

            if (callback != null) {
                callback.reload();
            }
        }
    };

    public interface Callback {
        void reload();
    }
}
