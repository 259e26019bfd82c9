/*
 * Shows a web page, mostly embedded video, in a WebView under the toolbar, with full-screen video
 * support. start and createIntent pack an address and an optional title into an Intent. onCreate
 * reads them back and configures the WebView. It also sets up a chrome client that switches
 * between the normal layout and the video layout, plus a touch listener that slides the toolbar,
 * and then cleans up the address and loads it. Back presses go first to the chrome client, then to
 * the WebView history, then to the activity. The WebView is torn down in onDestroy.
 */
package ru.pelrorex.modules.core.ui.activities.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.databinding.ActivityVideoWebBinding;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.di.components.CoreComponent;
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity;
import ru.pelrorex.modules.core.ui.util.web.SportsWebViewClient;
import ru.pelrorex.modules.core.ui.util.web.VideoEnabledWebChromeClient;
import ru.pelrorex.modules.core.ui.util.web.VideoEnabledWebView;
import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.animation.AnimUtils;

public class UrlVideoActivity extends ToolbarActivity {

    /**
     * This prefix is stripped from an address in onCreate, leaving the link it wraps.
     */
    public static final String FACEBOOK_COM = "https://www.facebook.com/plugins/video.php?href=";

    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_ACTIVITY_TITLE = "extra_title";
    /**
     * Used when neither the intent data nor the extra supplies an address, so loadUrl always gets
     * a value.
     */
    private static final String EMPTY_URL = "about:blank";

    private VideoEnabledWebView webView;
    private VideoEnabledWebChromeClient webChromeClient;

    public static void start(
        final Activity activity,
        final String url,
        @Nullable final String title
    ) {
        activity.startActivity(createIntent(activity, url, title));
    }

    public static Intent createIntent(
        final Context context,
        final String url,
        @Nullable final String title) {

        final Intent intent = new Intent(context, UrlVideoActivity.class);
        intent.putExtra(EXTRA_ACTIVITY_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivityVideoWebBinding binding = ActivityVideoWebBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        final String activityTitle = getIntent().getStringExtra(EXTRA_ACTIVITY_TITLE);
        // When StringUtils.notEmpty rejects the passed title, the generic video title string is
        // shown instead.
        setTitle(!StringUtils.notEmpty(activityTitle) ? getString(R.string.title_video) : activityTitle);

        webView = binding.webView;
        final WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.black));

        webChromeClient = new VideoEnabledWebChromeClient(binding.nonVideoLayout, binding.videoLayout, null, webView) {
            @Override
            public void onProgressChanged(final WebView view, final int progress) {
                // The progress bar is hidden only when loading reports 100; every lower value
                // leaves it visible.
                if (progress == 100) {
                    ViewUtils.hide(binding.progress);
                }
            }
        };

        // The toolbar is hidden while a video is full screen and shown again when full screen is
        // left.
        webChromeClient.setOnToggledFullscreen(fullscreen -> {
            if (fullscreen) {
                ViewUtils.hide(toolbar);
            } else {
                ViewUtils.show(toolbar);
            }
        });

        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new InsideWebViewClient(this));
        // Returning false leaves the touch to the WebView for normal scrolling and taps; the
        // toolbar only slides on the first finger-down.
        webView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                AnimUtils.slideInSlideOut(toolbar);
            }
            return false;
        });
        // Compatibility mode lets an https page load some http sub-resources instead of blocking
        // all of them.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        final Uri intentData = getIntent().getData();
        // An address in the intent data, for example from a VIEW intent, takes precedence over
        // EXTRA_URL.
        String url = intentData != null ? intentData.toString() : getIntent().getStringExtra(EXTRA_URL);
        if (StringUtils.emptyOrNull(url)) {
            url = EMPTY_URL;
        }

        if (url.startsWith("//")) {
            url = "https:" + url;
        }

        if (url.contains(FACEBOOK_COM)) {
            url = url.replace(FACEBOOK_COM, "").replace("%3A", ":").replace("%2F", "/");
        }

        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back is offered first to the chrome client. Only when it returns false does the WebView
        // step back in its history, and only when no history is left does the activity close.
        if (!webChromeClient.onBackPressed()) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected boolean isContentScreen() {
        return true;
    }

    @Override
    protected void inject(final Injector injector) {
        ((CoreComponent) injector.component()).inject(this);
    }

    @Override
    public void onDestroy() {
        destroyWebView();
        super.onDestroy();
    }

    /**
     * Loading is stopped before destroy; clearCache(true) also deletes the cached files on disk,
     * not just the in-memory cache.
     */
    private void destroyWebView() {
        webView.stopLoading();
        webView.clearHistory();
        webView.clearCache(true);
        webView.destroy();
    }

    private static class InsideWebViewClient extends SportsWebViewClient {

        public InsideWebViewClient(@NonNull final Context context) {
            super(context);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
