/*
 * Hosts a WebView inside a swipe-to-refresh layout, together with a progress view and an error
 * panel, as a base fragment that subclasses extend through open hooks. A private three-value state
 * decides which of these views is shown. The inner WebViewClient reports page starts, first
 * visible commits and main-frame errors, and onPageStateChanged turns each report into visibility
 * changes. The same client sends non-web URLs to other apps. The chrome client connects the page's
 * file pickers to an activity-result launcher through a stored callback. A touch listener shares a
 * flag with the swipe layout so that sideways drags do not trigger a refresh.
 */
package ru.pelrorex.modules.core.ui.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.core.view.isGone
import androidx.core.view.isVisible

import by.kirich1409.viewbindingdelegate.viewBinding

import java.net.URISyntaxException

import kotlin.math.abs

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.api.util.UserAgent
import ru.pelrorex.modules.core.databinding.FragmentWebPageBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.ui.util.ZeroDataHolder
import ru.pelrorex.modules.core.ui.util.web.SportsWebViewClient
import ru.pelrorex.modules.core.ui.util.web.VideoEnabledWebView
import ru.pelrorex.modules.core.ui.view.ProgressView

import timber.log.Timber

abstract class WebPageFragment : BaseFragment(R.layout.fragment_web_page) {

    /**
     * Bound views are valid only between onViewCreated and onDestroyView; webView and progress
     * read through binding on each access, so they have the same lifetime.
     */
    protected val binding by viewBinding(FragmentWebPageBinding::bind)
    protected val webView: VideoEnabledWebView get() = binding.webView
    protected val progress: ProgressView get() = binding.progress

    /**
     * Set in onViewCreated; onPageStateChanged uses it, so a page callback or reload before that
     * point would hit an uninitialized property.
     */
    protected lateinit var zeroDataHolder: ZeroDataHolder

    /**
     * Whether fragment should save [WebView] state in [onSaveInstanceState].
     */
    protected open val saveState get() = true

    /**
     * Starts as LOADING, which matches the progress view being shown in onViewCreated.
     */
    private var state = State.LOADING

    private enum class State { LOADING, READY, ERROR }

