/*
 * Renders a loaded index page as a vertical stack of typed section views, inserts up to three
 * native ads among them, and switches the screen between progress, content and an error panel. The
 * host wires callbacks and a category through chained setters, then reports results through
 * onPageLoaded, connectionError or unexpectedError, while pull-to-refresh and error-panel taps go
 * back out through requestRefresh and the onRefresh callback. onViewCreated must run before the
 * methods that touch views, because it finds the views, creates the ad containers and subscribes
 * to title text-size changes. onViewDestroyed releases those again, but the page and callbacks
 * survive, so a page received while no view exists is drawn when the next view is created.
 */
package ru.pelrorex.modules.feed.extended.ui.delegates;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;

import javax.inject.Inject;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.config.IConfig;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.sidebar.SidebarSwitcherHolder;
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
import ru.pelrorex.modules.storage.model.categories.Category;
import ru.pelrorex.modules.utils.ConnectivityUtils;
import ru.pelrorex.modules.utils.callbacks.ConditionCallback;
import ru.pelrorex.modules.utils.callbacks.TCallback;
import ru.pelrorex.modules.utils.callbacks.VoteCallback;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.Views;

import rx.Subscription;

import timber.log.Timber;

public class IndexDelegate extends FragmentDelegate {

    /**
     * One loader per ad slot; each displayAd call destroys the slot's previous loader before
     * building a new one, so at most one request per slot is live.
     */
    private MoPubNative ad1;
    private MoPubNative ad2;
    private MoPubNative ad3;

    /**
     * Built in code, not taken from the layout, and kept across rebuilds so buildView can re-add
     * the same container after content.removeAllViews() has detached it.
     */
    private FrameLayout adContainer1;
    private FrameLayout adContainer2;
    private FrameLayout adContainer3;

    private LinearLayout content;
    private ProgressView progress;
    private ZeroDataView zeroData;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Holds only the most recently built poll section, so with several POLL sections only the last
     * one receives selection and vote-count updates; null before any build and after
     * onViewDestroyed.
     */
    private PollsSectionView pollsSection;

    private TCallback<Void> onRefresh;
    private VoteCallback onVoteRequest;
    private TCallback<Long> onPollSelectionUpdateRequest;

    /**
     * Last page handed to onPageLoaded; kept across view recreation so onViewCreated and text-size
     * changes can redraw without a reload.
     */
    private IndexPageContainer page;
    private SectionBuilder sectionsBuilder;
    private AdapterHelper adapterHelper;

    public IndexDelegate setOnVoteRequest(VoteCallback onVoteRequest) {
        this.onVoteRequest = onVoteRequest;
        return this;
    }

    public IndexDelegate setOnRefresh(TCallback<Void> onRefresh) {
        this.onRefresh = onRefresh;
        return this;
    }

    public IndexDelegate setOnPollSelectionUpdateRequest(TCallback<Long> onPollSelectionUpdateRequest) {
        this.onPollSelectionUpdateRequest = onPollSelectionUpdateRequest;
        return this;
    }

    /**
     * Checked by isAdded(); while it is unset, loaded ads are dropped instead of shown.
     */
    private ConditionCallback<Boolean> addedCallback;

    public IndexDelegate setAddedCallback(ConditionCallback<Boolean> addedCallback) {
        this.addedCallback = addedCallback;
        return this;
    }

    private Category category;

    public IndexDelegate setCategory(Category category) {
        this.category = category;
        return this;
    }

    private IConfig config;
    private ShowAdHolder showAd;
    private UIPreferences uiPrefs;
    private ILocaleHolder localeHolder;
    private IAppLinkHandler appLinkHandler;
    private SidebarSwitcherHolder sidebarSwitcherHolder;

    @Inject
    public IndexDelegate(IConfig config,
                         SidebarSwitcherHolder sidebarSwitcherHolder,
                         ILocaleHolder localeHolder,
                         IAppLinkHandler appLinkHandler,
                         UIPreferences uiPrefs,
                         ShowAdHolder showAd) {
        this.config = config;
        this.showAd = showAd;
        this.uiPrefs = uiPrefs;
        this.localeHolder = localeHolder;
        this.appLinkHandler = appLinkHandler;
        this.sidebarSwitcherHolder = sidebarSwitcherHolder;
    }

    /**
     * Ended in onViewDestroyed; each onViewCreated creates a new one.
     */
    private Subscription textSizeSubscription;

