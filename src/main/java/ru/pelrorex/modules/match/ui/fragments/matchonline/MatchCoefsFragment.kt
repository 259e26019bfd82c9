/*
 * Shows a match's betting coefficients in a pull-to-refresh list. onViewCreated wires the
 * RecyclerView to an adapter that reports taps to onUrlTap. It also makes every true emission of
 * matchOnlineState rebuild the list through updateMatch, and a swipe reloads the match.
 * updateMatch wraps the base fragment's coefs with a header for both teams and a footer holding
 * the responsible-betting principles URL. A tap is routed by item type: tracked and opened in a
 * browser, opened as a team details screen, or handled as an in-app blog post link.
 */
package ru.pelrorex.modules.match.ui.fragments.matchonline

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerFooterItem
import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.FeedContentApplinks
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.util.LinkUtils
import ru.pelrorex.modules.core.util.MatchTabId
import ru.pelrorex.modules.core.util.customtabs.CustomTabActivityHelper
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline
import ru.pelrorex.modules.match.legacy.ui.fragments.match.BaseMatchFragment
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity
import ru.pelrorex.modules.match.ui.adapters.MatchCoefsAdapter
import ru.pelrorex.modules.match.ui.adapters.util.MatchCoefsItemDecoration
import ru.pelrorex.modules.match.ui.items.match.BookmakerItem
import ru.pelrorex.modules.match.ui.items.match.MatchCoefsHeaderItem
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import timber.log.Timber

class MatchCoefsFragment : BaseMatchFragment() {

    @Inject lateinit var imageLoader: ImageLoader

    /**
     * Assigned in onViewCreated and bound to the fragment's lifecycle, so it is not usable before
     * the view exists.
     */
    lateinit var customTabsHelper: CustomTabActivityHelper

    // The payload depends on the item: a coefficient key, a team tag id or a post URL
    private val onUrlTap: (item: Item, url: Any?) -> Unit = { item, url ->
        when (item) {
            is BookmakerItem -> {
                // A payload of any other type makes this cast throw a ClassCastException.
                url as String
                trackCoeffChooseEvent(item, url)
                // The browser opens the item's own URL. The tap payload is used only for the
                // analytics value.
                openBookmakerUrl(item.url)
            }
            is MatchCoefsHeaderItem -> {
                // The payload here is the tag id of the tapped team, and it is both tracked and
                // used to open that team's details.
                url as Long
                analytics.track(SimpleEvent("team_click", url), appLink)
                requireActivity().startActivity(TagDetailsActivity.createTeamIntent(requireActivity(), url))
            }
            is BookmakerFooterItem -> {
                analytics.track(SimpleEvent("rbp_click", ""), appLink)
                val uri = Uri.parse(url as String)
                // The post id is the last path segment, e.g. a URL ending in "/123" gives 123; a
                // missing or non-numeric segment gives 0.
                val link = FeedContentApplinks.FeedContent(DocType.BLOG_POST, uri.lastPathSegment?.toLongOrNull() ?: 0L)
                appLinkHandler.handleAppLink(link)
            }
        }
    }

    /**
     * These views are looked up again on every access through requireView, so they throw when no
     * view exists.
     */
    private val list: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.recycler_view)
    private val swipeRefresh: SwipeRefreshLayout get() = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
    /**
     * Relies on the adapter that onViewCreated assigns.
     */
    private val adapter: MatchCoefsAdapter get() = list.adapter as MatchCoefsAdapter
    private val coefList: MutableList<Item> = mutableListOf()
    /**
     * The first read of match is cached for the fragment's lifetime. The team tag id getters read
     * this cached copy, while updateMatch reads match directly.
     */
    private val matchOnline: MatchOnline? by lazy { match }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_refreshable_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        list.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = initAdapter()
            addItemDecoration(MatchCoefsItemDecoration(requireContext()))
        }

        swipeRefresh.setOnRefreshListener {
            // The force flag is dropped, so every refresh calls loadMatch.
            executeRequest(false)
        }

        customTabsHelper = CustomTabActivityHelper(requireContext(), lifecycle, null, null)

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed. A
        // false emission leaves the list unchanged.
        matchOnlineState
            .onEach {
                if (it) {
                    updateMatch()
                }
            }
            .launchIn(viewLifecycleScope)
    }

    private fun initAdapter() = MatchCoefsAdapter(imageLoader, onUrlTap)

    override fun getTabId(): MatchTabId? = MatchTabId.COEFS

    override fun inject(injector: Injector) {
        (injector.component() as MatchComponent).inject(this)
    }

    override fun executeRequest(force: Boolean) {
        loadMatch()
    }

    override fun updateMatch() {
        // Cleared first so repeated updates don't stack duplicate header and footer items; with no
        // coefficients the adapter is given an empty list.
        coefList.clear()
        if (coefs.isNotEmpty()) {
            run {
                coefList.addAll(coefs)
                // True if at least one bookmaker row has a draw, and the header receives that
                // flag.
                val hasDraw = coefList.find { (it as? BookmakerItem)?.hasDraw == true } != null
                // Inserted at index 0 so the header comes before all coefficient rows.
                coefList.add(0, MatchCoefsHeaderItem(match.homeTeam.tagId, match.homeTeam.logoUrl, match.guestTeam.tagId, match.guestTeam.logoUrl, hasDraw))
            }
            run {
                val url = funcConfig.bookmakerResponsibleBettingPrinciplesUrl
                coefList.add(BookmakerFooterItem(url))
            }
        }
        // The adapter gets a separate copy, so the next clear of coefList does not empty the list
        // it is showing.
        adapter.items = coefList.toList()
        // Stops the spinner for updates triggered by a swipe and by the state flow alike.
        swipeRefresh.isRefreshing = false
    }

    private fun trackCoeffChooseEvent(item: BookmakerItem, url: String) {
        // "draw" and "logo" are tracked as they stand, for example "Name_draw". "left" and "right"
        // are replaced by the home or guest tag id, for example "Name_42". If that id is null,
        // nothing is tracked.
        when (url) {
            DRAW -> trackEvent("${item.name}_$url")
            LEFT -> homeTeamTagId?.let {
                trackEvent("${item.name}_$it")
            }
            LOGO -> trackEvent("${item.name}_$url")
            RIGHT -> guestTeamTagId?.let {
                trackEvent("${item.name}_$it")
            }
            else -> Timber.e("Unknown track event value: $url")
        }
    }

    private val homeTeamTagId: Long?
        get() = matchOnline?.homeTeam?.tagId

    private val guestTeamTagId: Long?
        get() = matchOnline?.guestTeam?.tagId

    private fun openBookmakerUrl(url: String) {
        LinkUtils.openInBrowser(requireContext(), url)
    }

    /**
     * Every coefficient tap is sent as a "coeff_choose" event together with the current appLink.
     */
    private fun trackEvent(value: String) {
        analytics.track(SimpleEvent("coeff_choose", value), appLink)
    }

    /**
     * These are the payload strings that trackCoeffChooseEvent compares against.
     */
    companion object {
        const val LOGO = "logo"
        const val LEFT = "left"
        const val DRAW = "draw"
        const val RIGHT = "right"
    }
}
