/*
 * Drives the index page of a feed fragment: it holds a loaded page container, turns each section
 * into a view chosen by its document type, and places up to three native ad slots between them.
 * The fragment's view lifecycle calls onViewCreated and onViewDestroyed. Data comes in through
 * onPageLoaded, the poll update methods and the two error methods. Refresh, vote and poll
 * selection requests go back out through callbacks set with the fluent setters. The page field
 * outlives the views, so a view created after data arrived is built at once, and a title text size
 * change rebuilds it again.
 */
package ru.pelrorex.modules.feed.extended.ui.delegates;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;

import javax.inject.Inject;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.config.IConfig;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.sidebar.ISidebarSwitcher;
import ru.pelrorex.modules.core.ui.builders.NativeAdBuilder;
import ru.pelrorex.modules.core.ui.delegates.base.FragmentDelegate;
import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;
import ru.pelrorex.modules.core.user.TextSizeFamily;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.feed_extended.R;
import ru.pelrorex.modules.feed.extended.ui.builders.SectionBuilder;
import ru.pelrorex.modules.feed.extended.ui.items.index.IndexPageContainer;
import ru.pelrorex.modules.feed.extended.ui.items.index.IndexPageSectionContainer;
import ru.pelrorex.modules.feed.ui.view.PollsSectionView;
import ru.pelrorex.modules.feed.ui.view.SectionView;
import ru.pelrorex.modules.utils.ConnectivityUtils;
import ru.pelrorex.modules.utils.callbacks.ConditionCallback;
import ru.pelrorex.modules.utils.callbacks.TCallback;
import ru.pelrorex.modules.utils.callbacks.VoteCallback;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.Views;

import rx.Subscription;

import timber.log.Timber;

public class IndexPageDelegate extends FragmentDelegate {

	/**
	 * Read by isAdded; while unset, loaded ads are never attached to their containers.
	 */
	private ConditionCallback<Boolean> addedCallback;
	private VoteCallback onVoteRequest;
	private TCallback<Void> onRefresh;
	private TCallback<Long> onPollSelectionUpdateRequest;
	/**
	 * Kept across view destruction, so onViewCreated can build a new view without a new load.
	 */
	private IndexPageContainer page;
	private Subscription textSizeSubscription;

	private SwipeRefreshLayout swipeRefresh;
	private ZeroDataView zeroData;
	private ProgressView progress;
	private LinearLayout content;
	/**
	 * Set only in buildView for a POLL section and cleared in onViewDestroyed; the poll update
	 * methods ignore calls while it is null.
	 */
	private PollsSectionView pollsSection;

	/**
	 * Created in code, one per ad slot, and reused across rebuilds; each display method empties
	 * its container before a new request.
	 */
	private FrameLayout adContainer1;
	private FrameLayout adContainer2;
	private FrameLayout adContainer3;

	private SectionBuilder sectionsBuilder;

	/**
	 * Kept so onViewDestroyed can destroy each ad loader that was created.
	 */
	private MoPubNative ad1;
	private MoPubNative ad2;
	private MoPubNative ad3;

	private IConfig config;
	private ShowAdHolder showAd;
	private UIPreferences uiPrefs;
	private ILocaleHolder localeHolder;
	private IAppLinkHandler appLinkHandler;
	private ISidebarSwitcher sidebarSwitcher;

	public IndexPageDelegate setOnVoteRequest(VoteCallback onVoteRequest) {
		this.onVoteRequest = onVoteRequest;
		return this;
	}

	public IndexPageDelegate setOnRefresh(TCallback<Void> onRefresh) {
		this.onRefresh = onRefresh;
		return this;
	}

	public IndexPageDelegate setOnPollSelectionUpdateRequest(TCallback<Long> onPollSelectionUpdateRequest) {
		this.onPollSelectionUpdateRequest = onPollSelectionUpdateRequest;
		return this;
	}

	@Inject
	public IndexPageDelegate(IConfig config,
							 ILocaleHolder localeHolder,
							 IAppLinkHandler appLinkHandler,
							 ISidebarSwitcher sidebarSwitcher,
							 UIPreferences uiPrefs,
							 ShowAdHolder showAd) {
		this.config = config;
		this.showAd = showAd;
		this.uiPrefs = uiPrefs;
		this.localeHolder = localeHolder;
		this.appLinkHandler = appLinkHandler;
		this.sidebarSwitcher = sidebarSwitcher;
	}

	public IndexPageDelegate setAddedCallback(ConditionCallback<Boolean> addedCallback) {
		this.addedCallback = addedCallback;
		return this;
	}

