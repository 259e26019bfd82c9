/*
 * Shows a match's stats tab, choosing its content by whether the match has started. For a started
 * match it fetches both teams' statistics through a task, binds them into a stats delegate and may
 * add a banner ad. Before the start it shows the two teams' past meetings through a matches
 * delegate, which asks for further pages through its callback. executeRequest, updateMatch and
 * onRefresh all lead into onMatchUpdate, which stores mMatchId and mMatch and picks the branch.
 * Delegates and the banner loader are wired in onCreateView and torn down in onDestroyView, and
 * each load is dropped when there is no view.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.match

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.pelrorex.modules.ads.framework.banner.BannerAdLoader
import ru.pelrorex.modules.ads.framework.unite.AdUnit
import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.core.applinks.MatchApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.util.MatchTabId
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent
import ru.pelrorex.modules.match.legacy.tasks.match.MatchTeamsStatTask
import ru.pelrorex.modules.match.legacy.tasks.match.TeamsMatchesTask
import ru.pelrorex.modules.match.legacy.ui.delegates.MatchStatsDelegate
import ru.pelrorex.modules.match.legacy.ui.delegates.TeamsMatchesDelegate
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.ViewUtils

class MatchStatsFragment : BaseMatchFragment(), MatchStatsDelegate.Callback {

    /**
     * Paging requests from the matches delegate reuse the current match with isFirstLoad false, so
     * mMatch must already be set by onMatchUpdate, or the !! throws.
     */
    private val matchesDelegateCallback = TeamsMatchesDelegate.Callback { from, count ->
        loadMatches(mMatch!!, from, count, false)
    }

    @Inject lateinit var mMatchesDelegate: TeamsMatchesDelegate
    @Inject lateinit var mTeamsMatchesTasks: Provider<TeamsMatchesTask>
    @Inject lateinit var mTeamsStatTasks: Provider<MatchTeamsStatTask>

    /**
     * Starts at 0 until executeRequest copies matchId. updateMatch compares it with matchId to
     * ignore updates meant for another match.
     */
    private var mMatchId : Long = 0L
    /**
     * Holds the last match passed to onMatchUpdate and stays null until the first update.
     */
    var mMatch: MatchOnline? = null
    private var mStatsDelegate: MatchStatsDelegate? = null
    private var stateJob: Job? = null
    private lateinit var bannerAdLoader: BannerAdLoader

    override fun getTabId() = MatchTabId.STATS

    override fun isContentScreen(): Boolean = true

    /**
     * Before kick-off the link points to the tab's alternative fragment. Once the match has
     * started, or while no match is held yet, the base link is used.
     */
    override fun getAppLink(): AppLink {
        val match = mMatch
        return if (match != null && !match.isStarted) {
            MatchApplinks.Match(matchId, categoryId, MatchTabId.STATS.alternativeFragment)
        } else {
            super.getAppLink()!!
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is set once per fragment instance, while views are created and destroyed
        // repeatedly.
        mMatchesDelegate.setCallback(matchesDelegateCallback)

        mStatsDelegate = MatchStatsDelegate()
            .apply { setCallback(this@MatchStatsFragment) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_match_stats, container, false)

        mMatchesDelegate.setLifecycle(lifecycle)
        mMatchesDelegate.onViewCreated(view)
        mStatsDelegate!!.onViewCreated(view, savedInstanceState)
        // Created per view and finished in onDestroyView, before the collector below that
        // touches it.
        bannerAdLoader = BannerAdLoader(requireContext())

        // Started with each view on the fragment lifecycle, so a view made again gets it again;
        // onDestroyView cancels it.
        stateJob = matchOnlineState
            .onEach { hasBanners ->
                if (hasBanners) {
                    // Only a true emission acts. The loader gets the current targeting before
                    // updateMatch can reach loadStats, which may request a banner.
                    bannerAdLoader.specialTargeting = specialTargeting
                    updateMatch()
                }
            }
            .launchIn(lifecycleScope)

        return view
    }

    override fun onFragmentSelected() {
        // This only makes the stats delegate visible and does not reload any data.
        mStatsDelegate?.setVisible(true)
    }

    override fun onResume() {
        super.onResume()

        mMatchesDelegate.onResume()
    }

    override fun onPause() {
        super.onPause()

        mMatchesDelegate.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Passes delegate state into the bundle, which onViewCreated later receives as
        // savedInstanceState.
        mStatsDelegate!!.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The loader is finished here and replaced with a new one on the next onCreateView,
        // because the lateinit field is reassigned.
        bannerAdLoader.finish()
        mMatchesDelegate.onDestroyView()
        mStatsDelegate!!.onDestroyView()
        stateJob?.cancel()
    }

    override fun onRefresh() {
        if (isAdded) {
            loadMatch()
        }
    }

    override fun shouldExecuteRequestOnViewCreated() = true

    override fun executeRequest(forceUpdate: Boolean) {
        // The requested id is recorded first so that updateMatch accepts updates for it. A match
        // that is already held is shown at once and loading ends; otherwise loadMatch fetches it.
        mMatchId = matchId

        match?.let {
            onMatchUpdate(it)
            onLoadingFinished()
        } ?: loadMatch()
    }

    override fun updateMatch() {
        // If mMatchId is 12 and matchId is 15, the update is ignored until executeRequest runs for
        // 15.
        if (mMatchId != matchId) return

        onMatchUpdate(match)
    }

    private fun onMatchUpdate(match: MatchOnline) {
        this.mMatchId = match.id
        this.mMatch = match

        // A started match shows team stats. Otherwise the delegate is bound to the match, and the
        // first page of meetings, with no from or count, is fetched only when the delegate asks
        // for it.
        if (match.isStarted) {
            loadStats()
        } else {
            with(mMatchesDelegate) {
                bind(match)

                if (shouldLoadMatches()) {
                    loadMatches(match, null, null, true)
                }
            }
        }
    }

    private fun loadStats() {
        // Without a view the call is dropped, not queued. A later updateMatch or refresh runs it
        // again.
        if (!viewCreated) return

        showProgress()

        viewLifecycleScope.launch {
            val result = mTeamsStatTasks
                .get()
                .execute(matchId)

            hideProgress()

            // A true result from handleEvent stops the load, so nothing is bound and the zero view
            // stays unchanged.
            if (handleEvent(result.isFailure)) return@launch

            val info = result.getOrThrow()
            // Stats count only when both teams have them. If one side is missing, the zero view is
            // shown.
            val hasStats = info.firstTeamStat != null && info.secondTeamStat != null

            updateZeroView(hasStats)

            if (hasStats) {
                mStatsDelegate!!.bind(mMatch, info)

                // The banner is requested only after binding, because it goes into the stats
                // delegate's bannerView.
                if (showAd.get()) {
                    bannerAdLoader.loadBanner(AdUnit.BANNER, { bannerAd ->
                        mStatsDelegate!!.bannerView.run {
                            val bannerContainer = findViewById<FrameLayout?>(R.id.bannerContainer)

                            val adView = bannerAd.view
                            if (bannerContainer != null && adView != null) {
                                // The old banner is cleared and the ad view is detached from any
                                // previous parent, because a View can have only one parent and
                                // addView would throw otherwise.
                                bannerContainer.removeAllViews()

                                val bannerLabel = findViewById<TextView?>(R.id.ads)
                                val parent = adView.parent

                                if (parent is ViewGroup) {
                                    parent.removeView(adView)
                                }

                                bannerContainer.addView(adView)

                                ViewUtils.show(this, bannerLabel, bannerContainer)
                            }
                        }
                    })
                }
            }

            // The meetings delegate is reset after every successful stats load, whether or not
            // stats existed.
            mMatchesDelegate.reset()
        }
    }

    override fun onTeamClick(id: Long) {
        val activity = activity

        // The activity is read once to skip a detached fragment. The event is tracked against the
        // current appLink.
        if (activity != null) {
            analytics.track(
                SimpleEvent("team_click", id),
                appLink
            )
            val intent = TagDetailsActivity.createTeamIntent(requireContext(), id)
            requireActivity()
                .startActivity(intent)
        }
    }

    override fun inject(injector: Injector) {
        (injector.component() as LegacyMatchComponent).inject(this)
    }

    private fun loadMatches(
        match: MatchOnline,
        from: Long?,
        count: Int?,
        isFirstLoad: Boolean
    ) {
        if (!viewCreated) return

        viewLifecycleScope.launch {
            val team1 = match.getHomeTeam()
            val team2 = match.getGuestTeam()

            val result = mTeamsMatchesTasks
                .get()
                .execute(team1.id, team2.id, from, count)

            // On failure the delegate is reset so that it does not keep a pending page.
            if (handleEvent(result.isFailure)) {
                mMatchesDelegate.reset()
                return@launch
            }

            // This checks the current mMatch, not the match passed in, so meetings that arrive
            // after the match has started are not bound over the stats.
            if (!mMatch!!.isStarted) {
                mMatchesDelegate.bind(result.getOrThrow())
            }
        }
    }
}
