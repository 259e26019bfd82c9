/*
 * Shows a web page or embedded video inside a WebView. The address comes from the launching
 * intent's data URI or its "extra_url" extra, and the title from "extra_title". onCreate
 * configures the view, wires a chrome client that moves video between layouts and hides the
 * toolbar in fullscreen, and then loads the normalized address. Back presses go to the chrome
 * client first, then to web history, then to the default action. The injected userAgent, when
 * present, sets both the settings user agent and the header on intercepted requests, and onDestroy
 * tears the WebView down.
 */
package ru.pelrorex.modules.feed.ui.activities.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.util.UserAgent;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity;
import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.feed.di.components.FeedComponent;
import ru.pelrorex.modules.feed.ui.view.VideoEnabledWebView;
import ru.pelrorex.modules.feed.util.web.VideoEnabledWebChromeClient;
import ru.pelrorex.modules.utils.MapUtils;
import ru.pelrorex.modules.utils.StringPair;
import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.Views;
import ru.pelrorex.modules.utils.ui.animation.AnimUtils;

import timber.log.Timber;

public class UrlVideoActivity extends ToolbarActivity {

	/**
	 * Set by UrlVideoActivity_MembersInjector; every use below checks it for null first.
	 */
	@Inject UserAgent userAgent;

	private VideoEnabledWebView webView;
	private VideoEnabledWebChromeClient webChromeClient;

	/**
	 * Keeps navigation inside this WebView and, on API 21 and later, writes the built user agent
	 * into each intercepted request's header map.
	 */
	private class InsideWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL here and returning true keeps link clicks in this view instead of
			// handing them to another app.
			view.loadUrl(url);
			return true;
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
			// Request headers are only available through this WebResourceRequest overload from API
			// 21, so older devices skip all header work.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				if (userAgent != null) {
					userAgent.setWebView(true);
					request.getRequestHeaders().put("User-Agent", userAgent.build());
				}
				// In debug builds each intercepted request's URL and headers are logged as
				// name/value pairs.
				if (config.isDebug()) {
					List<StringPair> headers = MapUtils.makePairs(request.getRequestHeaders());
					StringBuilder builder = new StringBuilder();
					StringUtils.append(builder, headers);
					Timber.d("WebView is sending request for url %s with headers:\n %s", request.getUrl(), builder.toString());
				}
			}
			// Returning the default response lets the WebView fetch the resource itself.
			return super.shouldInterceptRequest(view, request);
		}
	}

	/**
	 * Both extras are read back in onCreate, where an intent data URI takes precedence over the
	 * url extra.
	 */
	public static void start(Activity activity, String url, String title) {
		final Intent intent = new Intent(activity, UrlVideoActivity.class);
		intent.putExtra("extra_title", title);
		intent.putExtra("extra_url", url);
		activity.startActivity(intent);
	}

	@Override
	protected void inject(Injector injector) {
		((FeedComponent) injector.component()).inject(this);
	}

	@Override
	public void onBackPressed() {
		// Notify the VideoEnabledWebChromeClient, and handle it ourselves if it doesn't handle it
		if (!webChromeClient.onBackPressed()) {
			// Page history is used up before the activity itself handles back.
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				// Standard back button implementation (for example this could close the app)
				super.onBackPressed();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_video_web);

		String title = getIntent().getStringExtra("extra_title");
		if (!StringUtils.notEmpty(title)) {
			title = getString(R.string.title_video);
		}
		setTitle(title);

		webView = Views.find(this, R.id.web_view);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setLoadWithOverviewMode(true);
		if (userAgent != null) {
			userAgent.setWebView(true);
			webView.getSettings().setUserAgentString(userAgent.build());
		}
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.black));

		final ProgressView progress = Views.find(this, R.id.progress);

		ViewGroup videoLayout = Views.find(this, R.id.video_layout);
		ViewGroup nonVideoLayout = Views.find(this, R.id.non_video_layout);
		// The client gets both layouts so it can swap video in and out of fullscreen; the progress
		// view hides once loading reports 100.
		webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, null, webView) {
			@Override
			public void onProgressChanged(WebView view, int progressValue) {
				if (progressValue == 100) {
					ViewUtils.hide(progress);
				}
			}
		};
		// Hiding the toolbar in fullscreen gives the video the whole screen; it comes back on
		// exit.
		webChromeClient.setOnToggledFullscreen(isFullscreen -> {
			if (isFullscreen) {
				ViewUtils.hide(toolbar);
			} else {
				ViewUtils.show(toolbar);
			}
		});
		webView.setWebChromeClient(webChromeClient);

		webView.setWebViewClient(new InsideWebViewClient());
		// Each touch-down toggles the toolbar with a slide animation; returning false leaves the
		// event to the WebView so scrolling and taps still work.
		webView.setOnTouchListener((v, e) -> {
			if (e.getAction() == MotionEvent.ACTION_DOWN) {
				AnimUtils.slideInSlideOut(toolbar);
			}
			return false;
		});

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Compatibility mode lets a secure page load some insecure subresources.
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		Uri uri = getIntent().getData();
		// The intent data URI, when present, wins over the "extra_url" extra.
		String link = (uri != null) ? uri.toString() : getIntent().getStringExtra("extra_url");

		if (StringUtils.emptyOrNull(link)) {
			// A missing address loads a blank page instead of failing.
			link = "about:blank";
		}

		if (link.startsWith("//")) {
			link = "https:" + link;
		}

		String url;
		if (link.contains("https://www.facebook.com/plugins/video.php?href=")) {
			url = link;
			url = url.replace("https://www.facebook.com/plugins/video.php?href=", "");
			url = url.replace("%3A", ":");
			url = url.replace("%2F", "/");
		} else {
			url = link;
		}

		webView.loadUrl(url);
	}
	
	@Override
	public void onDestroy() {
		// The WebView is torn down before the superclass runs its own destruction.
		destroyWebView();
		super.onDestroy();
	}

	/**
	 * Stops loading, drops back history and the cache including disk files, then destroys the
	 * view; destroy has to come last because the WebView can't be used afterwards.
	 */
	private void destroyWebView() {
		webView.stopLoading();
		webView.clearHistory();
		webView.clearCache(true);
		webView.destroy();
	}
}