	@Override
	public void onViewCreated(View view, Bundle savedState) {
		// The builder depends on act, so it is created per view and dropped in onViewDestroyed.
		sectionsBuilder = new SectionBuilder(act, appLinkHandler, localeHolder, sidebarSwitcher, uiPrefs);

		swipeRefresh = Views.find(view, R.id.swipe_refresh);
		zeroData = Views.find(view, R.id.zero_data);
		progress = Views.find(view, R.id.progress);
		content = Views.find(view, R.id.content);

		swipeRefresh.setOnRefreshListener(() -> requestRefresh());

		adContainer1 = new FrameLayout(act);
		adContainer2 = new FrameLayout(act);
		adContainer3 = new FrameLayout(act);

		// If no page is held yet, pull-to-refresh stays disabled until data arrives.
		if (page != null) {
			buildView();
		} else {
			ViewUtils.showHide(progress, content, zeroData);
			swipeRefresh.setEnabled(false);
		}

		// rebuild sections when the title text size changes
		textSizeSubscription = uiPrefs.textSize.get(TextSizeFamily.TITLE).subscribe(value -> {
			// Skips emissions that come while no page is held or after onViewDestroyed has cleared
			// content.
			if (content != null && page != null) {
				buildView();
			}
		});
	}

	public void onPageLoaded(IndexPageContainer page) {
		this.page = page;
		// With no view yet, the page is only stored, and onViewCreated builds it later.
		if (contentView != null) {
			if (swipeRefresh.isRefreshing()) {
				swipeRefresh.setRefreshing(false);
			}
			// A null or empty page shows the unexpected error state; a stored null page also sends
			// the next onViewCreated down the progress branch.
			if (page != null && !page.isEmpty()) {
				buildView();
			} else {
				unexpectedError();
			}
		}
	}

	/**
	 * Rebuilds content from scratch each call, so it can run again on reload or text size change;
	 * callers make sure page is non-null and the views exist.
	 */
	private void buildView() {
		ViewUtils.showHide(content, progress, zeroData);
		swipeRefresh.setEnabled(true);

		content.removeAllViews();

		for (int i = 0; i < page.size(); i++) {
			IndexPageSectionContainer section = page.getSections().get(i);

			// Sections with a type that has no case below produce no view, and so never get an ad
			// slot.
			DocType type = DocType.byId(section.getDocTypeId());

			SectionView sectionView = null;
			switch (type) {
				case VIDEO:
					sectionView = sectionsBuilder.createVideoSection(section);
					break;

				case MATCH:
					sectionView = sectionsBuilder.createMatchSection(section);
					break;

				case NEWS:
				case MATERIAL:
				case BLOG_POST:
					sectionView = sectionsBuilder.createFeedSection(section);
					break;

				case TRENDS:
					sectionView = sectionsBuilder.createTrendsSection(section);
					break;

				// If the page holds several POLL sections, only the last one built stays in
				// pollsSection.
				case POLL:
					pollsSection = sectionsBuilder.createPollsSection(section, onVoteRequest, onPollSelectionUpdateRequest);
					pollsSection.requestSelectionUpdate();
					sectionView = pollsSection;
					break;

				default:
					break;
			}

			if (sectionView != null) {
				content.addView(sectionView);
				// ad slots: after the second section, after a material section at index 3, after a trailing poll section
				if (i == 1) {
					content.addView(adContainer1);
					displayAd1();
				}
				// Example: sections VIDEO, NEWS, TRENDS, MATERIAL, POLL give ad 1 after NEWS at
				// index 1, ad 2 after MATERIAL at index 3, and ad 3 after POLL at index 4, which
				// is size minus one. Indices count skipped sections too, so an unknown type at
				// index 1 drops ad 1.
				if (type == DocType.MATERIAL && i == 3) {
					content.addView(adContainer2);
					displayAd2();
				}
				if (type == DocType.POLL && i == page.size() - 1) {
					content.addView(adContainer3);
					displayAd3();
				}
			}
		}
	}

	/**
	 * Forwards to the current poll section; the call is dropped when there is none.
	 */
	public void pollSelectionUpdated(long pollId, long selectedVariantId) {
		if (pollsSection != null) {
			pollsSection.updateSelection(pollId, selectedVariantId);
		}
	}

	public void incrementPollVotesCounter(long pollId) {
		if (pollsSection != null) {
			pollsSection.incrementVotesCount(pollId);
		}
	}

	/**
	 * Does nothing while showAd is false; otherwise clears the old ad and starts an asynchronous
	 * request whose result arrives in the callback below.
	 */
	public void displayAd1() {
		if (showAd.get()) {
			adContainer1.removeAllViews();

			ad1 = NativeAdBuilder.buildBigNative(act, config, new TCallback<NativeAd>() {
				@Override
				public void handle(NativeAd nativeAd) {
					// A null ad means loading failed; it is only logged, and the container stays
					// empty.
					if (nativeAd == null) {
						Timber.e("Failed to load ads");
					} else if (isAdded()) {
						// Creates the ad view, renders it with the ad's own renderer, then
						// prepares it for tracking before attaching it.
						View adView = nativeAd.createAdView(act, null);
						nativeAd.getMoPubAdRenderer().renderAdView(adView, nativeAd.getBaseNativeAd());
						nativeAd.prepare(adView);
						adContainer1.addView(adView);
						ViewUtils.show(adContainer1);
					}
				}
			});

			ad1.makeRequest();
		}
	}