    /**
     * Holds a value only while a chooser started by onShowFileChooser is pending; the result
     * handler passes it the parsed URIs, or null when the picker was cancelled, and then clears it
     * so the same callback is never answered twice.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Written by WebViewTouchListener and read by the swipe layout's scroll-up callback; true
     * makes the layout treat the WebView as scrollable upward, so a pull does not start a refresh.
     */
    private var swipeRefreshSuppressed = false

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started.
     */
    private val selectFile = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uris = WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
        filePathCallback?.onReceiveValue(uris)
        filePathCallback = null
    }

    override fun isContentScreen(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        with(webView.settings) {
            @Suppress("SetJavaScriptEnabled")
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
        }

        webView.webChromeClient = WebPageWebChromeClient()
        webView.webViewClient = WebPageWebViewClient(requireContext())
        setupUserAgent(webView.userAgent)
        webView.setDownloadListener(WebPageDownloadListener())

        // The enabled flag and the gesture filtering below both depend on the same hook, so a
        // subclass that returns true gets both.
        swipeRefresh.isEnabled = isSwipeRefreshEnabled()
        swipeRefresh.setOnRefreshListener { webView.reload() }
        if (isSwipeRefreshEnabled()) {
            // Reporting that the child can scroll up blocks pull-to-refresh; this happens when the
            // page is not at its top or while a touch is still being judged.
            swipeRefresh.setOnChildScrollUpCallback { _, _ ->
                webView.scrollY != 0 || swipeRefreshSuppressed
            }
            webView.setOnTouchListener(WebViewTouchListener())
        }

        progress.isVisible = true

        zeroData.root.setBackgroundResource(R.color.background)
        // The panel starts hidden; its retry action goes through reload, so the state returns to
        // LOADING before the WebView reloads.
        zeroDataHolder = ZeroDataHolder(zeroData.root).apply {
            setTitle(R.string.error_view_title)
            setMessage(R.string.error_check_connection_and_repeat)
            setAction(R.string.action_retry)
            setActionCallback { reload() }
            hide()
        }

        // The subclass hook runs after the clients and the error panel are set up, so overrides
        // can use them, and before the saved history is restored.
        initViews()

        // Restoring last means the restored page loads with the settings and clients above already
        // in place.
        savedInstanceState?.let { webView.restoreState(it) }
    }

    @CallSuper
    protected open fun initViews() = Unit

    protected open fun isSwipeRefreshEnabled() = false

    @CallSuper
    override fun onDestroyView() {
        // The swipe layout that holds the WebView is removed first, then the WebView's children
        // are cleared and it is destroyed; all of this reads binding, which is why super runs
        // last.
        with(binding) {
            nonVideoLayout.removeView(swipeRefresh)

            webView.removeAllViews()
            webView.destroy()
        }

        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view check skips saving once the view is gone, when binding can no longer be read;
        // subclasses can turn saving off through saveState.
        if (saveState && view != null) {
            binding.webView.saveState(outState)
        }
    }

    @CallSuper
    override fun inject(injector: Injector) = (injector.component() as CoreComponent).inject(this)

    protected open fun setupUserAgent(userAgent: UserAgent) = Unit

    /**
     * Checked first for every navigation the client sees; returning true stops both the built-in
     * scheme handling and the WebView's own load.
     */
    protected open fun shouldOverrideUrlLoading(view: WebView, url: String) = false

    /**
     * @see [android.webkit.WebViewClient.onPageFinished]
     */
    protected open fun onPageFinished(url: String) = Unit

    /**
     * Updating the state first hides a visible error panel and brings the progress view back
     * before the WebView reloads.
     */
    protected fun reload() {
        onPageStateChanged(State.LOADING)
        webView.reload()
    }

    protected fun showProgress() {
        onPageStateChanged(State.LOADING)
        progress.isVisible = true
    }

    /**
     * Example: a main-frame error sets ERROR, which shows the panel and hides progress. Retry then
     * passes LOADING, which hides the panel and, because the previous state was ERROR, shows
     * progress again. A READY to LOADING change from onPageStarted hides the panel but does not
     * show progress.
     */
    private fun onPageStateChanged(state: State) {
        zeroDataHolder.setVisible(state == State.ERROR)
        if (state == State.READY || state == State.ERROR) {
            binding.swipeRefresh.isRefreshing = false
            progress.isGone = true
        }
        if (this.state == State.ERROR && state == State.LOADING) {
            progress.isVisible = true
        }
        this.state = state
    }

    private inner class WebPageWebViewClient(
        context: Context
    ) : SportsWebViewClient(context) {

        /**
         * Every navigation start puts the state back to LOADING, so the next visible commit can
         * switch it to READY.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            onPageStateChanged(State.LOADING)
        }

        override fun onPageFinished(view: WebView, url: String) {
            this@WebPageFragment.onPageFinished(url)
        }

        /**
         * Only a LOADING page becomes READY here; after an error, a later commit leaves the error
         * panel in place until a new load starts.
         */
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            if (state == State.LOADING) {
                onPageStateChanged(State.READY)
            }
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            // Failures of subresources such as images or scripts are ignored; only a failed main
            // document shows the error panel.
            if (request.isForMainFrame) {
                onPageStateChanged(State.ERROR)
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val uri = request.url
            val url = uri.toString()

            if (this@WebPageFragment.shouldOverrideUrlLoading(binding.webView, url)) {
                return true
            }

            when {
                // The URI is parsed into an Intent, marked browsable and stripped of its explicit
                // component and selector, so only browsable activities matched implicitly can open
                // it. If nothing resolves, the browser_fallback_url extra, when present, is loaded
                // in this WebView. A malformed URI is logged and the branch returns false.
                uri.scheme == "intent" -> {
                    try {
                        val context = view.context
                        Intent.parseUri(url, Intent.URI_INTENT_SCHEME)?.let { intent ->
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.component = null
                            intent.selector = null
                            view.stopLoading()
                            if (context.packageManager.resolveActivity(intent, 0x10000) != null) {
                                context.startActivity(intent)
                            } else {
                                // No application can handle this request.
                                // Please install the corresponding app or browser.
                                intent.getStringExtra("browser_fallback_url")?.let { view.loadUrl(it) }
                            }
                            return true
                        }
                    } catch (e: URISyntaxException) {
                        Timber.e(e, "Can't resolve intent://")
                    }
                    return false
                }

                // market URIs are handed to an app as a view intent; if none can open them, a web
                // store page built from the URI's host and query is loaded instead.
                uri.scheme == "market" -> try {
                    // Let Android handle the URI
                    (view.context as? Activity)?.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    // Google Play app is not installed -> use web Google Play
                    view.loadUrl("http://play.google.com/store/apps/${uri.host}?${uri.query}")
                    return false
                }

                // Any other non-web scheme is offered to another app, and the WebView loads the
                // URL itself when no app handles it; http and https reach the else branch and load
                // normally.
                uri.scheme != "http" && uri.scheme != "https" -> try {
                    // Let Android handle the URI
                    (view.context as? Activity)?.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    Timber.d(e)
                    // Try to handle URI with this WebView
                    view.loadUrl(url)
                }

                else ->
                    return false
            }

            // Reached after the market or other-scheme branches; true tells the WebView not to
            // load the original URL.
            return true
        }
    }

    private inner class WebPageWebChromeClient : WebChromeClient() {

        /**
         * Launching throws when no activity can handle the chooser intent; the callback is then
         * not kept, and false tells the WebView that no chooser is showing.
         */
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            val intent = fileChooserParams.createIntent()
            return try {
                selectFile.launch(intent)
                // Stored after launch returns; the result arrives later, so the handler still
                // finds it.
                this@WebPageFragment.filePathCallback = filePathCallback
                true
            } catch (e: ActivityNotFoundException) {
                this@WebPageFragment.filePathCallback = null
                false
            }
        }
    }

    private inner class WebPageDownloadListener : DownloadListener {

        /**
         * The download URL is handed to another app as a plain view intent, and the user agent,
         * content type and size are not passed on. A missing handler is only logged.
         */
        override fun onDownloadStart(
            url: String,
            userAgent: String,
            contentDisposition: String,
            mimetype: String,
            contentLength: Long
        ) {
            try {
                startActivity(
                    Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                    }
                )
            } catch (e: ActivityNotFoundException) {
                Timber.d(e)
            }
        }
    }

    // Keeps swipe-to-refresh suppressed until the gesture turns out to be mostly vertical
    private inner class WebViewTouchListener : View.OnTouchListener {

        private var startX = 0f
        private var startY = 0f
        private var touchHandled = false
        /**
         * The distance a finger must move vertically before the direction of the gesture is
         * judged.
         */
        private var touchSlop = ViewConfiguration.get(requireContext()).scaledTouchSlop

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                // Each new touch starts out suppressed, so a pull cannot begin a refresh before
                // its direction is known.
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                    startY = event.y
                    touchHandled = false
                    swipeRefreshSuppressed = true
                }

                // Decided once per gesture, on the first move whose vertical distance exceeds the
                // slop. Example with a 16 px slop: dX 40, dY 20 keeps refresh suppressed as a
                // sideways drag; dX 5, dY 20 clears the flag so the pull can refresh.
                MotionEvent.ACTION_MOVE -> {
                    val dY = abs(event.y - startY)
                    if (!touchHandled && dY > touchSlop) {
                        val dX = abs(event.x - startX)
                        swipeRefreshSuppressed = dX > dY
                        touchHandled = true
                    }
                }

                MotionEvent.ACTION_UP -> {
                    swipeRefreshSuppressed = false
                }
            }
            // Returning false passes every event on to the WebView, so scrolling and taps behave
            // as usual.
            return false
        }
    }
}
