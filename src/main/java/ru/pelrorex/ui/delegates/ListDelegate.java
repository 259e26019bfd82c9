/*
 * Runs a paged list screen with pull-to-refresh. It binds a RecyclerView, a progress view, a
 * zero-data view and an optional SwipeRefreshLayout, and shows one of the first three at a time as
 * loads start, succeed or fail. When the ad flag is on, a MoPub adapter wraps the item adapter and
 * places native ads among the rows, so list positions are mapped back to item indexes before
 * lookup. The caller does the fetching: this class fires onRefresh or onLoadMore and expects
 * finishLoading, finishLoadingMore or handleError in return. onViewCreated must run before any
 * method that touches views.
 */
package ru.pelrorex.ui.delegates;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.preference.R;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.ViewBinder;

import java.util.List;

import ru.pelrorex.ads.ShowAdHolder;
import ru.pelrorex.manager.content.Error1;
import ru.pelrorex.ui.adapter.base.EndlessItemAdapter;
import ru.pelrorex.ui.delegates.base.FragmentDelegate;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.util.Logger;
import ru.pelrorex.ui.util.ViewUtils;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.ProgressView;
import ru.pelrorex.ui.views.ZeroDataView;
import ru.pelrorex.ui.views.listeners.EndlessRecyclerOnScrollListener;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.ConnectivityUtils;
import ru.pelrorex.util.callbacks.ICallback;

public class ListDelegate <T extends Item> extends FragmentDelegate {

	private final EndlessItemAdapter<T> adapter;
	private final ShowAdHolder showAd;
	private final ICallback<Void> onRefresh;
	/**
	 * Called with null each time the scroll listener asks for another page while a connection is
	 * available.
	 */
	ICallback<Void> onLoadMore;
	private final ICallback<T> onItemPress;
	private final String moPubId;

	private RecyclerView list;
	private ProgressView progress;
	private ZeroDataView zeroData;
	private SwipeRefreshLayout swipeRefresh;
	private LinearLayoutManager lm;
	/**
	 * Kept in a field so the delayed retry, prepareToLoading and finishLoadingMore can reset or
	 * re-arm its paging state.
	 */
	EndlessRecyclerOnScrollListener scroll;
	/**
	 * Set at the end of onViewCreated; finishLoading stores items in the adapter either way but
	 * only switches visible views once this is true.
	 */
	private boolean viewAttahced;
	private MoPubRecyclerAdapter moPubAdapter;

	/**
	 * Layout resource for each native ad row; getAdsBinder expects the ids it binds to exist in
	 * it.
	 */
	private int adsItemView;

	public ListDelegate(final EndlessItemAdapter<T> adapter, final ShowAdHolder showAd, int adsItemView, final String moPubId,
						final ICallback<Void> onRefresh, final ICallback<Void> onLoadMore, final ICallback<T> onItemPress) {
		this.showAd = showAd;
		this.adapter = adapter;
		this.moPubId = moPubId;
		this.onRefresh = onRefresh;
		this.onLoadMore = onLoadMore;
		this.onItemPress = onItemPress;
		this.adsItemView = adsItemView;
	}

	@Override
	public void onViewCreated(final View v) {
		list = (RecyclerView) Views.find(v, R.id.list);
		progress = (ProgressView) Views.find(v, R.id.progress);
		zeroData = (ZeroDataView) Views.find(v, R.id.list_zero_data);
		swipeRefresh = (SwipeRefreshLayout) Views.find(v, R.id.swipe_refresh_layout);

		// The ad adapter is built only when the ad flag is set; otherwise moPubAdapter stays null
		// and positions pass through unchanged.
		if (showAd.get()) {
			moPubAdapter = new MoPubRecyclerAdapter(act, adapter);
			moPubAdapter.registerAdRenderer(getAddRenderer());
		}

		if (onItemPress != null) {
			// Clicks are dropped while a pull-to-refresh is running, and the position goes through
			// getOriginalPosition so that, with ads placed among the rows, it points at the
			// underlying item.
			adapter.setOnItemClickListener((view, position, args) -> {
				if (isRefreshing()) {
					return;
				}
				int originalPosition = getOriginalPosition(position);
				T item = adapter.getItem(originalPosition);
				if (item != null) {
					onItemPress.handle(item);
				}
			});
		}

		lm = new LinearLayoutManager(act);
		list.setLayoutManager(lm);
		list.setAdapter(showAd.get() && moPubAdapter != null ? moPubAdapter : adapter);
		list.addOnScrollListener(scroll = new EndlessRecyclerOnScrollListener(lm) {
			@Override
			public void onLoadMore(int currentPage) {
				// Offline, the caller is not asked for data; only the snackbar is shown.
				if (ConnectivityUtils.notConnected(act)) {
					noConnectionSnack();
					// let loading more be retried after a short pause
					new Handler().postDelayed(() -> scroll.notifyLoadingFinished(), 2000);
				} else {
					// The footer is shown first, then the next page is requested;
					// finishLoadingMore hides the footer and re-arms the listener.
					prepareToLoadingMore();
					ListDelegate.this.onLoadMore.handle(null);
				}
			}
		});

		if (swipeRefresh != null) {
			// Offline, the spinner is stopped at once; otherwise prepareToLoading resets paging
			// and disables the swipe layout until finishLoading or handleError turns it back on.
			swipeRefresh.setOnRefreshListener(() -> {
				if (ConnectivityUtils.notConnected(act)) {
					noConnectionSnack();
					if (swipeRefresh.isRefreshing()) {
						swipeRefresh.setRefreshing(false);
					}
				} else {
					prepareToLoading();
					onRefresh.handle(null);
				}
			});
		}

		// Default zero-data action retries without a connectivity check; showZeroData and
		// showPersonalFeedZeroData replace it with a checked one.
		zeroData.setCallback(unused -> onRefresh.handle(null));

		setSnackView(list);
		viewAttahced = true;

		// Items already in the adapter are shown at once; an empty adapter shows the progress view
		// instead.
		if (adapter.getItemCount() > 0) {
			finishFirstLoading();
		} else {
			prepareToFirstLoading();
		}
	}

