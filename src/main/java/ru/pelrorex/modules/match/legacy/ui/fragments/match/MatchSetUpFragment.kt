/*
 * Shows a match's line-up tab. For football it loads the player arrangement onto a ground header
 * and then the line-up list; for other categories it loads only the list, and a banner may be
 * inserted into it. Each load pulls a task from an injected provider, runs it in the view
 * lifecycle scope and hands the result to MatchLineUpAdapter, whose header binding supplies the
 * FootballGroundLayout that draws the players. MVP best and worst picks come from
 * MvpVotingDelegate, from a loaded MVP list or from MvpEventManager events. They are written as
 * flags onto the arrangement's players, and the ground is then redrawn. executeRequest is the
 * entry point: it loads the match first when none is cached, and updateMatch runs it again once a
 * match arrives.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.match

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.ads.framework.banner.BannerAd
import ru.pelrorex.modules.ads.framework.banner.BannerAdLoader
import ru.pelrorex.modules.ads.framework.unite.AdUnit
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadSmallPlayerLogo
import ru.pelrorex.modules.core.ui.util.loadTeamLogo
import ru.pelrorex.modules.core.ui.view.listeners.OverscrollOnScrollListener
import ru.pelrorex.modules.core.util.MatchTabId
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.analytics.LegacyEvents
import ru.pelrorex.modules.match.legacy.api.model.ArrangementPlayer
import ru.pelrorex.modules.match.legacy.api.model.MatchArrangement
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline
import ru.pelrorex.modules.match.legacy.api.model.MvpPlayer
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent
import ru.pelrorex.modules.match.legacy.tasks.match.MatchArrangementTask
import ru.pelrorex.modules.match.legacy.tasks.match.MatchLineUpTask
import ru.pelrorex.modules.match.legacy.tasks.mvp.MvpPlayersTask
import ru.pelrorex.modules.match.legacy.tasks.mvp.MvpVotingAvailabilityTask
import ru.pelrorex.modules.match.legacy.tasks.player.PlayerPopUpTask
import ru.pelrorex.modules.match.legacy.ui.activities.MvpActivity
import ru.pelrorex.modules.match.legacy.ui.activities.PickMvpActivity
import ru.pelrorex.modules.match.legacy.ui.adapters.match.MatchLineUpAdapter
import ru.pelrorex.modules.match.legacy.ui.delegates.MvpVotingDelegate
import ru.pelrorex.modules.match.legacy.ui.drawable.PlayerPopUpBackground
import ru.pelrorex.modules.match.legacy.ui.items.FootballGroundItem
import ru.pelrorex.modules.match.legacy.ui.view.match.FootballGroundLayout
import ru.pelrorex.modules.match.legacy.ui.view.match.PlayerPopUpView
import ru.pelrorex.modules.match.legacy.ui.view.match.PlayerPopUpWindow
import ru.pelrorex.modules.match.legacy.ui.view.match.SetUpPlayerView
import ru.pelrorex.modules.match.legacy.util.MatchHelper
import ru.pelrorex.modules.match.legacy.util.MvpEventManager
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

/**
 * Keeps its own copies of the base class's match id and match, and compares them with the base
 * values to decide whether to reload.
 */
class MatchSetUpFragment : BaseMatchFragment() {

    /**
     * get() is called for every request, so each load asks the injector for a task instead of
     * holding one.
     */
    @Inject lateinit var mArrangementTasks: Provider<MatchArrangementTask>
    @Inject lateinit var mLineUpTasks: Provider<MatchLineUpTask>
    @Inject lateinit var mPlayerPopUpTasks: Provider<PlayerPopUpTask>
    @Inject lateinit var mMvpTasks: Provider<MvpVotingAvailabilityTask>
    @Inject
    lateinit var mMvpPlayersTasks: Provider<MvpPlayersTask>
    @Inject
    lateinit var mvpEventManager: MvpEventManager
    @Inject
    lateinit var mMvpVotingDelegate: MvpVotingDelegate
    @Inject
    lateinit var mImageLoader: ImageLoader

