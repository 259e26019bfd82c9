/*
 * Manages the progress, empty-data and error overlays of a screen's view. The empty and error
 * views come from view stubs that are inflated the first time each is needed. Both use one retry
 * callback, which shows progress, hides the error view and asks the host to reload. Every view
 * field is cleared in onDestroyView, and each public method checks for a missing view before
 * touching it.
 */
package ru.pelrorex.ui.delegates;

import android.view.View;
import android.view.ViewStub;

import ru.pelrorex.domain.manager.FactManager;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.ProgressView;
import ru.pelrorex.ui.views.StubView;
import ru.pelrorex.ui.views.ZeroView;

public class ZeroDataDelegate {

    public interface Callback {
        void reload();
    }

    /**
     * A retry tap shows progress and hides the error view before reloading, so the user sees the
     * request start even if the host's callback is null.
     */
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

    private final FactManager factManager;
    private Callback callback;

    private View view;
    private ProgressView progressView;
    private StubView zeroView;
    private StubView errorView;

    private long categoryId;

    public ZeroDataDelegate(FactManager factManager) {
        this.factManager = factManager;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void onViewCreated(View view) {
        this.view = view;

        progressView = (ProgressView) Views.find(view, 2131427525);
        // The style is taken from categoryId when the view is created, so the id must be set
        // before that for it to apply.
        progressView.setStyle(categoryId);
    }

    public void onDestroyView() {
        this.view = null;
        this.progressView = null;
        this.zeroView = null;
        this.errorView = null;
    }

    public void showProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if (progressView != null && progressView.getVisibility() != View.GONE) {
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when the event is an error, after switching to the error view. Any other event
     * hides the error view.
     */
    public boolean handleEvent(BaseEvent<?> event) {
        boolean error = false;

        if (event.isError()) {
            showError();
            error = true;
        } else {
            hideErrorView();
        }

        return error;
    }

    /**
     * The flag works in reverse: true hides the zero view, and false shows it. On the first false
     * call the stub is inflated, and the inflated view starts out visible. Each false call gives a
     * ZeroView a new random fact.
     */
    public void updateZeroView(boolean visible) {
        if (view != null) {
            int value = visible ? View.GONE : View.VISIBLE;

            if (zeroView != null) {
                zeroView.setVisibility(value);
            } else if (!visible) {
                ViewStub stub = (ViewStub) Views.find(view, 2131427655);
                zeroView = (StubView) stub.inflate();
                zeroView.setCallback(mStubCallback);
            }

            // The fact is only set when the stub inflated a ZeroView and not some other StubView.
            if (zeroView instanceof ZeroView && !visible) {
                ((ZeroView) zeroView).setFact(factManager.getRandom());
            }
        }
    }

    /**
     * The zero view is hidden first so that the two overlays are never visible together.
     */
    public void showError() {
        if (zeroView != null) {
            zeroView.setVisibility(View.GONE);
        }

        showErrorView();
    }

    private void showErrorView() {
        if (view != null) {
            // A ViewStub can be inflated only once, so the inflated view is kept in errorView and
            // reused on later calls.
            if (errorView == null) {
                ViewStub stub = (ViewStub) Views.find(view, 2131427656);
                errorView = (StubView) stub.inflate();
                errorView.setCallback(mStubCallback);
            }

            errorView.setVisibility(View.VISIBLE);
        }
    }

    private void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }
}
