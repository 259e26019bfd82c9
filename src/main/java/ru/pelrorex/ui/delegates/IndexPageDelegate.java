/*
 * Runs the index page screen. It shows a progress state until a page container arrives through
 * onPageLoaded, then builds one section view per page section with SectionBuilder and inserts up
 * to three native ad slots among them. Refreshing hands off to the onRefresh callback, and the
 * result comes back through onPageLoaded, connectionError or unexpectedError, which switch between
 * content, progress and a zero-data view whose button calls requestRefresh again. The view fields
 * live from onViewCreated to onViewDestroyed, while the page and callbacks outlive them, so a page
 * stored with no view present is built on the next onViewCreated.
 */
package ru.pelrorex.ui.delegates;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;

import ru.pelrorex.R;
import ru.pelrorex.ads.ShowAdHolder;
import ru.pelrorex.api.params.DocType;
import ru.pelrorex.manager.content.ContentManager;
import ru.pelrorex.ui.activities.MainActivity;
import ru.pelrorex.ui.builders.NativeAdBuilder;
import ru.pelrorex.ui.delegates.base.FragmentDelegate;
import ru.pelrorex.ui.items.index.IndexPageContainer;
import ru.pelrorex.ui.items.index.IndexPageSectionContainer;
import ru.pelrorex.ui.util.Logger;
import ru.pelrorex.ui.util.SectionBuilder;
import ru.pelrorex.ui.util.ViewUtils;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.ProgressView;
import ru.pelrorex.ui.views.ZeroDataView;
import ru.pelrorex.ui.views.sections.PollsSectionView;
import ru.pelrorex.ui.views.sections.SectionView;
import ru.pelrorex.user.ShowImgsHolder;
import ru.pelrorex.util.ConnectivityUtils;
import ru.pelrorex.util.callbacks.ICallback;
import ru.pelrorex.util.callbacks.VoteCallback;

public class IndexPageDelegate extends FragmentDelegate {

    private SwipeRefreshLayout swipeRefresh;

    private LinearLayout content;

    private ZeroDataView zeroData;

    private ProgressView progress;

    /**
     * Kept when the view is destroyed; onViewCreated builds straight from it when it is non-null
     * instead of showing progress.
     */
    private IndexPageContainer page;

    private VoteCallback voteRequester;

    private ICallback<Void> onRefresh;

    /**
     * The poll section from the latest buildView; if a page holds several POLL sections only the
     * last is kept, and it is null before any poll is built or after the view is destroyed.
     */
    private PollsSectionView pollsSection;

    private SectionBuilder sectionsBuilder;

    private ICallback<Long> selectionUpdateRequester;

    private ContentManager contentManager;

    private ShowImgsHolder showImgs;

    private ShowAdHolder showAd;

    /**
     * Active ad requests, one per slot; each is replaced on every display call and destroyed in
     * onViewDestroyed.
     */
    private MoPubNative ad1;
    private MoPubNative ad2;
    private MoPubNative ad3;

    /**
     * Created in onViewCreated and reused across rebuilds; content.removeAllViews in buildView
     * detaches them so they can be added again.
     */
    private FrameLayout adContainer1;
    private FrameLayout adContainer2;
    private FrameLayout adContainer3;

    public IndexPageDelegate(ICallback<Void> onRefresh, VoteCallback voteRequester, ICallback<Long> selectionUpdateRequester,
                             ContentManager contentManager, ShowImgsHolder showImgs, ShowAdHolder showAd) {
        this.selectionUpdateRequester = selectionUpdateRequester;
        this.contentManager = contentManager;
        this.voteRequester = voteRequester;
        this.onRefresh = onRefresh;
        this.showImgs = showImgs;
        this.showAd = showAd;
    }

    @Override
    public void onViewCreated(View v) {
        // The cast requires the host to be a MainActivity, or a ClassCastException is thrown here.
        sectionsBuilder = new SectionBuilder((MainActivity) act, contentManager, showImgs);

        swipeRefresh = Views.find(v, R.id.swipe);
        zeroData = Views.find(v, R.id.zero_data);
        progress = Views.find(v, R.id.progress);
        content = Views.find(v, R.id.content);

        swipeRefresh.setOnRefreshListener(() -> requestRefresh());
        adContainer1 = new FrameLayout(act);
        adContainer2 = new FrameLayout(act);
        adContainer3 = new FrameLayout(act);

        setSnackView(content);

        if (page != null) {
            buildView();
            finishLoading();
        } else {
            prepareToLoading();
        }
    }

    /**
     * Disabling the swipe while loading keeps a pull gesture from starting a second refresh before
     * the first one answers.
     */
    private void prepareToLoading() {
        ViewUtils.showHide(progress, content, zeroData);
        swipeRefresh.setEnabled(false);
    }

    private void finishLoading() {
        ViewUtils.showHide(content, progress, zeroData);
        swipeRefresh.setEnabled(true);
    }