    /**
     * Copy of the base matchId, refreshed by the online-state collector; MVP events and
     * updateMatch are checked against it.
     */
    protected var mMatchId: Long = 0
    /**
     * Cached match; while it is null, executeRequest loads the match instead of the line-up.
     */
    protected var mMatch: MatchOnline? = null
    /**
     * Last loaded arrangement. Its players are changed in place by the MVP flag updates, and
     * bindHeader scatters it whenever the header is bound.
     */
    protected var mArrangement: MatchArrangement? = null
    private lateinit var mAdapter: MatchLineUpAdapter
    /**
     * Set once a ground header item has been added, and not reset afterwards; it puts the banner
     * at the top of the list instead of at the end.
     */
    private var hasArrangement = false

    /**
     * Taken from the bound header view in bindHeader and cleared in onDestroyView and onError.
     * While it is set, a new arrangement is scattered straight into it instead of adding another
     * header.
     */
    private var mGroundLayout: FootballGroundLayout? = null
    /**
     * The popup that is currently shown, or null once it is dismissed; an asynchronous popup load
     * writes only into the window held here when it completes.
     */
    private var mPopUpWindow: PlayerPopUpWindow? = null

    private var stateJob: Job? = null
    /**
     * Banner from the most recent line-up load, resumed, paused and destroyed along with the
     * fragment.
     */
    private var banner: BannerAd? = null

    /**
     * EMPTY until the first online-state update replaces it; line-up loads pass it to the banner
     * loader.
     */
    private var mSpecialTargeting: SpecialTargeting = SpecialTargeting.EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The values are copied before the state collector starts, so the first collected update
        // compares against the ids taken at creation.
        categoryId = getCategoryId()
        mMatchId = matchId
        mMatch = match
        // Created once for the fragment, so the adapter and its header items outlive any single
        // view.
        mAdapter = MatchLineUpAdapter(requireContext(), mAdapterCallback)

        // Re-reads the match, its id and ad targeting each time the host reports the online state
        // as true; the match is re-read after updateMatch, which requests only while none is cached.
        stateJob = matchOnlineState.onEach {
            if (it == true) {
                mMatchId = matchId
                mSpecialTargeting = getSpecialTargeting()
                updateMatch()
                mMatch = match
            }
        }.launchIn(lifecycleScope)

        // The delegate receives the match id and time taken at creation; later id changes seen by
        // the collector are not passed on to it.
        mMvpVotingDelegate.setMatchInfo(mMatchId, matchTime)
        mMvpVotingDelegate.setCallback(mMvpDelegateCallback)
        mMvpVotingDelegate.setAppLink(appLink)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collected in the view scope, so events stop with the view; only events for the cached
        // match id are handled, and only while the fragment is added.
        mvpEventManager.events
            .filter { it.matchId == mMatchId && isAdded }
            .onEach { onEvent(it) }
            .launchIn(viewLifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Football gets its own layout; the same recycler and swipe refresh ids are looked up in
        // both layouts.
        val layoutId =
            if (Categories.isFootball(categoryId)) R.layout.fragment_match_setup_football else R.layout.fragment_match_setup
        val view = inflater.inflate(layoutId, container, false)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.setHasFixedSize(false)
        val swipeRefreshLayout: SwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)

        val layoutManager = LinearLayoutManager(view.context)
        recyclerView.addOnScrollListener(
            OverscrollOnScrollListener(
                layoutManager,
                swipeRefreshLayout
            )
        )
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = mAdapter
        // The delegate binds to the freshly inflated view and restores from the saved state.
        mMvpVotingDelegate.onViewCreated(view, savedInstanceState)