    @Override
    public void onViewCreated(View v, Bundle savedState) {
        sectionsBuilder = new SectionBuilder(
                act,
                appLinkHandler,
                localeHolder,
                sidebarSwitcherHolder,
                uiPrefs
        );

        // Used only by the ad callbacks to turn a loaded NativeAd into a view.
        adapterHelper = new AdapterHelper(v.getContext(), 0, 3);

        swipeRefresh = (SwipeRefreshLayout) Views.find(v, R.id.swipe_refresh);
        zeroData = (ZeroDataView) Views.find(v, R.id.zero_data);
        progress = (ProgressView) Views.find(v, R.id.progress);
        content = (LinearLayout) Views.find(v, R.id.content);

        swipeRefresh.setOnRefreshListener(this::requestRefresh);

        adContainer1 = new FrameLayout(act);
        adContainer2 = new FrameLayout(act);
        adContainer3 = new FrameLayout(act);

        // A page may have arrived before the view existed; without one, the progress view shows
        // and swipe stays off until the first result.
        if (page != null) {
            buildView();
        } else {
            ViewUtils.showHide(progress, content, zeroData);
            swipeRefresh.setEnabled(false);
        }

        // rebuild sections when the title text size changes
        textSizeSubscription = uiPrefs.textSize.get(TextSizeFamily.TITLE).subscribe(value -> {
            // Emissions can arrive before any page or after content was nulled, so both are
            // checked before rebuilding.
            if (content != null && page != null) {
                buildView();
            }
        });
    }

