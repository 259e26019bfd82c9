/*
 * Shows the online tab of a match as a refreshable list and handles every action the list sends
 * back. A successful load of the online state for the current match goes to MatchViewAdapter. It
 * also starts video URL resolution and, when betting ads are allowed, adds the promobet and
 * bookmaker items. Loads start from refresh, executeRequest and updateStarted through loadMatch,
 * or from updateMatch through merge and loadMatchState. A Boolean state flow collected in the
 * fragment's lifecycleScope calls updateMatch on true; that job is cancelled in onDestroyView and
 * restarted by the next onCreateView. The user's actions come back through adapterCallback, which
 * also drives the games popup.
 */
package ru.pelrorex.modules.match.ui.fragments.matchonline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import dagger.Lazy

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import ru.pelrorex.modules.ads.framework.unite.AdUnit
import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.core.api.model.bookmakers.BookmakerCoefsTarget
import ru.pelrorex.modules.core.calendar.CalendarDelegate
import ru.pelrorex.modules.core.calendar.CalendarEvent
import ru.pelrorex.modules.core.calendar.CalendarManager
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesManager
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.view.listeners.OverscrollOnScrollListener
import ru.pelrorex.modules.core.util.HostChangeHelper
import ru.pelrorex.modules.core.util.MatchTabId
import ru.pelrorex.modules.core.util.PromobetOnboarding
import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.analytics.BookmakerEvent
import ru.pelrorex.modules.match.analytics.MatchCoreEvents
import ru.pelrorex.modules.match.legacy.analytics.LegacyEvents
import ru.pelrorex.modules.match.legacy.api.model.MatchLiveVideoMessagesHolder
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineState
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent
import ru.pelrorex.modules.match.legacy.entities.Game
import ru.pelrorex.modules.match.legacy.tasks.LoadLiveVideosTask
import ru.pelrorex.modules.match.legacy.tasks.match.MatchOnlineStateTask
import ru.pelrorex.modules.match.legacy.tasks.match.VoteForTeamTask
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity
import ru.pelrorex.modules.match.legacy.ui.adapters.MatchViewAdapter
import ru.pelrorex.modules.match.legacy.ui.adapters.util.ItemAdapterDecoration
import ru.pelrorex.modules.match.legacy.ui.fragments.match.BaseMatchFragment
import ru.pelrorex.modules.match.legacy.ui.items.match.EventMessageItem
import ru.pelrorex.modules.match.legacy.ui.items.match.live.LiveMessageItem
import ru.pelrorex.modules.match.legacy.ui.view.match.GamesPopUpView
import ru.pelrorex.modules.match.legacy.ui.view.match.GamesPopUpWindow
import ru.pelrorex.modules.match.legacy.ui.view.match.MatchFooter
import ru.pelrorex.modules.match.legacy.ui.view.match.MatchVoteBar
import ru.pelrorex.modules.match.legacy.util.MatchExtensions
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity
import ru.pelrorex.modules.match.ui.bottomsheet.MatchOnlineBottomSheetDialog
import ru.pelrorex.modules.match.ui.items.bookmaker.BookmakerBlockItem
import ru.pelrorex.modules.match.ui.viewmodels.matchonline.BookmakerViewModel
import ru.pelrorex.modules.storage.model.match.Vote
import ru.pelrorex.modules.utils.AndroidUtils
import ru.pelrorex.modules.utils.extensions.observeVisibleRange
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.text.StringUtils

import timber.log.Timber

class MatchOnlineFragment : BaseMatchFragment() {

    /**
     * Created lazily through the injected factory, so it must not be touched before inject has
     * run.
     */
    private val bookmakerViewModel: BookmakerViewModel by viewModels { viewModelFactory }