	/**
	 * Call this method when user changing text size in settings
	 */
	public void onTextSizeChanged() {
		// Records the first visible row and its pixel offset, rebinds the adapter so rows are
		// rebuilt, then restores scroll; e.g. row 12 with top at -40 gives
		// scrollToPositionWithOffset(12, -40). When row 0 is first, nothing is restored.
		int firstVisibleItemPosition = lm.findFirstVisibleItemPosition();
		View firstVisibleItem = lm.getChildAt(0);

		list.setAdapter(null);
		list.setAdapter(adapter);

		if (firstVisibleItemPosition > 0 && firstVisibleItem != null) {
			int yOffset = firstVisibleItem.getTop();
			lm.scrollToPositionWithOffset(firstVisibleItemPosition, yOffset);
		}
	}

	public void refreshProgressIndicator(final long selectedCategoryId) {
		if (progress != null) {
			progress.setStyle(selectedCategoryId);
		}
	}

	/**
	 * Maps a list position to an item index and returns null whenever that index falls outside 0
	 * to itemCount - 1.
	 */
	public T getItem(int position) {
		int originalPosition = getOriginalPosition(position);
		return originalPosition >=0 && originalPosition < adapter.getItemCount() ? adapter.getItem(originalPosition) : null;
	}

	private int getOriginalPosition(int position) {
		return showAd.get() && moPubAdapter != null ? moPubAdapter.getOriginalPosition(position)
				: position;
	}

	private MoPubStaticNativeAdRenderer getAddRenderer() {
		return new MoPubStaticNativeAdRenderer(getAdsBinder());
	}

	/**
	 * Binds the ad layout's child views by id for the native ad renderer.
	 */
	private ViewBinder getAdsBinder() {
		return new ViewBinder.Builder(adsItemView)
				.textId(android.support.design.R.id.text)
				.titleId(android.support.design.R.id.title)
				.iconImageId(android.support.design.R.id.icon)
				.mainImageId(android.support.design.R.id.image)
				.callToActionId(R.id.cta)
				.privacyInformationIconImageId(R.id.ad_choice)
				.build();
	}

	/**
	 * Shows the progress view and hides the list and zero-data view.
	 */
	public void prepareToFirstLoading() {
		ViewUtils.showHide(progress, list, zeroData);
	}

	public void finishFirstLoading() {
		checkAndStopRefresh();
		ViewUtils.showHide(list, progress, zeroData);
	}

	/**
	 * Resets paging and jumps to the top. During a pull-to-refresh the swipe spinner stays as the
	 * indicator, otherwise the progress view replaces the list. Swipe is then disabled, so no
	 * second refresh can start until a finish or error path re-enables it.
	 */
	public void prepareToLoading() {
		scroll.refresh();
		list.scrollToPosition(0);
		if (isRefreshing()) {
			ViewUtils.show(swipeRefresh);
		} else {
			ViewUtils.showHide(progress, list, zeroData);
		}
		if (swipeRefresh != null) {
			swipeRefresh.setEnabled(false);
		}
	}

	public void prepareToLoadingMore() {
		// Posted rather than run directly because this is called from the scroll callback, where
		// RecyclerView rejects adapter changes.
		list.post(() -> adapter.showLoadMoreFooter(true));
	}