    /**
     * Stores the page even when no view exists, so it is drawn later; with a view, a null or empty
     * page is shown as the unexpected-error panel.
     */
    public void onPageLoaded(IndexPageContainer page) {
        this.page = page;

        if (contentView != null) {
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }

            if (page != null && !page.isEmpty()) {
                buildView();
            } else {
                unexpectedError();
            }
        }
    }

    /**
     * Requires a non-null page and live views. Every call empties content and rebuilds all
     * sections, so a text-size change or new page also starts fresh ad requests for each slot it
     * reaches.
     */
    private void buildView() {
        ViewUtils.showHide(content, progress, zeroData);
        swipeRefresh.setEnabled(true);
        content.removeAllViews();

        // Ad positions use the section index, not the count of views added. Example: sections
        // [NEWS, VIDEO, POLL] give ad 1 after VIDEO (index 1) and ad 3 after POLL, because index 2
        // is the last; ad 2 appears only when index 3 is a MATERIAL section.
        for (int i = 0; i < page.size(); i++) {
            IndexPageSectionContainer section = page.getSections().get(i);
            DocType type = DocType.byId(section.getDocTypeId());

            // A type without a case here leaves this null, so the section and any ad tied to its
            // index are skipped.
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
                    sectionView = sectionsBuilder.createFeedSection(category, section);
                    break;
                case TRENDS:
                    sectionView = sectionsBuilder.createTrendsSection(section);
                    break;
                case POLL:
                    pollsSection = sectionsBuilder.createPollsSection(section, onVoteRequest, onPollSelectionUpdateRequest);
                    // Each rebuild makes a new poll view, so it asks for selection state again;
                    // pollSelectionUpdated and incrementPollVotesCounter then act on this
                    // instance.
                    pollsSection.requestSelectionUpdate();
                    sectionView = pollsSection;
                    break;
            }

            if (sectionView != null) {
                content.addView(sectionView);

                // ad after second card
                if (i == 1) {
                    content.addView(adContainer1);
                    displayAd1();
                }
                // ad after fourth card if it is a material card
                if (type == DocType.MATERIAL && i == 3) {
                    content.addView(adContainer2);
                    displayAd2();
                }
                // ad after polls card if it is the last one
                if (type == DocType.POLL && i == page.size() - 1) {
                    content.addView(adContainer3);
                    displayAd3();
                }
            }
        }
    }

    /**
     * Does nothing when no poll section is on screen.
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
     * Runs only while showAd.get() is true. The old ad view and loader are removed first so
     * repeated rebuilds do not stack ads in the slot. The load finishes later, so the callback
     * checks isAdded() and contentView before touching the container; a null result is only logged
     * and the slot stays empty.
     */
    public void displayAd1() {

        if (showAd.get()) {
            adContainer1.removeAllViews();
            if (ad1 != null) {
                ad1.destroy();
            }
            ad1 = NativeAdBuilder.buildBigNative(act, config, o -> {
                NativeAd nativeAd = (NativeAd) o;
                if (nativeAd == null) {
                    Timber.e("Failed to load ads");
                } else if (isAdded() && contentView != null) {
                    View adView = adapterHelper.getAdView(null, adContainer1, nativeAd);
                    adContainer1.addView(adView);
                    ViewUtils.show(adContainer1);
                }
            });
            ad1.makeRequest();
        }
    }

    /**
     * Same flow as displayAd1, for the slot placed after a MATERIAL section at index 3.
     */
    public void displayAd2() {

        if (showAd.get()) {

            adContainer2.removeAllViews();
            if (ad2 != null) {
                ad2.destroy();
            }
            ad2 = NativeAdBuilder.buildBigNative(act, config, o -> {
                NativeAd nativeAd = (NativeAd) o;
                if (nativeAd == null) {
                    Timber.e("Failed to load ads");
                } else if (isAdded() && contentView != null) {
                    View adView = adapterHelper.getAdView(null, adContainer2, nativeAd);
                    adContainer2.addView(adView);
                    ViewUtils.show(adContainer2);
                }
            });
            ad2.makeRequest();
        }
    }

    /**
     * Same flow as displayAd1, for the slot after a POLL section that is last on the page.
     */
    public void displayAd3() {

        if (showAd.get()) {

            adContainer3.removeAllViews();
            if (ad3 != null) {
                ad3.destroy();
            }
            ad3 = NativeAdBuilder.buildBigNative(act, config, o -> {
                NativeAd nativeAd = (NativeAd) o;
                if (nativeAd == null) {
                    Timber.e("Failed to load ads");
                } else if (isAdded() && contentView != null) {
                    View adView = adapterHelper.getAdView(null, adContainer3, nativeAd);
                    adContainer3.addView(adView);
                    ViewUtils.show(adContainer3);
                }
            });
            ad3.makeRequest();
        }
    }

    /**
     * Swipe is disabled while the error panel shows; its Refresh action calls requestRefresh
     * instead.
     */
    public void connectionError() {
        swipeRefresh.setEnabled(false);
        prepareConnection0Data();
        ViewUtils.showHide(zeroData, content, progress);
    }

    /**
     * Same as connectionError but with the Retry action and a try-later message.
     */
    public void unexpectedError() {
        swipeRefresh.setEnabled(false);
        prepareUnexpected0Data();
        ViewUtils.showHide(zeroData, content, progress);
    }

    /**
     * Offline, it only shows a snackbar and stops the spinner, leaving the current page in place.
     * Online, it empties the stored page and calls onRefresh, which must be set; the new data
     * comes back through onPageLoaded.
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
        // The panel message is the generic error and the connection hint on two lines.
        zeroData.setMessage(act.getString(R.string.error_something_went_wrong) + "\n" + act.getString(R.string.error_check_connection));
        zeroData.setCallback(o -> requestRefresh());
    }

    private void prepareUnexpected0Data() {
        zeroData.setAction(R.string.action_retry);
        zeroData.setMessage(act.getString(R.string.error_something_went_wrong) + "\n" + act.getString(R.string.error_try_later));
        zeroData.setCallback(o -> requestRefresh());
    }

    /**
     * Returns false while addedCallback is unset.
     */
    private boolean isAdded() {
        return addedCallback != null && addedCallback.check();
    }

    /**
     * Views and builder are nulled so late ad callbacks and text-size emissions see a null view
     * and stop. Ad loaders are destroyed and containers emptied; page, category and callbacks are
     * kept for the next view. The containers and subscription are dereferenced unguarded, so this
     * must follow onViewCreated.
     */
    @Override
    public void onViewDestroyed() {
        content = null;
        progress = null;
        zeroData = null;
        swipeRefresh = null;
        pollsSection = null;
        sectionsBuilder = null;

        if (ad1 != null) {
            ad1.destroy();
            ad1 = null;
        }

        if (ad2 != null) {
            ad2.destroy();
            ad2 = null;
        }

        if(ad3 != null) {
            ad3.destroy();
            ad3 = null;
        }

        adContainer1.removeAllViews();
        adContainer1 = null;
        adContainer2.removeAllViews();
        adContainer2 = null;
        adContainer3.removeAllViews();
        adContainer3 = null;

        textSizeSubscription.unsubscribe();
    }
}