    /**
     * Last successfully loaded state; onVote writes the user's selection into it, and it stays
     * null until the first load succeeds.
     */
    private var matchState: MatchOnlineState? = null
    /**
     * Copied from matchId in onCreate and used as the key for bookmaker loading.
     */
    private var _matchId = 0L
    /**
     * Match snapshot used by the subscribe toggle; re-read from getMatch on every true emission of
     * the state flow.
     */
    private var _match: MatchOnline? = null
    /**
     * Stays null until the bookmaker view model emits; while it is null, each successful state
     * load starts bookmaker loading, and once it is set later loads skip that step.
     */
    private var bookmakerBlockItem: BookmakerBlockItem? = null
    /**
     * Lookup used by adapterCallback.getUrl; stays null until videos load, and also when the video
     * task fails, because getOrNull turns a failure into null.
     */
    private var videosHolder: MatchLiveVideoMessagesHolder? = null
    /**
     * Set only by the calendar button, so the calendar analytics event is sent for user toggles
     * and not for other change notifications.
     */
    private var pendingCalendarChange = false
    /**
     * Kept so that onDestroyView can cancel the state collection and onCreateView can tell whether
     * to restart it.
     */
    private var stateJob: Job? = null
    /**
     * Holds the single bookmaker item collector; it is cancelled before a new one is started.
     */
    private var bookmakerJob: Job? = null

    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var languageFeatures: LanguageFeatures
    @Inject lateinit var hostChangeHelper: HostChangeHelper
    @Inject lateinit var calendarManager: CalendarManager
    @Inject lateinit var liveVideoTasks: Provider<LoadLiveVideosTask>
    @Inject lateinit var voteTasks: Provider<VoteForTeamTask>
    @Inject lateinit var stateTasks: Provider<MatchOnlineStateTask>
    @Inject lateinit var calendarDelegate: CalendarDelegate
    @Inject lateinit var favMatchManager: FavoriteMatchesManager
    @Inject lateinit var promobetOnboarding: PromobetOnboarding
    /**
     * Resolved on first get, from openUrlWithProgressDialog.
     */
    @Inject lateinit var urlResolver: Lazy<UrlOpenResolver>

    private var viewAdapter: MatchViewAdapter? = null

    override fun getTabId(): MatchTabId = MatchTabId.ONLINE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _matchId = matchId
        categoryId = getCategoryId()
        _match = getMatch()
        setHasErrorView(false)

        // The delegate gets the activity, then this fragment and the change callback, before
        // trackEvent is handed the current match.
        calendarDelegate.onCreate(compatActivity)
        calendarDelegate.setFragment(this)
            .setOnCalendarEventChangedCallback { event, inCalendar ->
                onCalendarEventChanged(event, inCalendar)
            }
        calendarDelegate.trackEvent(getMatch())

