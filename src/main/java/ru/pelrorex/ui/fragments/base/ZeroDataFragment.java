/*
 * Base fragment that switches between a progress indicator, a lazily inflated empty-state view, a
 * lazily inflated error view and the subclass's own content, with optional swipe-to-refresh.
 * Subclasses implement reload() and pass loading results to handleEvent(). On an error event
 * handleEvent() shows the error view; otherwise it hides the error view and ends loading. The
 * empty and error views come from ViewStubs inflated on first need. onDestroyView records whether
 * each was visible so onViewCreated can bring it back on the next view.
 */
package ru.pelrorex.ui.fragments.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewStub;

import ru.pelrorex.R;

import javax.inject.Inject;

import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.domain.manager.FactManager;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.ProgressView;
import ru.pelrorex.ui.views.StubView;
import ru.pelrorex.ui.views.ZeroView;

/**
 * Наследник этого фрагмента отображает индикатор загрузки,
 * третий вью с сообщением об ошибке или пустоте и содержимое фрагмента
 */
public abstract class ZeroDataFragment extends EventSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Supplies the random fact placed on a ZeroView empty state; it is filled in by
	 * appComponent.inject in inject().
	 */
	@Inject
	protected FactManager mFactManager;

	private ProgressView mProgressView;
	private StubView mZeroView;
	private StubView mErrorView;
	private SwipeRefreshLayout mSwipeRefreshLayout;

	/**
	 * Kept so that a style set before the view exists is still applied in onViewCreated.
	 */
	private long progressStyle;

	private boolean hasErrorView = true;
	/**
	 * Visibility of the empty and error views, saved in onDestroyView and restored in
	 * onViewCreated.
	 */
	private boolean mShowZeroView;
	private boolean mShowErrorView;
	private boolean hasZeroView = true;
	private boolean hasSwipeToRefresh = true;

	/**
	 * Вызывается при желании перезагрузить данные
	 */
	protected abstract void reload();

	@Override
	protected void inject(AppComponent appComponent) {
		appComponent.inject(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The layout must contain a ProgressView with id progress, since it is used without a null
		// check.
		mProgressView = (ProgressView) view.findViewById(R.id.progress);
		mProgressView.setStyle(progressStyle);

		initSwipeRefreshLayout(view);

		// Only one saved state is restored: if both views were visible, only the empty view comes
		// back.
		if (mShowZeroView) {
			updateZeroView(false);
		} else if (mShowErrorView) {
			showErrorView();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The views are dropped because the fragment outlives its view; the next view inflates its
		// own stubs on demand.
		if (mZeroView != null) {
			mShowZeroView = mZeroView.getVisibility() == View.VISIBLE;
			mZeroView = null;
		}

		if (mErrorView != null) {
			mShowErrorView = mErrorView.getVisibility() == View.VISIBLE;
			mErrorView = null;
		}

		mProgressView = null;
	}

	private void initSwipeRefreshLayout(View view) {
		// Read only here, so setHasSwipeToRefresh must be called before onViewCreated to take
		// effect; a layout without swipe_refresh_layout leaves the field null and the rest of the
		// class skips it.
		if(hasSwipeToRefresh) {
			mSwipeRefreshLayout = Views.find(view, R.id.swipe_refresh_layout);

			if (mSwipeRefreshLayout != null) {
				mSwipeRefreshLayout.setOnRefreshListener(this);
				mSwipeRefreshLayout.setColorSchemeResources(R.color.accent);
			}
		}
	}

	/**
	 * Включает или отключает показ сообщения об ошибке
	 */
	protected void setHasErrorView(boolean hasErrorView) {
		this.hasErrorView = hasErrorView;
	}

	/**
	 * Включает или отключает показ сообщения о пустоте
	 */
	protected void setHasZeroView(boolean hasZeroView) {
		this.hasZeroView = hasZeroView;
	}

	/**
	 * Включает или отключает свайп-ту-рефреш
	 */
	protected void setHasSwipeToRefresh(boolean hasSwipeToRefresh) {
		this.hasSwipeToRefresh = hasSwipeToRefresh;
	}

	/**
	 * Вызвать в случае ошибки
	 */
	protected void onError() {
		// Hiding the empty view first leaves the error view as the only message on screen.
		if (mZeroView != null) {
			mZeroView.setVisibility(View.GONE);
		}
		showErrorView();
		onLoadingFinished();
	}

	protected void onLoadingFinished() {
		// A null activity means the fragment is detached, so no view updates are attempted.
		if (getActivity() != null) {
			stopRefreshing();
			hideProgress();
		}
	}

	/**
	 * Returns true when the event was consumed here (an error) or when the fragment is not added.
	 * A subclass should process the event's data only when false comes back.
	 */
	protected boolean handleEvent(BaseEvent<?> event) {
		boolean handled = true;
		if (isAdded()) {
			if (event.isError()) {
				onError();
			} else {
				hideErrorView();
				onLoadingFinished();
				handled = false;
			}
		}
		return handled;
	}

 	protected void showProgress() {
		if (mProgressView != null) {
			mProgressView.setVisibility(View.VISIBLE);
		}
	}

	protected void hideProgress() {
		if (mProgressView != null && mProgressView.getVisibility() != View.GONE) {
			mProgressView.setVisibility(View.GONE);
		}
	}

	protected void setProgressStyle(long category) {
		if (mProgressView != null) {
			mProgressView.setStyle(category);
		}

		// Saved even without a view so onViewCreated can apply it later.
		progressStyle = category;
	}

	protected void showErrorView() {
		// Does nothing when error views are disabled or no view exists; the stub is inflated once
		// per view and later calls only make it visible again.
		if (hasErrorView && getView() != null) {
			if (mErrorView == null) {
				ViewStub stub = Views.find(getView(), R.id.stub_error);
				mErrorView = (StubView) stub.inflate();
				mErrorView.setCallback(mStubCallback);
			}
			mErrorView.setVisibility(View.VISIBLE);
		}
	}

	protected void updateZeroView(boolean show) {
		if (hasZeroView && getView() != null) {
			// The argument is inverted relative to the view: true hides the empty view, false
			// displays it. For example, updateZeroView(false) on an empty result inflates the stub
			// if needed and shows it.
			int visibility = show ? View.GONE : View.VISIBLE;
			if (mZeroView != null)  {
				mZeroView.setVisibility(visibility);
			} else if (!show) {
				ViewStub stub = Views.find(getView(), R.id.stub_zero);
				mZeroView = (StubView) stub.inflate();
				mZeroView.setCallback(mStubCallback);
			}

			// A new random fact is set each time the empty view is shown.
			if (mZeroView instanceof ZeroView && !show) {
				((ZeroView) mZeroView).setFact(mFactManager.getRandom());
			}
		}
	}

	protected void hideErrorView() {
		if (mErrorView != null) {
			mErrorView.setVisibility(View.GONE);
		}
	}

	/**
	 * Retry handler shared by both stubs: it shows progress, hides the error view and asks the
	 * subclass to reload.
	 */
	private final StubView.Callback mStubCallback = new StubView.Callback() {
		@Override
		public void onButtonClick() {
			showProgress();
			hideErrorView();
			reload();
		}
	};

	private void stopRefreshing() {
		if (mSwipeRefreshLayout != null) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
	}
}
