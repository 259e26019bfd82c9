/*
 * Bridges page script to the app: resize runs off the main thread, so it posts the height to the
 * main looper before calling doOnResize.
 */
package ru.pelrorex.modules.feed.util.web

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

class JSDynamicHeightInterface(private val doOnResize: (height: Int)->Unit) {
    @JavascriptInterface
    fun resize(height: Int){
        Handler(Looper.getMainLooper()).post {
            doOnResize(height)
        }
    }
}