	/**
	 * Replaces all items, requests ads for the new content and re-enables swipe.
	 */
	public void finishLoading(List<T> items) {
		adapter.setItems(items);
		if (showAd.get() && moPubAdapter != null) {
			moPubAdapter.loadAds(moPubId);
		}
		if (swipeRefresh != null) {
			swipeRefresh.setEnabled(true);
		}
		if (viewAttahced) {
			checkAndStopRefresh();
			ViewUtils.showHide(list, progress, zeroData);
		}
	}

	public void finishLoadingMore(List<T> items) {
		// An empty or null page stops further load-more requests; notifyLoadingFinished comes last
		// so the next scroll threshold can fire again.
		scroll.restrictLoadMore(CollectionUtils.isEmpty(items));
		adapter.addItems(items);
		adapter.showLoadMoreFooter(false);
		if (showAd.get() && moPubAdapter != null) {
			moPubAdapter.loadAds(moPubId);
		}
		scroll.notifyLoadingFinished();
	}

	public void checkAndStopRefresh() {
		if (isRefreshing()) {
			swipeRefresh.setRefreshing(false);
		}
	}

	private boolean isRefreshing() {
		return swipeRefresh != null && swipeRefresh.isRefreshing();
	}

	public void handleError(Error1 error, boolean forceShowSnack) {
		Logger.error(this, "Caught error " + error);

		// A running refresh or forceShowSnack keeps the list visible with a snackbar; otherwise a
		// zero-data screen replaces it. E.g. NO_CONNECTION during pull-to-refresh shows the list
		// and pull_refresh_error, while the same error on a first load without forcing shows zero
		// data with check_internet_connection.
		boolean showSnack = isRefreshing() || forceShowSnack;
		int snackMsg = isRefreshing() ? R.string.pull_refresh_error : R.string.server_error_refresh_message;
		switch (error) {
			case NO_CONNECTION:
				if (showSnack) {
					ViewUtils.showHide(list, progress, zeroData);
					showSnack(snackMsg);
				} else {
					showZeroData(act.getString(R.string.check_internet_connection));
				}
				break;
			case NO_PERSONAL_FEED_AVAILABLE:
				if (showSnack) {
					ViewUtils.showHide(list, progress, zeroData);
					showSnack(snackMsg);
				} else {
					showPersonalFeedZeroData();
				}
				break;
			case UNKNOWN:
				if (showSnack) {
					ViewUtils.showHide(list, progress, zeroData);
					showSnack(snackMsg);
				} else {
					showZeroData(act.getString(R.string.oops_when_loading_error_message));
				}
				break;
		}
		// Only the snackbar path re-enables swipe; the zero-data path leaves it disabled through
		// displayZeroData.
		if (showSnack && swipeRefresh != null) {
			swipeRefresh.setEnabled(true);
		}
		checkAndStopRefresh();
	}

	public void showZeroData(final String subTitle) {
		// A general error line, a line break, then the given subtitle.
		String msg = act.getString(R.string.oops_error_message).concat("\n").concat(subTitle);
		zeroData.setMessage(msg);
		zeroData.setAction(R.string.refresh_button);
		zeroData.setCallback(unused -> {
			if (!ConnectivityUtils.notConnected(act)) {
				onRefresh.handle(null);
			}
		});
		displayZeroData();
	}

	public void showPersonalFeedZeroData() {
		zeroData.setMessage(act.getString(R.string.personal_feed_zero_data_message));
		zeroData.clearAction();
		zeroData.setCallback(unused -> {
			if (!ConnectivityUtils.notConnected(act)) {
				onRefresh.handle(null);
			}
		});
		displayZeroData();
	}

	/**
	 * The action button runs addCommentCallback when online, and only shows the connection
	 * snackbar when offline.
	 */
	public void noCommentsZeroData(final ICallback<Void> addCommentCallback) {
		zeroData.setMessage(R.string.comments_zero_data);
		zeroData.setAction(R.string.comment_write);
		zeroData.setCallback(unused -> {
			if (ConnectivityUtils.notConnected(act)) {
				showSnack(R.string.check_internet_connection);
			} else {
				addCommentCallback.handle(null);
			}
		});
		displayZeroData();
	}

	/**
	 * Swipe is disabled, so the zero-data screen can only be left through its action button.
	 */
	private void displayZeroData() {
		if (swipeRefresh != null) {
			swipeRefresh.setEnabled(false);
		}
		ViewUtils.showHide(zeroData, list, progress);
	}

	public void noConnectionSnack() {
		showSnack(R.string.check_internet_connection);
	}

	@Override
	public void onViewDestroyed() {
		list = null;
		progress = null;
		zeroData = null;
		swipeRefresh = null;
	}
}