        // Collection is tied to the fragment lifecycle, not the view, is cancelled explicitly
        // in onDestroyView and restarted when the view is recreated; a true emission re-reads
        // the match and reapplies targeting before refreshing.
        startStateCollection()
    }

    /**
     * Runs in the fragment's lifecycleScope, so it outlives the view. False emissions do nothing,
     * and a true one re-reads the match before updateMatch runs.
     */
    private fun startStateCollection() {
        stateJob = matchOnlineState
            .onEach {
                if (it) {
                    _match = getMatch()
                    viewAdapter?.setSpecialTargeting(specialTargeting)
                    updateMatch()
                }
            }
            .launchIn(lifecycleScope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Football categories get their own layout; both layouts are read with the same view ids,
        // and the list view is used without a null check.
        val layoutId = if (Categories.isFootball(categoryId)) R.layout.fragment_refreshable_list_football else R.layout.fragment_refreshable_list
        val root = inflater.inflate(layoutId, container, false)

        val context = inflater.context
        val listView = root.findViewById<RecyclerView>(R.id.recycler_view)
        val refreshLayout = root.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        val videoLayout = root.findViewById<FrameLayout>(R.id.videoLayout)
        val adsLayout = root.findViewById<FrameLayout>(R.id.nonVideoLayout)

        // A new adapter is built for each view. It gets the callback, the fragment lifecycle and
        // the two frame layouts, and onDestroyView destroys it.
        viewAdapter = MatchViewAdapter(requireContext(), hostChangeHelper, adapterCallback, imageLoader, languageFeatures, AdUnit.BANNER, categoryId, videoLayout, adsLayout, lifecycle, appConfig.apiBaseUrl)

        val layoutManager = LinearLayoutManager(context)
        with(listView) {
            setLayoutManager(layoutManager)
            addOnScrollListener(OverscrollOnScrollListener(layoutManager, refreshLayout))
            addItemDecoration(ItemAdapterDecoration(ContextCompat.getDrawable(context, R.drawable.list_divider), true))
            adapter = viewAdapter
            setHasFixedSize(false)
        }

        calendarDelegate.onCreateView(root)

        // On the first view the job started in onCreate is still active, so nothing happens. After
        // onDestroyView has cancelled it, a recreated view starts a fresh collection.
        if (stateJob?.isActive != true) {
            startStateCollection()
        }

        // A new tracker is made for each view, so the "scroll" event can be sent once per view
        // instance; the collection ends with the view lifecycle.
        val trackScroller = TrackScroller()
        listView.observeVisibleRange()
            .onEach { trackScroller.track(it) }
            .launchIn(viewLifecycleScope)
        return root
    }

    override fun onFragmentSelected() {
        super.onFragmentSelected()
        sendBookmakerShowAnalytics()
    }

    /**
     * Sends up to three VIEW events, one for each part the cached block has: coefficients, a
     * broadcast button URL or a bonus button URL. Runs on tab selection and on each bookmaker
     * emission, and does nothing while no block is cached.
     */
    private fun sendBookmakerShowAnalytics() {
        bookmakerBlockItem?.let {
            if (it.coefs != null) {
                sendBookmakerAnalytics(BookmakerViewModel.BookmakerAction(BookmakerEvent.COEFFS, it.bookmaker, BookmakerViewModel.BookmakerActionType.VIEW))
            }
            if (it.blockData?.broadcastButtonUrl != null) {
                sendBookmakerAnalytics(BookmakerViewModel.BookmakerAction(BookmakerEvent.WATCH_AND_BET, it.bookmaker, BookmakerViewModel.BookmakerActionType.VIEW))
            }
            if (it.blockData?.bonusButtonUrl != null) {
                sendBookmakerAnalytics(BookmakerViewModel.BookmakerAction(BookmakerEvent.WIN, it.bookmaker, BookmakerViewModel.BookmakerActionType.VIEW))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewAdapter?.resume()
    }

    override fun onPause() {
        super.onPause()
        viewAdapter?.pause()
    }

    override fun onStart() {
        super.onStart()
        // The broadcast view event is sent on every start, but only when the match exists and has
        // a non-empty live link.
        if (match != null && StringUtils.notEmpty(match.liveLink)) {
            analytics.track(SimpleEvent("broadcast", "view"))
        }
    }

    private fun openBottomSheetDialog() {
        // Returns silently when no block is cached or the block has no popup data.
        val popupData = bookmakerBlockItem?.popupData ?: return
        val link = appLink
        MatchOnlineBottomSheetDialog.newInstance(matchId, popupData, link)
            .show(parentFragmentManager, "MatchOnlineBottomSheetDialog")
    }

    override fun inject(injector: Injector) {
        injector.component<LegacyMatchComponent>().inject(this)
    }

    override fun onRefresh() {
        // Skipped when the fragment is not attached.
        if (isAdded) {
            loadMatch()
        }
    }

    override fun executeRequest(forced: Boolean) {
        loadMatch()
    }

    override fun updateMatch() {
        if (!isAdded) return

        // Waits until the lifecycle is at least CREATED. It stops when getMatch returns null or a
        // match with another id, because null compared with matchId counts as different. Both
        // arguments to merge are the same object, so the flags compare equal and merge returns the
        // match without consulting storage.
        lifecycleScope.launchWhenCreated {
            val match = getMatch()
            if (match?.id != matchId) return@launchWhenCreated
            loadMatchState(merge(match, match))
        }
    }

    override fun shouldExecuteRequestOnViewCreated() = true

    override fun isContentScreen() = true

    override fun updateStarted() {
        loadMatch()
    }

    fun updateMatchFavorite(favorite: Boolean) {
        if (match != null) {
            match.isFavorite = favorite
        }
        viewAdapter?.getFooter()?.updateSubscribeButtonState(favorite)
    }

    /**
     * Runs the state task in lifecycleScope. onLoadingFinished is called whatever the result, even
     * if the fragment has since been detached; a failure is only logged. On success, the state is
     * stored, video resolution starts and the adapter scatters match and state, and then the
     * betting section runs.
     */
    private fun loadMatchState(match: MatchOnline) {
        lifecycleScope.launch {
            val result = stateTasks.get().execute(match)
            onLoadingFinished()
            if (!isAdded) return@launch
            result.onFailure {
                Timber.e(it)
            }.onSuccess { state ->
                matchState = state
                loadVideos(state)
                viewAdapter!!.scatter(match, state)

                // The betting section needs three things together: ads shown, a non-empty list of
                // in-content bookmaker ids, and betting ads allowed.
                if (showAd.get()
                        && funcConfig.matchBettingInContentBookmakerIds.isNotEmpty()
                        && showAd.areBettingAdsAllowed()) {

                    if (promobetOnboarding.isNeedToShowInMatch()) {
                        // Read once into a local. The promobet item is added only when onboarding
                        // is still needed, coefficients exist and the match has not ended.
                        val coefs = coefs
                        if (coefs.isNotEmpty()) {
                            if (!match.isEnded) {
                                viewAdapter?.addPromobetItem()
                            }
                        }
                    }

                    // This runs only until the first block arrives. The old collector is cancelled
                    // so that just one adds items, and the new one lives in viewLifecycleScope so
                    // it stops with the view.
                    if (bookmakerBlockItem == null) {
                        bookmakerViewModel.load(_matchId, BookmakerCoefsTarget.MATCH_BOOKMAKER_PROMO)
                        bookmakerJob?.cancel()
                        bookmakerJob = bookmakerViewModel.item
                            .onEach {
                                viewAdapter?.addBookmakerItem(it)
                                bookmakerBlockItem = it
                                sendBookmakerShowAnalytics()
                            }
                            .launchIn(viewLifecycleScope)
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the state has no video URLs, so an earlier holder is kept. Otherwise the
     * holder is replaced by the result, which is null on failure.
     */
    private fun loadVideos(state: MatchOnlineState) {
        lifecycleScope.launch {
            if (state.videoUrls.isNotEmpty()) {
                videosHolder = liveVideoTasks.get().execute(state.videoUrls).getOrNull()
            }
        }
    }

    /**
     * Ignored before the view exists. The vote task's result is not inspected, and the bottom
     * sheet and the analytics event follow it inside the view lifecycle scope.
     */
    private fun executeVote(vote: Vote) {
        if (!viewCreated) {
            return
        }
        viewLifecycleScope.launch {
            voteTasks.get().execute(vote)
            if (showAd.get() && funcConfig.showMatchBettingBottomDialog) {
                openBottomSheetDialog()
            }
            analytics.track(SimpleEvent(LegacyEvents.MATCH_RESULT_VOTE, matchId), appLink)
        }
    }

    // Keeps the favorite and calendar flags of the new match in sync with local storage
    private suspend fun merge(oldMatch: MatchOnline?, newMatch: MatchOnline): MatchOnline {
        // A null oldMatch returns newMatch unchanged. Otherwise a flag is re-read only when the
        // two matches disagree; for example, old favorite true and new favorite false asks
        // favMatchManager.isMatchFavorite(newMatch.id).
        if (oldMatch != null) {
            if (oldMatch.isFavorite != newMatch.isFavorite) {
                val isFavorite = favMatchManager.isMatchFavorite(newMatch.id)
                newMatch.isFavorite = isFavorite
            }
            if (oldMatch.isInCalendar != newMatch.isInCalendar) {
                newMatch.isInCalendar = calendarManager.verifyEvent(newMatch)
            }
        }
        return newMatch
    }

    private fun onCalendarEventChanged(event: CalendarEvent, inCalendar: Boolean) {
        val calendarEventId = event.calendarEventId
        // Tracks and clears the pending flag only for a toggle started by the calendar button; the
        // footer button is updated in every case.
        if (pendingCalendarChange) {
            analytics.track(MatchCoreEvents.ToggleCalendar(calendarEventId, inCalendar), appLink)
            pendingCalendarChange = false
        }
        viewAdapter!!.getFooter()?.updateCalendarButtonState(inCalendar)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        // Hands the request code and grant results to the calendar delegate.
        calendarDelegate.onRequestPermissionResult(requestCode, grantResults)
    }

    private fun openUrlWithProgressDialog(url: String) {
        // The progress dialog stays up until the resolver's completion lambda dismisses it.
        showProgressDialog(0, R.string.loading, true)
        urlResolver.get().openUrl(requireActivity(), url) { dismissRunningProgressDialog() }
    }

    /**
     * This one object serves both the adapter and the games popup, so a match click inside the
     * popup goes through the same handlers.
     */
    private val adapterCallback: MatchViewAdapter.AdapterCallback = object : MatchViewAdapter.AdapterCallback {
        override fun getUrl(url: String): String? {
            return videosHolder?.get(url)
        }

        override fun playVideo(url: String, isChromeCast: Boolean) {
            showVideo(sessionManager, url)
        }

        // Sends the vote, hides the panel and records the selection in the held state; the last
        // step does nothing while no state has loaded.
        override fun onVote(voteBar: MatchVoteBar, selection: Int) {
            val vote = Vote(matchId, selection)
            executeVote(vote)
            voteBar.hideVotePanel()
            matchState?.userVote = selection
        }

        override fun onMatchClick(matchId: Long) {
            activity?.let { MatchActivity.start(it, matchId) }
        }

        override fun showGames(forView: View?, games: List<Game>?) {
            if (!isAdded) return
            // Builds a focusable, content-sized popup anchored below the tapped view; nothing is
            // shown without a context or once the fragment is detached.
            forView?.context?.let { context ->
                val popup = GamesPopUpView(context).apply {
                    setCallback(adapterCallback)
                    setGames(games)
                }
                GamesPopUpWindow(context).apply {
                    contentView = popup
                    isFocusable = true
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    showAsDropDown(forView)
                }
            }
        }

        override fun onSubscribeButtonClick(footer: MatchFooter?) {
            // The event carries the new value, !isFavorite, and is sent before the flag flips. For
            // example, a match that is not a favorite sends true, is added through addAsync, then
            // gets isFavorite = true and an updated footer.
            _match?.let { match ->
                analytics.track(MatchCoreEvents.ToggleSubscription(match.id, !match.isFavorite), appLink)
                if (match.isFavorite) {
                    favMatchManager.removeAsync(MatchExtensions.toFavorite(match, resources))
                } else {
                    favMatchManager.addAsync(MatchExtensions.toFavorite(match, resources))
                }
                match.isFavorite = !match.isFavorite
                footer?.updateSubscribeButtonState(match.isFavorite)
                if (isAdded) {
                    requireActivity().invalidateOptionsMenu()
                }
            }
        }

        override fun onCalendarButtonClick(footer: MatchFooter?) {
            // The flag is set before the toggle so that the delegate's later callback counts the
            // change as a user action.
            pendingCalendarChange = true
            calendarDelegate.toggleCalendarEvent(getMatch())
        }

        override fun onPlayerClick(playerId: Long) {
            activity?.let { it.startActivity(TagDetailsActivity.createPlayerIntent(it, playerId)) }
        }

        override fun onTournamentClick() {
            if (isAdded) {
                val tournament = getMatch().tournament
                analytics.track(SimpleEvent("tourn_click", tournament.id), appLink)
                val intent = TagDetailsActivity.createTournamentIntent(requireActivity(), tournament.id, false)
                requireActivity().startActivity(intent)
            }
        }

        override fun onHomeTeamClick() {
            val homeTeam = match.homeTeam
            onTeamClick(homeTeam)
        }

        override fun onGuestTeamClick() {
            val guestTeam = match.guestTeam
            onTeamClick(guestTeam)
        }

        private fun onTeamClick(team: MatchOnline.Team) {
            // Teams whose tagId is 0 are ignored, and so are clicks while the fragment is
            // detached.
            if (isAdded && team.tagId != 0L) {
                analytics.track(SimpleEvent("team_click", team.tagId), appLink)
                val context = requireContext()
                val intent = TagDetailsActivity.createTeamIntent(context, team.tagId)
                requireActivity().startActivity(intent)
            }
        }

        override fun openBookmaker(url: String?, action: BookmakerViewModel.BookmakerAction) {
            // Analytics go out before the browser opens, so the event is recorded even if the URL
            // cannot be opened.
            sendBookmakerAnalytics(action)
            AndroidUtils.openUrlInBrowser(context, url)
        }

        override fun onOnboardingClick() {
            val activity = requireActivity()
            val nativeCategory = Categories.byId(categoryId)
            // Switches to the coefficients tab only inside MatchActivity and only for football or
            // hockey; other categories do nothing.
            if (activity is MatchActivity && (nativeCategory == Categories.FOOTBALL || nativeCategory == Categories.HOCKEY)) {
                activity.selectCoeffsFragment()
            }
        }

        override fun onOnboardingCloseClick() {
            // Records that onboarding was closed, then removes its list item.
            promobetOnboarding.closeMatchOnboarding()
            viewAdapter?.removePromobetItem()
        }

        override fun onMatchMessageTypeChanged() {
            trackMatchEventsView("switcher")
        }

        // Requires the host activity to be a MatchActivity.
        override fun toggledFullscreen(isFullscreen: Boolean) {
            (activity as MatchActivity).toggleFullscreen(isFullscreen)
        }

        override fun onLiveMessageLinkClick(url: String) {
            openUrlWithProgressDialog(url)
        }
    }

    override fun onDestroyView() {
        // The adapter is destroyed and the state job cancelled before super; the next onCreateView
        // starts collection again.
        calendarDelegate.onDestroyView()
        viewAdapter?.destroy()
        stateJob?.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        calendarDelegate.onDestroy()
        super.onDestroy()
    }

    private fun trackMatchEventsView(position: String) {
        analytics.track(SimpleEvent("match_events", position), appLink)
    }

    private fun sendBookmakerAnalytics(action: BookmakerViewModel.BookmakerAction) {
        // TEAM_1 and TEAM_2 labels use the team's tag id, so a home tagId of 42 gives "click_42".
        // DRAW prefixes its type value with "click_", and every other type uses its value as is.
        val label = when (action.type) {
            BookmakerViewModel.BookmakerActionType.TEAM_1 -> "click_" + match.homeTeam.tagId
            BookmakerViewModel.BookmakerActionType.TEAM_2 -> "click_" + match.guestTeam.tagId
            BookmakerViewModel.BookmakerActionType.DRAW -> "click_" + action.type.value
            else -> action.type.value
        }

        analytics.track(SimpleEvent(action.event, label), appLink)
    }

    // Tracks the first scroll that brings match event messages into view
    private inner class TrackScroller {

        /**
         * Event names already sent by this tracker; each name is sent at most once.
         */
        private val trackedEvents = linkedSetOf<String>()
        private var scrolled = false

        /**
         * scrolled latches once the first visible index is above 0. For example, an initial range
         * of 0..5 sends nothing, and a later range of 3..8 that holds an event message sends
         * "scroll" once. A null item ends the loop.
         */
        fun track(visibleRange: IntRange) {
            if (visibleRange.first > 0) {
                scrolled = true
            }
            for (i in visibleRange) {
                val item = viewAdapter?.getItem(i) ?: return
                if (item is LiveMessageItem || item is EventMessageItem) {
                    if (MATCH_EVENTS !in trackedEvents && scrolled) {
                        trackMatchEventsView("scroll")
                        trackedEvents.add(MATCH_EVENTS)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Key in trackedEvents for the match events scroll event.
         */
        private const val MATCH_EVENTS = "MATCH_EVENTS"
    }
}