        return view
    }

    override fun onResume() {
        super.onResume()
        banner?.resume()
    }

    override fun onPause() {
        super.onPause()
        banner?.pause()
    }

    override fun onDestroyView() {
        // Clearing the ground reference makes a later view take its ground from bindHeader again,
        // instead of scattering into a view that is gone.
        banner?.destroy()
        mGroundLayout = null

        mMvpVotingDelegate.onDestroyView()

        super.onDestroyView()
    }

    override fun onDestroy() {
        // The state collector, started in onCreate on the fragment lifecycle, outlives a view as
        // well, so it is cancelled here and not with the view.
        stateJob?.cancel()
        // Stops the delegate from calling back into a destroyed fragment.
        mMvpVotingDelegate.setCallback(null)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The delegate's voting state is saved alongside the fragment's.
        mMvpVotingDelegate.onSaveInstanceState(outState)
    }

    override fun executeRequest(forceUpdate: Boolean) {
        // If either cached copy is null, the match is loaded first; mMatch is refreshed from the
        // base value on the way, so a base match that went null also clears the cache. With a
        // match present, football loads the arrangement, which then loads the line-up, and every
        // other category loads only the line-up.
        if (mMatch == null || match.also { mMatch = it } == null) loadMatch() else if (categoryId == Categories.FOOTBALL.id) loadArrangement() else loadLineUp()
    }

    protected override fun updateMatch() {
        // Ignored when the base class now refers to another match. Acts only while no match is
        // cached; it then takes the base match and runs the request, which proceeds to the line-up
        // once that match is non-null.
        if (mMatchId != matchId) return
        if (mMatch == null) {
            mMatch = match
            executeRequest(false)
        }
    }

    override fun onError() {
        // Drops the ground header and all rows. The ground reference is cleared too, so the next
        // successful arrangement adds a fresh header item.
        mAdapter.setHeaderItems()
        mAdapter.setItems(emptyList<Item>())
        mGroundLayout = null
        super.onError()
    }

    private fun loadArrangement() {
        // viewLifecycleScope needs a view, so a request made before the view exists is skipped.
        if (!viewCreated) return

        viewLifecycleScope.launch {
            val result = mArrangementTasks.get().execute(mMatchId)
            // When handleEvent returns true for the failure flag, nothing more is loaded for this
            // request.
            if (handleEvent(result.isFailure)) return@launch
            val arrangement = result.getOrThrow()
            mArrangement = arrangement

            // An arrangement with isShow false is still stored, but it adds no header; the line-up
            // still loads below.
            if (arrangement.isShow) {
                // The delegate's current picks are flagged before the players are first drawn.
                updateMvpPlayers(
                    arrangement,
                    mMvpVotingDelegate.bestPlayer,
                    mMvpVotingDelegate.worsePlayer
                )

                if (mGroundLayout != null) {
                    // The ground is already bound, so it is redrawn in place. Otherwise the header
                    // item is added, and bindHeader scatters mArrangement when the adapter binds
                    // it.
                    mGroundLayout!!.scatter(arrangement, mPlayerCallbacks)
                } else {
                    mAdapter.setHeaderItems(FootballGroundItem())
                    hasArrangement = true
                }
            }

            // Runs only after the arrangement request has finished, so hasArrangement is already
            // set when the banner position is chosen.
            loadLineUp()

            // Availability is asked for until the delegate reports itself inited.
            if (!mMvpVotingDelegate.isInited) {
                checkMvpVotingAvailability()
            }
        }
    }

    private fun loadLineUp() {
        if (!viewCreated) return

        viewLifecycleScope.launch {
            val result = mLineUpTasks.get().execute(mMatchId)
            if (handleEvent(result.isFailure)) return@launch

            // Copied into a mutable list so the banner item can be inserted.
            val data: MutableList<Item> = ArrayList(result.getOrThrow())
            val lineUpLoaded: Boolean = data.isNotEmpty()
            // A ground header alone counts as content: an empty line-up under a shown arrangement
            // passes true.
            updateZeroView(lineUpLoaded || mAdapter.getHeaderItemCount() > 0)

            // An empty line-up leaves the adapter's existing rows untouched.
            if (lineUpLoaded) {
                if (showAd.get()) {
                    // With the football ground header the banner goes first, otherwise after the line-up
                    val position = if (hasArrangement) 0 else data.size

                    val loader = BannerAdLoader(requireContext(), mSpecialTargeting)
                    // The callback passed to the loader refreshes the whole adapter.
                    val item = loader.loadItem(AdUnit.BANNER, {
                        mAdapter.notifyDataSetChanged()
                    })
                    this@MatchSetUpFragment.banner = item.banner
                    data.add(position, item)
                }
                mAdapter.setItems(data)
            }
        }
    }

    private fun checkMvpVotingAvailability() {
        if (!viewCreated) return
        viewLifecycleScope.launch {
            val result = mMvpTasks.get().execute(mMatchId)
            // On failure the delegate's enabled state is left as it was.
            if (result.isFailure) return@launch
            mMvpVotingDelegate.setEnabled(result.getOrThrow())
        }
    }

    /**
     * Results that arrive after detach are ignored, and so is a failed or null result; otherwise
     * the delegate and the ground get the new picks.
     */
    fun onMvpPlayersLoaded(result: Result<MvpPlayersTask.Result?>) {
        if (!isAdded || result.isFailure) {
            return
        }
        val players = result.getOrThrow()
        if (players != null) {
            mMvpVotingDelegate.setPlayers(players.bestPlayer, players.worsePlayer)
            updateMvpPlayers(players.bestPlayer, players.worsePlayer)
        }
    }

    private fun loadPlayerPopup(player: ArrangementPlayer) {
        if (!viewCreated) return
        viewLifecycleScope.launch {
            // The window is already open while the request runs. At completion the window
            // currently held is used, so a result for a dismissed popup is dropped, and a failure
            // closes the window.
            val result = mPlayerPopUpTasks.get().execute(player.tagId, player.fullName)
            val window = mPopUpWindow
            if (window != null) {
                if (result.isFailure) {
                    window.dismiss()
                    mPopUpWindow = null
                } else {
                    window.playerPopUpView.setPlayer(result.getOrThrow())
                }
            }
        }
    }

    /**
     * Event types other than these two are ignored.
     */
    private fun onEvent(event: MvpEventManager.Event) {
        if (event is MvpEventManager.Event.UpdateMvpPlayers) {
            onUpdatePlayersEvent(event)
        } else if (event is MvpEventManager.Event.UserVotedForPlayer) {
            onUserVotedEvent(event)
        }
    }

    private fun onUserVotedEvent(player: MvpEventManager.Event.UserVotedForPlayer) {
        // The delegate is told first; then the analytics event is chosen by mode and carries the
        // match id from the event.
        mMvpVotingDelegate.onUserVoted()
        if (player.bestMode) {
            analytics.track(
                SimpleEvent(
                    LegacyEvents.BEST_PLAYER_CHOOSEN,
                    player.matchId
                ), appLink
            )
        } else {
            analytics.track(
                SimpleEvent(
                    LegacyEvents.WORST_PLAYER_CHOOSEN,
                    player.matchId
                ), appLink
            )
        }
    }

    private fun onUpdatePlayersEvent(players: MvpEventManager.Event.UpdateMvpPlayers) {
        mMvpVotingDelegate.setPlayers(players.bestPlayer, players.worsePlayer)
        updateMvpPlayers(players.bestPlayer, players.worsePlayer)
    }

    /**
     * A pick counts only when the delegate shows that side, and 0 means no pick. For example, best
     * id 7 shown and worst hidden gives 7 and 0. When both are 0 it returns false and the existing
     * flags stay; otherwise every starting and reserve player on both teams is re-flagged.
     */
    private fun updateMvpPlayers(arrangement: MatchArrangement, bestPlayer: MvpPlayer?, worsePlayer: MvpPlayer?): Boolean {
        val bestId = if (bestPlayer != null && mMvpVotingDelegate.isBestPlayerVisible) bestPlayer.id else 0L
        val worseId = if (worsePlayer != null && mMvpVotingDelegate.isWorstPlayerVisible) worsePlayer.id else 0L
        if (bestId == 0L && worseId == 0L) return false
        val homeArrangement: MatchArrangement.Team = arrangement.homeTeam
        val guestArrangement: MatchArrangement.Team = arrangement.guestTeam
        updateMvpFields(homeArrangement.players, bestId, worseId)
        updateMvpFields(homeArrangement.reservePlayers, bestId, worseId)
        updateMvpFields(guestArrangement.players, bestId, worseId)
        updateMvpFields(guestArrangement.reservePlayers, bestId, worseId)
        return true
    }

    private fun updateMvpPlayers(bestPlayer: MvpPlayer?, worsePlayer: MvpPlayer?) {
        // Does nothing without a stored, shown arrangement. The ground is redrawn only when the
        // flags were rewritten and a ground is bound.
        val arrangement = mArrangement ?: return
        if (arrangement.isShow) {
            if (updateMvpPlayers(arrangement, bestPlayer, worsePlayer)) {
                mGroundLayout?.scatter(arrangement, mPlayerCallbacks)
            }
        }
    }

    private fun newPopUpView(context: Context): PlayerPopUpView {
        // Dimensions come from the fragment's context, while the view itself is built with the
        // context passed in.
        val resources = requireContext().resources
        val view = PlayerPopUpView(context)
        view.minimumWidth = resources.getDimensionPixelOffset(R.dimen.player_pop_up_width)
        view.background = PlayerPopUpBackground(resources)
        return view
    }

    override fun getTabId(): MatchTabId = MatchTabId.SETUP

    private val mMvpDelegateCallback: MvpVotingDelegate.Callback =
        object : MvpVotingDelegate.Callback {
            // The result is routed through onMvpPlayersLoaded, which repeats the isAdded and
            // failure checks.
            override fun loadMvpPlayers() {
                if (!viewCreated) return

                viewLifecycleScope.launch {
                    val result = mMvpPlayersTasks.get().execute(mMatchId)
                    onMvpPlayersLoaded(result)
                }
            }

            override fun startPickMvpActivity(bestMode: Boolean) {
                // Returns silently without a match or an attached context.
                val match = match ?: return
                val context = context ?: return
                val names = MatchHelper.getTeamNames(
                    context.resources,
                    match.homeTeam.name,
                    match.guestTeam.name
                )
                PickMvpActivity.start(context, names!!, mMatchId, bestMode, categoryId)
            }

            override fun startMvpActivity(playerId: Long, bestMode: Boolean) {
                val match = match ?: return
                val context = context ?: return
                val names = MatchHelper.getTeamNames(
                    context.resources,
                    match.homeTeam.name,
                    match.guestTeam.name
                )
                MvpActivity.start(context, names, mMatchId, playerId, bestMode, categoryId)
            }
        }

    /**
     * Passed to every scatter call. A tap on a player on the ground opens a popup below that
     * player, and tapping the popup opens the player's details.
     */
    protected var mPlayerCallbacks: SetUpPlayerView.Callbacks = object : SetUpPlayerView.Callbacks {
        override fun onPlayerClick(view: View, player: ArrangementPlayer) {
            if (!isAdded) return

            val context = context ?: return
            val popUpWindow: PlayerPopUpWindow = PlayerPopUpWindow(context).also {
                it.contentView = newPopUpView(context).apply {
                    setOnClickListener {
                        activity?.let { host ->
                            startActivity(
                                TagDetailsActivity.createPlayerIntent(
                                    host,
                                    player.tagId
                                )
                            )
                        }
                    }
                }
            }
            // The popup is made focusable and sized to its content.
            popUpWindow.isFocusable = true
            popUpWindow.setWindowLayoutMode(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Clearing the reference on dismiss makes a late popup load skip this window.
            popUpWindow.setOnDismissListener { mPopUpWindow = null }

            // Stored before the load starts, so that the load finds this window when it completes.
            mPopUpWindow = popUpWindow
            popUpWindow.showAsDropDown(view)
            loadPlayerPopup(player)
        }

        override fun loadImage(logoUrl: String?, target: ImageView) {
            mImageLoader.loadSmallPlayerLogo(logoUrl, target)
        }
    }

    private val mAdapterCallback: MatchLineUpAdapter.Callback = object : MatchLineUpAdapter.Callback {
        override fun bindHeader(view: View, position: Int) {
            // The first bound header view is kept as the ground and cast to FootballGroundLayout.
            // Each bind scatters the current arrangement into it, which may still be null.
            if (mGroundLayout == null) mGroundLayout = view as FootballGroundLayout
            mGroundLayout!!.scatter(mArrangement, mPlayerCallbacks)
        }

        override fun loadTeamLogo(home: Boolean, target: ImageView) {
            // No logo is loaded once the fragment is detached or while no match is available.
            if (isDetached) return

            val match = match ?: return
            val team: MatchOnline.Team = if (home) match.homeTeam else match.guestTeam
            mImageLoader.loadTeamLogo(team.logoUrl, target)
        }

        override fun onPlayerClick(playerId: Long) {
            // Taps on line-up rows open player details by id.
            activity?.startActivity(TagDetailsActivity.createPlayerIntent(requireActivity(), playerId))
        }
    }

    override fun isContentScreen(): Boolean = true

    override fun inject(injector: Injector) {
        (injector.component() as LegacyMatchComponent).inject(this)
    }

    companion object {
        private fun updateMvpFields(players: List<ArrangementPlayer>?, bestPlayerId: Long, worsePlayerId: Long) {
            // A null list is skipped. Every player's flags are overwritten, so a player who no
            // longer matches loses its earlier best or worst mark.
            if (players == null) return
            for (player in players) {
                player.isBest = player.id == bestPlayerId
                player.isWorse = player.id == worsePlayerId
            }
        }
    }
}
