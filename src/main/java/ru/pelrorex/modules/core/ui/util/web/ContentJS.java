/*
 * Bridges page JavaScript to Android video playback. attach registers this object under NAME, and
 * the page calls openVideo with a url. YouTube hosts go to any app that can view the url, falling
 * back to UrlVideoActivity; every other host goes straight to UrlVideoActivity. destroy drops the
 * held Activity.
 */
package ru.pelrorex.modules.core.ui.util.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import ru.pelrorex.modules.core.ui.activities.web.UrlVideoActivity;

public class ContentJS {

	public static final String NAME = "ContentJS";

	private Activity act;

	public ContentJS(Activity act) {
		this.act = act;
	}

	@JavascriptInterface
	public void openVideo(final String src) {
		// JavaScript bridge calls arrive off the main thread, so starting activities is posted to
		// the UI thread.
		act.runOnUiThread(() -> {
			Uri url = Uri.parse(src);
			String host = url.getHost();
			boolean isYouTubeVideo = host.contains("youtube");
			if(isYouTubeVideo) {

				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(src));
					intent.addCategory(Intent.CATEGORY_DEFAULT);

					act.startActivity(intent);
				} catch(ActivityNotFoundException ex) {
					UrlVideoActivity.start(act, src, null);
				}

			} else {
				UrlVideoActivity.start(act, src, null);
			}
		});

	}

	public void attach(WebView webView) {
		webView.addJavascriptInterface(this, ContentJS.NAME);
	}

	public void destroy() {
		act = null;
	}

}
