/*
 * Subclass of SportsWebView. Any chrome client set here turns JavaScript on, and a
 * VideoEnabledWebChromeClient is also kept for the bridge. The first loadUrl or
 * loadDataWithBaseURL registers a JavascriptInterface under JS_INTERFACE. The page calls its
 * notifyVideoEnd when a video ends, which makes the kept client leave full screen on the main
 * thread.
 */
package ru.pelrorex.modules.core.ui.util.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;

/**
 * Site web view that can play HTML5 video full screen together with a
 * {@link VideoEnabledWebChromeClient}: it enables JavaScript and exposes a script bridge through
 * which the page reports the end of a video.
 */
public class VideoEnabledWebView extends SportsWebView {

    /**
     * The chrome client's injected script calls the bridge by this name, so the two must match.
     */
    static final String JS_INTERFACE = "_VideoEnabledWebView";

    /**
     * Called by the page's script when its video ends.
     */
    public class JavascriptInterface {
        @android.webkit.JavascriptInterface
        public void notifyVideoEnd() {
            // Calls from page script arrive off the main thread, so the view changes in
            // onHideCustomView are posted to the main looper.
            new Handler(Looper.getMainLooper()).post(() -> {
                // With no VideoEnabledWebChromeClient set, an end signal is ignored.
                if (videoEnabledWebChromeClient != null) {
                    videoEnabledWebChromeClient.onHideCustomView();
                }
            });
        }
    }

    private VideoEnabledWebChromeClient videoEnabledWebChromeClient;
    /**
     * Guards against registering the bridge a second time on later loads.
     */
    private boolean addedJavascriptInterface;

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isVideoFullscreen() {
        // False when no VideoEnabledWebChromeClient has been set.
        return videoEnabledWebChromeClient != null && videoEnabledWebChromeClient.isVideoFullscreen();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void setWebChromeClient(WebChromeClient client) {
        // JavaScript is turned on for any client, not only the video client.
        getSettings().setJavaScriptEnabled(true);
        if (client instanceof VideoEnabledWebChromeClient) {
            videoEnabledWebChromeClient = (VideoEnabledWebChromeClient) client;
        }
        super.setWebChromeClient(client);
    }

    @Override
    public void loadUrl(String url) {
        // The bridge is registered before the load, so the page being loaded can reach it.
        addJavascriptInterface();
        super.loadUrl(url);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        addJavascriptInterface();
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @SuppressLint({"AddJavascriptInterface", "JavascriptInterface"})
    private void addJavascriptInterface() {
        if (!addedJavascriptInterface) {
            addJavascriptInterface(new JavascriptInterface(), JS_INTERFACE);
            addedJavascriptInterface = true;
        }
    }
}
