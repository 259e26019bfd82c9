/*
 * Shows a web page or embedded video in a WebView, with a chrome client that can move the video
 * into a separate full-screen container. onCreate sets the title, configures the WebView, wires
 * the progress, full-screen and touch listeners, then loads the address. onBackPressed lets the
 * chrome client, then the page history, consume Back before the activity closes. onDestroy tears
 * the WebView down before the base class finishes.
 */
package ru.pelrorex.ui.activities.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import javax.inject.Inject;

import ru.pelrorex.analytics.CrashlyticsAdapter;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.ui.activities.base.ToolbarActivity;
import ru.pelrorex.ui.util.AnimUtils;
import ru.pelrorex.ui.util.ViewUtils;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.ProgressView;
import ru.pelrorex.ui.views.web.VideoEnabledWebChromeClient;
import ru.pelrorex.ui.views.web.VideoEnabledWebView;
import ru.pelrorex.util.text.StringUtils;

public class UrlVideoActivity extends ToolbarActivity {
	private VideoEnabledWebView webView;
	private VideoEnabledWebChromeClient webChromeClient;

	@Inject protected CrashlyticsAdapter crashlytics;

	public static void start(Activity act, String url, String title) {
		Intent intent = new Intent(act, UrlVideoActivity.class);
		intent.putExtra("extra_title", title);
		intent.putExtra("extra_url", url);
		act.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903095);

		String title = getIntent().getStringExtra("extra_title");
		// A null or empty title falls back to a string resource.
		if (!StringUtils.notEmpty(title)) {
			title = getString(2131165295);
		}
		setTitle(title);

		webView = Views.find(this, 2131427566);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.black));

		final ProgressView progress = Views.find(this, 2131427525);
		ViewGroup videoView = Views.find(this, 2131427567);
		ViewGroup nonVideoView = Views.find(this, 2131427565);

		// The progress view is hidden only when loading reports 100; any earlier progress value
		// leaves it visible.
		webChromeClient = new VideoEnabledWebChromeClient(nonVideoView, videoView, null, webView) {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if (newProgress == 100) {
					ViewUtils.hide(progress);
				}
			}
		};

		// The toolbar is hidden while the video is full screen and shown again when it leaves full
		// screen.
		webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
			@Override
			public void toggledFullscreen(boolean fullscreen) {
				if (fullscreen) ViewUtils.hide(toolbar);
				else ViewUtils.show(toolbar);
			}
		});

		webView.setWebChromeClient(webChromeClient);
		webView.setWebViewClient(new InsideWebViewClient());

		// Returning false leaves the event to the WebView, so scrolling and zooming still work.
		// Only the initial down of each gesture toggles the toolbar.
		webView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					AnimUtils.slideInSlideOut(toolbar);
				}
				return false;
			}
		});

		String url;
		// Data on the intent takes precedence over the extra. With neither, a blank page is
		// loaded, so the WebView is never asked to load a null or empty address.
		Uri actionUri = this.getIntent().getData();
		if (actionUri != null) url = actionUri.toString();
		else url = getIntent().getStringExtra("extra_url");

		if (StringUtils.isEmpty(url)) url = "about:blank";

		this.webView.loadUrl(url);
	}

	@Override
	public void onBackPressed() {
		// The chrome client gets the first chance at Back. If it does not consume it, the page
		// history is walked back before the activity closes.
		if (!webChromeClient.onBackPressed()) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				super.onBackPressed();
			}
		}
	}

	@Override
	protected void inject(AppComponent component) {
		component.inject(this);
	}

	@Override
	public void onDestroy() {
		// Runs before super.onDestroy so the WebView is stopped, cleared and destroyed while the
		// activity is still intact.
		destroyWebView();
		super.onDestroy();
	}

	private void destroyWebView() {
		this.webView.stopLoading();
		this.webView.clearHistory();
		this.webView.clearCache(true);
		this.webView.destroy();
	}

	private class InsideWebViewClient extends WebViewClient {
		/**
		 * Every navigation, including link clicks, is loaded into this same WebView rather than
		 * handed to another app.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}
}
