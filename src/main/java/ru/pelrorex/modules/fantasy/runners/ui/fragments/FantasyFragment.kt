/*
 * Shows a fantasy web page in the base fragment's WebView, with a league switcher inflated into
 * the host activity's toolbar. Each url from the view model's leagueUrl flow triggers a load, and
 * before each load the fragment copies cookies from the injected java.net CookieManager into the
 * WebView cookie store for the selected league's url; auth state changes repeat that copy and
 * reload. The league flow rebinds the switcher, and tapping the switcher adds, or animates away, a
 * child top-sheet fragment found by tag. Back presses walk WebView history until the view model
 * marks history invalidated, which onPageFinished clears once and reports back.
 */
package ru.pelrorex.modules.fantasy.runners.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import ru.pelrorex.modules.core.util.extensions.savedStateViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import java.net.CookieManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.analytics.AuthOrigin
import ru.pelrorex.modules.core.api.util.cookies.CookieHelper
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.WebPageFragment
import ru.pelrorex.modules.core.ui.util.web.MobileFunctionsJsHandler
import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.core.util.extensions.setCompatForceDarkAllowed
import ru.pelrorex.modules.fantasy.R
import ru.pelrorex.modules.fantasy.databinding.LayoutFantasyToolbarContentBinding
import ru.pelrorex.modules.fantasy.runners.di.FantasyComponent
import ru.pelrorex.modules.fantasy.runners.ui.viewmodels.FantasyViewModel
import ru.pelrorex.modules.fantasy.runners.util.FantasyJsScript
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class FantasyFragment : WebPageFragment() {

    @Inject
    lateinit var viewModelFactory: FantasyViewModel.Factory

    /**
     * Created lazily through the injected factory, so viewModelFactory must be injected before the
     * first read.
     */
    private val viewModel by savedStateViewModels<FantasyViewModel> { viewModelFactory.create(it) }

    @Inject
    lateinit var cookieManager: CookieManager

    @Inject
    lateinit var urlResolver: UrlOpenResolver

    @Inject
    lateinit var mobileFunctionsJsHandler: MobileFunctionsJsHandler

    /**
     * The url that last had FantasyJsScript injected, so repeated finish callbacks for the same
     * page don't inject it twice.
     */
    private var lastLoadedPage: String? = null

    /**
     * Set by setupToolbar and nulled by clearToolbar; collectors use safe calls because they may
     * run outside that window.
     */
    private var toolbarContent: LayoutFantasyToolbarContentBinding? = null

    override fun getTitleRes(): Int = R.string.sidebar_fantasy

    override fun inject(injector: Injector) {
        injector.component<FantasyComponent>().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance rather than once per view, so the origin is already set
        // whenever the handler is attached.
        mobileFunctionsJsHandler.setAuthOrigin(AuthOrigin.Fantasy())
    }

    override fun initViews() {
        setTitle(getTitleRes())
        webView.setCompatForceDarkAllowed(false)
        mobileFunctionsJsHandler.attach(webView)
        binding.progress.setBackgroundResource(R.color.fantasy_background)
        binding.zeroData.root.setBackgroundResource(R.color.fantasy_background)

        // Registered with viewLifecycleOwner, so the callback goes away with the view and is added
        // again by the next initViews.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(enabled = true) {
                override fun handleOnBackPressed() {
                    if (webView.canGoBack() && !viewModel.historyInvalidated) {
                        webView.goBack()
                    } else {
                        // The activity's onBackPressed sends the press back through the
                        // dispatcher, so this callback must be disabled first or it would handle
                        // the press again; it is re-enabled for later presses.
                        isEnabled = false
                        requireActivity().onBackPressed()
                        isEnabled = true
                    }
                }
            }
        )

        // Cookies are copied again before the reload so the page sees the session after the auth
        // state change.
        authManager.stateChanges
            .onEach {
                copyCookies()
                webView.reload()
            }
            .launchIn(viewLifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        viewLifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops an unfinished bind when a newer league arrives, and
                // collection stops below STARTED.
                viewModel.league.collectLatest { item ->
                    toolbarContent?.switcher?.bind(item.flag, item.name)
                }
            }
        }

        viewModel.leagueUrl
            .drop(if (savedInstanceState != null) 1 else 0) // skip the replayed url after state restore
            .onEach { url ->
                showProgress()
                // Cookies are copied before loadUrl so the request carries cookies for the
                // selected league's url.
                copyCookies()
                webView.loadUrl(url)
            }
            .launchIn(viewLifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Toolbar scrolling is restricted only while this fragment is resumed and allowed again in
        // onPause.
        toolbarActivity?.restrictToolbarScroll()
    }

    override fun onPause() {
        super.onPause()
        toolbarActivity?.allowToolbarScroll()
    }

    override fun onDestroyView() {
        // Runs before super because the toolbar belongs to the activity and outlives this view.
        clearToolbar()
        super.onDestroyView()
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Only urls on the current page's host that contain the fantasy football path stay in
        // this WebView. Every other url goes to the resolver, and returning true stops the
        // WebView's default handling in both cases.
        val currentHost = view.url?.let { Uri.parse(it).host }
        // If view.url is null, currentHost is null and every url goes to openUrl; the host
        // comparison ignores case.
        if (url.contains(FANTASY_FOOTBALL_PATH) && currentHost != null &&
            Uri.parse(url).host.equals(currentHost, ignoreCase = true)
        ) {
            view.loadUrl(url)
        } else {
            openUrl(url)
        }
        return true
    }

    override fun onPageFinished(url: String) {
        super.onPageFinished(url)

        // History is cleared only after a page finishes, so entries before the new page are
        // dropped; onHistoryCleared resets the flag so this happens once.
        if (viewModel.historyInvalidated) {
            webView.clearHistory()
            viewModel.onHistoryCleared()
        }

        // Injection happens only when the finished url is still the WebView's current url and
        // differs from the last injected one.
        if (webView.url == url && url != lastLoadedPage) {
            FantasyJsScript.inject(webView)
            lastLoadedPage = url
        }
    }

    fun closeDialogs() {
        toggleLeagues(open = false)
    }

    /**
     * By default the sheet toggles; asking for the state it is already in returns at once, so
     * closeDialogs does nothing when no sheet is shown.
     */
    private fun toggleLeagues(open: Boolean = !isLeaguesSheetVisible) {
        if (open == isLeaguesSheetVisible) return

        if (open) {
            childFragmentManager.commit {
                add(R.id.container, FantasyLeaguesTopSheetFragment.newInstance(), TAG_LEAGUES)
            }
            toolbarContent?.switcher?.setExpanded(true, true)
        } else {
            val fragment =
                childFragmentManager.findFragmentByTag(TAG_LEAGUES) as? FantasyLeaguesTopSheetFragment
                    ?: return

            // The removal commit runs in the callback passed to runExitTransition and allows state
            // loss, so it can still commit after state is saved; the switcher collapses only if
            // that call returns true.
            val hasExited = fragment.runExitTransition {
                childFragmentManager.commit(allowStateLoss = true) {
                    remove(fragment)
                }
            }

            if (hasExited) {
                toolbarContent?.switcher?.setExpanded(false, true)
            }
        }
    }

    private fun setupToolbar() {
        setDisplayTitle(false)

        val toolbarContent = LayoutFantasyToolbarContentBinding
            .inflate(LayoutInflater.from(requireContext()))

        toolbarContent.switcher.run {
            // The switcher starts out matching whether a sheet fragment already exists, for
            // example after recreation, without animation.
            setExpanded(isLeaguesSheetVisible, false)
            setOnClickListener {
                toggleLeagues()
            }
        }

        this.toolbarContent = toolbarContent

        val toolbarLayoutParams = Toolbar.LayoutParams(
            Toolbar.LayoutParams.MATCH_PARENT,
            Toolbar.LayoutParams.WRAP_CONTENT,
        )

        requireToolbarActivity().toolbar.addView(toolbarContent.root, toolbarLayoutParams)
    }

    private fun clearToolbar() {
        // The !! throws if setupToolbar has not run for this view.
        requireToolbarActivity().toolbar.removeView(toolbarContent!!.root)
        toolbarContent = null
    }

    private fun openUrl(url: String) {
        // The progress dialog stays up until the resolver invokes the callback.
        showProgressDialog(R.string.loading)
        urlResolver.openUrl(requireContext(), url) {
            dismissRunningProgressDialog()
        }
    }

    private fun copyCookies() {
        val sourceCookieManager = cookieManager
        val targetCookieManager = android.webkit.CookieManager.getInstance()
        // Cookies are copied for the url of the league currently held in the view model.
        CookieHelper.copyCookiesToWebCookieManager(
            sourceCookieManager,
            targetCookieManager,
            viewModel.league.value.url
        )
    }

    /**
     * Visibility is derived from the tagged child fragment's presence rather than from a stored
     * flag.
     */
    private val isLeaguesSheetVisible: Boolean
        get() = childFragmentManager.findFragmentByTag(TAG_LEAGUES) != null

    companion object {

        private const val FANTASY_FOOTBALL_PATH = "/fantasy/football/"

        private const val TAG_LEAGUES = "fantasy_leagues_fragment"

        fun newInstance(link: AppLink?): FantasyFragment {
            return FantasyFragment().apply {
                // The link, which may be null, is stored in the arguments under this key.
                arguments = bundleOf(
                    "EXTRA_LEAGUE_APP_LINK" to link
                )
            }
        }
    }
}