	/**
	 * Same flow as displayAd1, for the slot after a material section.
	 */
	public void displayAd2() {
		if (showAd.get()) {
			adContainer2.removeAllViews();

			ad2 = NativeAdBuilder.buildBigNative(act, config, new TCallback<NativeAd>() {
				@Override
				public void handle(NativeAd nativeAd) {
					if (nativeAd == null) {
						Timber.e("Failed to load ads");
					} else if (isAdded()) {
						View adView = nativeAd.createAdView(act, null);
						nativeAd.getMoPubAdRenderer().renderAdView(adView, nativeAd.getBaseNativeAd());
						nativeAd.prepare(adView);
						adContainer2.addView(adView);
						ViewUtils.show(adContainer2);
					}
				}
			});

			ad2.makeRequest();
		}
	}

	/**
	 * Same flow as displayAd1, for the slot after a trailing poll section.
	 */
	public void displayAd3() {
		if (showAd.get()) {
			adContainer3.removeAllViews();

			ad3 = NativeAdBuilder.buildBigNative(act, config, new TCallback<NativeAd>() {
				@Override
				public void handle(NativeAd nativeAd) {
					if (nativeAd == null) {
						Timber.e("Failed to load ads");
					} else if (isAdded()) {
						View adView = nativeAd.createAdView(act, null);
						nativeAd.getMoPubAdRenderer().renderAdView(adView, nativeAd.getBaseNativeAd());
						nativeAd.prepare(adView);
						adContainer3.addView(adView);
						ViewUtils.show(adContainer3);
					}
				}
			});

			ad3.makeRequest();
		}
	}

	/**
	 * Pull-to-refresh is disabled while the zero data view is shown; its action button calls
	 * requestRefresh instead.
	 */
	public void connectionError() {
		swipeRefresh.setEnabled(false);
		prepareConnection0Data();
		ViewUtils.showHide(zeroData, content, progress);
	}

	public void unexpectedError() {
		swipeRefresh.setEnabled(false);
		prepareUnexpected0Data();
		ViewUtils.showHide(zeroData, content, progress);
	}

	/**
	 * When offline, it shows a snackbar and stops the spinner, leaving the page untouched; when
	 * online, it clears the held page and calls onRefresh, which has to be set before this runs.
	 */
	public void requestRefresh() {
		if (ConnectivityUtils.notConnected(act)) {
			longSnack(R.string.error_check_connection);
			if (swipeRefresh.isRefreshing()) {
				swipeRefresh.setRefreshing(false);
			}
		} else {
			if (page != null) {
				page.clear();
			}
			onRefresh.handle(null);
		}
	}

	private void prepareConnection0Data() {
		zeroData.setAction(R.string.action_refresh);
		// The message is two lines: a generic error, then a hint to check the connection.
		zeroData.setMessage(act.getString(R.string.error_something_went_wrong)
				+ "\n"
				+ act.getString(R.string.error_check_connection));
		zeroData.setCallback(aVoid -> requestRefresh());
	}

	private void prepareUnexpected0Data() {
		zeroData.setAction(R.string.action_retry);
		zeroData.setMessage(act.getString(R.string.error_something_went_wrong)
				+ "\n"
				+ act.getString(R.string.error_try_later));
		zeroData.setCallback(aVoid -> requestRefresh());
	}

	/**
	 * False whenever no callback was set.
	 */
	private boolean isAdded() {
		return addedCallback != null && addedCallback.check();
	}

	/**
	 * Releases views and ad loaders but keeps page and callbacks. It has to follow onViewCreated,
	 * because the containers and the subscription are used here without null checks.
	 */
	@Override
	public void onViewDestroyed() {
		content = null;
		progress = null;
		zeroData = null;
		swipeRefresh = null;
		pollsSection = null;
		sectionsBuilder = null;

		// Each ad loader is destroyed and dropped, so a new view starts with fresh requests.
		if (ad1 != null) {
			ad1.destroy();
			ad1 = null;
		}
		if (ad2 != null) {
			ad2.destroy();
			ad2 = null;
		}
		if (ad3 != null) {
			ad3.destroy();
			ad3 = null;
		}

		adContainer1.removeAllViews();
		adContainer1 = null;

		adContainer2.removeAllViews();
		adContainer2 = null;

		adContainer3.removeAllViews();
		adContainer3 = null;

		// Stops rebuilds on text size changes once the view is gone.
		textSizeSubscription.unsubscribe();
	}
}
