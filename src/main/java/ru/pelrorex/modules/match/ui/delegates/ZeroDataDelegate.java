/*
 * Manages a screen's placeholder states: a progress view, an empty-data view and an error view,
 * the last two inflated from ViewStubs the first time they are needed. Both placeholders share one
 * stub callback whose button shows progress, hides the error and asks the host to reload. Until
 * onViewCreated supplies the view, the view-dependent calls do nothing, and onDestroyView drops
 * every view reference.
 */
package ru.pelrorex.modules.match.ui.delegates;

import android.view.View;
import android.view.ViewStub;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.db.FactManager;
import ru.pelrorex.modules.match.ui.view.StubView;
import ru.pelrorex.modules.match.ui.view.ZeroView;
import ru.pelrorex.modules.utils.ui.Views;

public class ZeroDataDelegate {
	private final FactManager factManager;
	private View view;
	private ProgressView progressView;
	private Callback callback;
	private StubView zeroView;
	private StubView errorView;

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

	private long categoryId;

	public ZeroDataDelegate(FactManager factManager) {
		this.factManager = factManager;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void onViewCreated(View view) {
		this.view = view;

		progressView = Views.find(view, R.id.progress);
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
			progressView.setVisibility(View.VISIBLE);
		}
	}

	public void hideProgress() {
		if (progressView != null && progressView.getVisibility() != View.GONE) {
			progressView.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns true only for an error event, after showing the error; otherwise it hides any error
	 * and returns false so the caller goes on to show the data.
	 */
	public boolean handleError(BaseEvent<?> event) {
		boolean handled;

		if (event.isError()) {
			showError();
			handled = true;
		} else {
			hideErrorView();
			handled = false;
		}

		return handled;
	}

	public void updateZeroView(boolean hasData) {
		if (view == null) return;

		int visibility = hasData ? View.GONE : View.VISIBLE;

		// The stub is inflated only when data is missing; once inflated, the view is just shown or
		// hidden on later calls.
		if (zeroView != null) {
			zeroView.setVisibility(visibility);
		} else if (!hasData) {
			ViewStub stub = Views.find(view, R.id.stub_zero);
			zeroView = (StubView) stub.inflate();
			zeroView.setCallback(mStubCallback);
		}

		// A ZeroView gets a fresh random fact each time it is shown for empty data.
		if (zeroView instanceof ZeroView && !hasData) {
			((ZeroView) zeroView).setFact(factManager.getRandom());
		}
	}

	public void showError() {
		// The empty view is hidden first so the two placeholders are not visible together.
		if (zeroView != null) {
			zeroView.setVisibility(View.GONE);
		}

		showErrorView();
	}

	private void showErrorView() {
		if (view != null) {
			if (errorView == null) {
				ViewStub stub = Views.find(view, R.id.stub_error);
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

	public interface Callback {
		void reload();
	}
}
