/*
 * Links a WebView article to a list view that shows one native ad above it. The Builder collects
 * the views and flags, and the private constructor chooses one of two setups. Without ads, it
 * removes the list from its parent and hides the article's 'div_ads' block through JavaScript.
 * With ads, it wraps a one-row ContentAdapter in a NativeAdsLoader and sets that loader's adapter
 * on the list. A later init call wires the ad callbacks and scrolling, and can start loading.
 */
package ru.pelrorex.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.mopub.nativeads.MoPubAdAdapter;
import com.mopub.nativeads.MoPubNativeAdLoadedListener;

import java.util.ArrayList;

import ru.pelrorex.adapter.ContentAdapter;
import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.views.ObservableWebView;

public class WebViewNativeAds {

    private final NativeAdsLoader mAdsLoader;
    private final ObservableWebView mWebView;
    private final View mPlaceHolder;

    private WebViewNativeAds(Builder builder) {
        final WebView webView = builder.webView;
        final boolean hasNativeAds = builder.hasNativeAds;
        final ListView postsListView = builder.listView;

        // Without ads all three fields stay null, so init later finds no loader and does nothing.
        if (!hasNativeAds) {
            mWebView = null;
            mAdsLoader = null;
            mPlaceHolder = null;
            // The list view is optional on this branch; when one is given it is detached so it
            // takes no room in the layout.
            if (postsListView != null) {
                // если нет рекламы, убираем список
                final ViewGroup parent = (ViewGroup) postsListView.getParent();
                parent.removeView(postsListView);
            }
            // скрываем блок рекламы в статье
            WebViewUtils.evaluateJS(webView, getJS(true));
        } else {
            // если реклама есть
            final Context context = builder.context;
            final int categoryId = builder.categoryId;
            final LifeCycleHolder lifeCycleHolder = builder.lifeCycleHolder;

            final ContentAdapter contentAdapter = new ContentAdapter(context, categoryId, true);
            final ArrayList<ContentData> list = new ArrayList<>();
            // добавляем в список только один элемент для рекламы
            list.add(null);
            contentAdapter.setItems(list);

            mPlaceHolder = postsListView;
            // The cast requires the ads setup to be given an ObservableWebView, because init
            // attaches a scroll listener to it.
            mWebView = (ObservableWebView) webView;
            mAdsLoader = new NativeAdsLoader(context, lifeCycleHolder, NativeAdsLoader.Type.POST, contentAdapter, hasNativeAds);
            // The list view is used here without a null check, so setListView must be called
            // whenever hasNativeAds is true.
            postsListView.setAdapter(mAdsLoader.getAdapter());
        }
    }

    /**
     * Does nothing when built without ads. Otherwise it sets the ad and scroll callbacks, and asks
     * the loader for ads only when load is true; the adapter cast requires getAdapter to return a
     * MoPubAdAdapter.
     */
    public void init(boolean load) {
        if (mAdsLoader != null) {
            // This padding height caps how far the ad list can slide up with the page.
            final int mPaddingHeight = mWebView.getResources().getDimensionPixelSize(2131296297);
            // добрались до mpAdAdapter
            MoPubAdAdapter moPubAdapter = (MoPubAdAdapter) mAdsLoader.getAdapter();
            // задаем колбеки на показ/скрытие рекламы и движение webView'а
            moPubAdapter.setAdLoadedListener(new MoPubNativeAdLoadedListener() {
                @Override
                public void onAdLoaded(int i) {
                    showAds();
                }

                @Override
                public void onAdRemoved(int i) {
                    hideAds();
                }
            });
            mWebView.setOnScrollListener(new ObservableWebView.OnScrollListener() {
                @Override
                public void onScroll(int l, int t, int oldl, int oldt) {
                    // Moves the ad list up by the page's scroll offset, but never by more than the
                    // padding height; with a padding of 120 px, a scroll of 50 gives -50 and a
                    // scroll of 300 gives -120.
                    mPlaceHolder.setTranslationY(Math.max(-t, -mPaddingHeight));
                }
            });
            if (load) {
                mAdsLoader.loadAds();
            }
        }
    }

    /**
     * Called when an ad arrives: shows the article's ad block and the list together, so both views
     * switch in step.
     */
    private void showAds() {
        WebViewUtils.evaluateJS(mWebView, getJS(false));
        mPlaceHolder.setVisibility(View.VISIBLE);
    }

    /**
     * Called when the ad is removed: INVISIBLE keeps the list's space in the layout, unlike the
     * removal done in the constructor.
     */
    private void hideAds() {
        WebViewUtils.evaluateJS(mWebView, getJS(true));
        mPlaceHolder.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds the script that sets the display style of the 'div_ads' element: true gives 'none'
     * (hidden) and false gives 'block' (shown).
     */
    private String getJS(boolean display) {
        final String display_ = display ? "none" : "block";
        return String.format("document.getElementById('div_ads').style.display = '%1$s'", display_);
    }

    /**
     * Context, category id and ad flag are fixed at creation, while the lifecycle holder, web view
     * and list view are set through chained calls and stay null if skipped.
     */
    public static class Builder {
        private final Context context;
        private final int categoryId;
        private final boolean hasNativeAds;
        private LifeCycleHolder lifeCycleHolder;
        private WebView webView;
        private ListView listView;

        public Builder(Context context, int categoryId, boolean hasNativeAds) {
            this.context = context;
            this.categoryId = categoryId;
            this.hasNativeAds = hasNativeAds;
        }

        public Builder setLifeCycleHolder(LifeCycleHolder lifeCycleHolder) {
            this.lifeCycleHolder = lifeCycleHolder;
            return this;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder setListView(ListView listView) {
            this.listView = listView;
            return this;
        }

        /**
         * Each call builds a new instance from the current settings; call init on the result
         * afterwards.
         */
        public WebViewNativeAds build() {
            return new WebViewNativeAds(this);
        }
    }
}
