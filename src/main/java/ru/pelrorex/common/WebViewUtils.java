/*
 * Runs a JavaScript string in a WebView, using evaluateJavascript when BuildUtils allows KitKat
 * APIs and a 'javascript:' URL otherwise.
 */
package ru.pelrorex.common;

import android.annotation.SuppressLint;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class WebViewUtils {

    public static void evaluateJS(WebView webView, String js) {
        evaluateJS(webView, js, null);
    }

    @SuppressLint("NewApi")
    public static void evaluateJS(WebView webView, String js, ValueCallback<String> callback) {
        if (BuildUtils.canIUseApiForVersion(Build.VERSION_CODES.KITKAT)) {
            webView.evaluateJavascript(js, callback);
        } else {
            // On this path the script is loaded as a URL, so any callback is dropped and no result
            // comes back.
            webView.loadUrl("javascript:" + js);
        }
    }
}