    /**
     * The page is stored even when no view is attached; a null or empty page is treated as an
     * unexpected error rather than shown as a blank list.
     */
    public void onPageLoaded(IndexPageContainer page) {
        this.page = page;
        if (act != null) {
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
            if (page != null && !page.isEmpty()) {
                buildView();
                finishLoading();
            } else {
                unexpectedError();
            }
        }
    }

    private void buildView() {
        // Clearing first prevents duplicates on rebuild and frees the ad containers, since a view
        // with a parent cannot be added again.
        content.removeAllViews();

        // Ad slots follow section index: with five sections where index 3 is MATERIAL and index 4
        // is POLL, ad1 follows section 1, ad2 follows section 3 and ad3 follows section 4. A slot
        // is placed only when its section produced a view, so a type with no case skips it.
        for (int i = 0; i < page.size(); i++) {
            IndexPageSectionContainer section = page.getSections().get(i);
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
                case POLL:
                    // Kept in a field so pollSelectionUpdated and incrementPollVotesCounter can
                    // reach this section later.
                    pollsSection = sectionsBuilder.createPollsSection(section, voteRequester, selectionUpdateRequester);
                    pollsSection.requestSelectionUpdate();
                    sectionView = pollsSection;
                    break;
            }

            if (sectionView != null) {
                content.addView(sectionView);
                if (i == 1) {
                    content.addView(adContainer1);
                    displayAd1();
                }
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
     * Rebuilds every section from the stored page, which also requests all placed ads again; it
     * does nothing while no view or no page exists.
     */
    public void onTextSizeChanged() {
        if (content != null && page != null) {
            buildView();
        }
    }

    /**
     * Offline, it only shows a snack and stops the spinner, leaving the current page on screen.
     * Online, it clears the page, shows progress unless the pull spinner is already visible, and
     * asks onRefresh for new data.
     */
    final void requestRefresh() {
        if (act != null) {
            if (ConnectivityUtils.notConnected(act)) {
                showSnack(R.string.connection_error);
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            } else {
                if (page != null) {
                    page.clear();
                }
                if (!swipeRefresh.isRefreshing()) {
                    prepareToLoading();
                }
                onRefresh.handle(null);
            }
        }
    }

    /**
     * Does nothing when no poll section has been built.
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
     * Runs only while showAd is true. Old content is cleared before the new request; on success
     * the rendered ad is added and the container shown, and a null ad only logs, leaving the
     * container empty.
     */
    private void displayAd1() {
        if (showAd.get()) {
            adContainer1.removeAllViews();
            ad1 = NativeAdBuilder.buildBigNative(act, new ICallback<NativeAd>() {
                @Override
                public void handle(NativeAd nativeAd) {
                    if (nativeAd == null) {
                        Logger.error(this, "Failed to load ads");
                    } else {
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
     * Same flow as displayAd1 for the slot after a MATERIAL section at index 3.
     */
    private void displayAd2() {
        if (showAd.get()) {
            adContainer2.removeAllViews();
            ad2 = NativeAdBuilder.buildBigNative(act, new ICallback<NativeAd>() {
                @Override
                public void handle(NativeAd nativeAd) {
                    if (nativeAd == null) {
                        Logger.error(this, "Failed to load ads");
                    } else {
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
     * Same flow as displayAd1 for the slot after a final POLL section.
     */
    private void displayAd3() {
        if (showAd.get()) {
            adContainer3.removeAllViews();
            ad3 = NativeAdBuilder.buildBigNative(act, new ICallback<NativeAd>() {
                @Override
                public void handle(NativeAd nativeAd) {
                    if (nativeAd == null) {
                        Logger.error(this, "Failed to load ads");
                    } else {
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
     * Shows the zero-data view with a retry action; the swipe stays disabled until a later load
     * finishes.
     */
    public void connectionError() {
        swipeRefresh.setEnabled(false);
        prepareConnection0Data();
        ViewUtils.showHide(zeroData, content, progress);
    }

    /**
     * Also called from onPageLoaded for a null or empty page.
     */
    public void unexpectedError() {
        swipeRefresh.setEnabled(false);
        prepareUnexpected0Data();
        ViewUtils.showHide(zeroData, content, progress);
    }

    /**
     * The message joins the generic zero-data text and the connection error text on two lines.
     */
    private void prepareConnection0Data() {
        zeroData.setAction(R.string.retry);
        zeroData.setMessage(act.getString(R.string.zero_data) + "\n" + act.getString(R.string.connection_error));
        zeroData.setCallback((aVoid) -> requestRefresh());
    }

    private void prepareUnexpected0Data() {
        zeroData.setAction(R.string.refresh);
        zeroData.setMessage(act.getString(R.string.zero_data) + "\n" + act.getString(R.string.unknown_error));
        // This button goes through requestRefresh, which shows the progress state and requests data.
        zeroData.setCallback((aVoid) -> requestRefresh());
    }

    /**
     * Releases the views and destroys any ad requests, but keeps the page and callbacks so a
     * recreated view can rebuild from them.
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
    }

}
