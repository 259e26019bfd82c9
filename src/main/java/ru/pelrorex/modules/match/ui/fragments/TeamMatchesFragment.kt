/*
 * Shows a team's matches for the season and tournament picked in the header spinners, as either
 * one nested list or a tabbed pager. onCreate turns the arguments into TeamParams and wires the
 * spinners delegate, and each selection change goes through loadMatches, which cancels the
 * previous request and asks TeamMatchesSource for the list. decideToShowPager's result then picks
 * between a single TeamMatchesNestedFragment in fragmentContainer and the pager adapter. A load
 * still running at onSaveInstanceState is cancelled and replayed in onResume. The selected pager
 * page is stored in preferences on pause and refresh, and read back when the pager is rebuilt.
 */
package ru.pelrorex.modules.match.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import javax.inject.Inject

import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.legacy.util.rx.RxUtils
import ru.pelrorex.modules.core.ui.activities.MainActivity
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.analytics.MatchAnalyticsManager
import ru.pelrorex.modules.match.analytics.Screen
import ru.pelrorex.modules.match.databinding.FragmentTeamMatchesBinding
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.entities.HeaderSpinnersData
import ru.pelrorex.modules.match.sources.TeamMatchesSource
import ru.pelrorex.modules.match.sources.TeamSeasonsSpinnersSource
import ru.pelrorex.modules.match.sources.params.TeamParams
import ru.pelrorex.modules.match.sources.params.TeamStatsParams
import ru.pelrorex.modules.match.ui.adapters.pager.TeamMatchesPagerAdapter
import ru.pelrorex.modules.match.ui.delegates.HeaderSpinnersDelegate
import ru.pelrorex.modules.utils.BundleBuilder
import ru.pelrorex.modules.utils.ui.ViewUtils

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

import timber.log.Timber

class TeamMatchesFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {
    private var _binding: FragmentTeamMatchesBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so every binding access has to happen while
     * the view exists; the load pipeline composes unsubscribeOnDestroyView for this reason.
     */
    private val binding get() = _binding!!

    /**
     * Last season id seen, starting at 0 and restored from saved state, so a repeated selection
     * with the same season after recreation does not emit the sort event again.
     */
    private var secondSpinnerPosition = 0L
    private var spinnersData: HeaderSpinnersData? = null
    private var teamStatsParams: TeamStatsParams? = null
    private var type: String? = null
    var gaScreen = ""
        private set
    var amScreen = ""
        private set

    private var params: TeamParams? = null
    private var isTeamActivity = false
    private var pagerAdapter: TeamMatchesPagerAdapter? = null
    private var teamMatchesSubscription: Subscription? = null
    /**
     * Set when a load was still running as state was saved; onResume clears it and reloads the
     * same selection.
     */
    private var matchesLoadCancelled = false

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var spinnersDelegate: HeaderSpinnersDelegate<TeamParams>

    @Inject
    lateinit var spinnersSource: TeamSeasonsSpinnersSource

    @Inject
    lateinit var teamMatchesSource: TeamMatchesSource

    override fun getTitleRes() = R.string.sidebar_team_matches

    override fun inject(injector: Injector) {
        (injector.component() as MatchComponent).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the instance retained, fields such as spinnersData and params survive a
        // configuration change.
        retainInstance = true

        if (savedInstanceState != null) {
            secondSpinnerPosition = savedInstanceState.getLong("second_spinner_position")
        }
        if (arguments == null) {
            abortDueWrongParams()
        }
        var tagId = -1L
        var categoryId = -1L

        arguments?.let { args ->
            tagId = args.getLong("arg_tag_id", -1L)
            isTeamActivity = args.getBoolean("is_team_activity", false)
            categoryId = args.getLong("arg_category_id", -1L)
            // -1 is the default for a missing key, so either id absent makes abortDueWrongParams
            // throw.
            if (categoryId == -1L || tagId == -1L) {
                abortDueWrongParams()
            }
        }
        params = TeamParams(tagId, categoryId)

        // Params, data source and change callback are all given to the delegate before its
        // onCreate runs below.
        spinnersDelegate.params = params!!
        spinnersDelegate.setSpinnersDataSource(spinnersSource)
        spinnersDelegate.setOnSpinnersDataChanged { data ->
            onSpinnersSelectionChanged(data)
        }

        spinnersDelegate.onCreate(compatActivity)
        pagerAdapter = TeamMatchesPagerAdapter(context, childFragmentManager, isTeamActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentTeamMatchesBinding.inflate(inflater)
        val root = binding.root

        toolbarActivity.allowToolbarScroll()
        spinnersDelegate.onCreateView(root)
        // Keeps up to two pages on each side of the current one alive.
        binding.matchesViewPager.offscreenPageLimit = 2
        binding.progress.setStyle(params!!.categoryId)
        binding.swipeRefresh.setOnRefreshListener(this)
        setToolbarElevation()
        return root
    }

    /**
     * Written as an expression, so both branches yield Unit.
     */
    private fun setToolbarElevation() =
        if (activity is MainActivity) {
            toolbarActivity.restrictElevation()
        } else Unit

    private fun onSpinnersSelectionChanged(spinnersData: HeaderSpinnersData) {
        ViewUtils.showHide(binding.progress, binding.matchesViewPager, binding.fragmentContainer)
        // Pull-to-refresh stays off until populateViewPager turns it back on.
        binding.swipeRefresh.isEnabled = false
        this.spinnersData = spinnersData

        loadMatches(spinnersData)
        // Season ids are compared, not tournaments: saved 0, season 5 picked gives one event and
        // stores 5; changing only the tournament under season 5 afterwards gives none.
        if (spinnersData.secondSpinnerSelectedItemId != secondSpinnerPosition) {
            getScreenNames()
            val event = MatchAnalyticsManager.createMatchSortEvent(gaScreen, amScreen, "tournament")
            analytics.track(event)
            secondSpinnerPosition = spinnersData.secondSpinnerSelectedItemId
        }
    }

    private fun loadMatches(data: HeaderSpinnersData?) {
        // Null before the first spinner selection, for example on a refresh or resume that happens
        // too early; nothing is loaded then.
        if (data == null) return
        val teamTagId = params!!.teamTagId
        val categoryId = params!!.categoryId
        val seasonId = data.secondSpinnerSelectedItemId
        val tournament = data.firstSpinnerSelectedItemId
        teamStatsParams = TeamStatsParams(teamTagId, categoryId, seasonId, tournament)
        // Cancelling the earlier request ensures only the latest selection's result reaches
        // populateViewPager.
        RxUtils.safeUnsubscribe(teamMatchesSubscription)
        teamMatchesSubscription = teamMatchesSource
            .getList(teamStatsParams!!, false)
            .compose(unsubscribeOnDestroyView())
            .map { teamMatchesSource.decideToShowPager(it) }
            .toSingle()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ populateViewPager(it) }, { handleError(it) })
    }

    private fun populateViewPager(result: Pair<Boolean, String>) {
        ViewUtils.hideShow(binding.zeroData, binding.fragmentContainer, binding.tabs)
        binding.swipeRefresh.isEnabled = true
        binding.swipeRefresh.isRefreshing = false
        // True means a single page of the type carried in result.second; false builds the full
        // pager.
        if (result.first) {
            type = result.second
            showSingleFragment()
        } else {
            showMultiPageFragments()
        }
    }

    private fun handleError(t: Throwable) {
        // Refresh stays disabled after a failure, so another load comes only from a spinner change
        // or a cancelled-load replay in onResume.
        binding.swipeRefresh.isEnabled = false
        binding.swipeRefresh.isRefreshing = false
        ViewUtils.showHide(binding.zeroData, binding.fragmentContainer, binding.tabs, binding.progress)
        Timber.e(t, "Error retreiving matches list")
    }

    private fun showSingleFragment() {
        ViewUtils.showHide(binding.fragmentContainer, binding.matchesViewPager)
        val transaction = childFragmentManager.beginTransaction()
        // The tag lets showMultiPageFragments find and remove this fragment when a later result
        // needs the pager.
        transaction.replace(
            binding.fragmentContainer.id,
            TeamMatchesNestedFragment.newInstance(teamStatsParams, type, isTeamActivity),
            SINGLE_FRAGMENT_TAG
        )
        transaction.commit()
        ViewUtils.hide(binding.progress)
    }

    private fun showMultiPageFragments() {
        ViewUtils.hide(binding.fragmentContainer)
        ViewUtils.showSlowly(context, binding.matchesViewPager)
        pagerAdapter!!.params = teamStatsParams
        pagerAdapter!!.notifyDataSetChanged()
        binding.matchesViewPager.adapter = pagerAdapter
        // Defaults to page 0. getType uses the stored value even when it is not applied; stored 1
        // with two pages selects page 1 and sets type "new".
        val position = preferences!!.adapter.get("selected_matches_pager_position", 0)
        getType(position)
        if (binding.matchesViewPager.adapter!!.count > 1 && position > 0) {
            binding.matchesViewPager.currentItem = position
        }
        // Clearing first stops repeated loads from stacking listeners that would each track the
        // same page event.
        binding.matchesViewPager.clearOnPageChangeListeners()
        binding.matchesViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Refresh is allowed only while the pager is idle, so a horizontal swipe cannot
                // start a pull-to-refresh.
                enableDisableSwipeRefresh(state == ViewPager.SCROLL_STATE_IDLE)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                getType(position)
                getScreenNames()
                // getType runs just above, so type is set here.
                val event = MatchAnalyticsManager.createMatchSortEvent(gaScreen, amScreen, type!!)
                analytics.track(event)
            }
        })
        binding.tabs.setupWithViewPager(binding.matchesViewPager)
        val fragment = childFragmentManager.findFragmentByTag(SINGLE_FRAGMENT_TAG)
        // Removes a single-page fragment left from an earlier result so it does not remain beside
        // the pager.
        if (fragment != null && fragment.isAdded) {
            childFragmentManager.beginTransaction().remove(fragment).commit()
        }
        ViewUtils.hide(binding.progress)
    }

    // The first pager page holds the "old" matches, every other page the "new" ones
    private fun getType(i: Int) {
        if (i == 0) {
            type = "old"
        } else {
            type = "new"
        }
    }

    private fun enableDisableSwipeRefresh(enable: Boolean) {
        binding.swipeRefresh.isEnabled = enable
    }

    /**
     * Season and tournament stay "0" until teamStatsParams exists; a tournament of 0 becomes
     * "all", so season 12 with tournament 0 gives "12" and "all". The team-activity names use only
     * the team tag id.
     */
    fun getScreenNames() {
        var strSeasonId: String? = "0"
        var strTournamentId: String? = "0"
        teamStatsParams?.apply {
            strSeasonId = seasonId.toString()
            strTournamentId = if (tournament == 0L) "all" else tournament.toString()
        }
        if (isTeamActivity) {
            gaScreen = Screen.TEAM_MATCHES.getGaScreenName()
            amScreen = Screen.TEAM_MATCHES.getAppmetricaScreenName(params!!.teamTagId.toString())
        } else {
            gaScreen = Screen.TEAM_MATCHES_SIDEBAR.getGaScreenName(type)
            amScreen = Screen.TEAM_MATCHES_SIDEBAR.getAppmetricaScreenName(type, strSeasonId, strTournamentId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Replays a load that onSaveInstanceState cancelled, using the retained spinnersData.
        if (matchesLoadCancelled) {
            matchesLoadCancelled = false
            loadMatches(spinnersData)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stores the visible page so the next rebuild of the pager can restore it.
        savePagerPosition()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun abortDueWrongParams() {
        throw IllegalStateException("Not provided team tag id or/and category id.")
    }

    override fun onRefresh() {
        // loadMatches delivers its result later on the main thread, so the position saved right
        // after is already stored when showMultiPageFragments reads it.
        loadMatches(spinnersData)
        savePagerPosition()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only a subscription that is still active counts; a null subscription compares as null
        // and leaves the flag unchanged, and an earlier true flag is kept.
        matchesLoadCancelled = matchesLoadCancelled || teamMatchesSubscription?.isUnsubscribed == false
        RxUtils.safeUnsubscribe(teamMatchesSubscription)
        outState.putLong("second_spinner_position", secondSpinnerPosition)
    }

    private fun savePagerPosition() {
        // Skipped in single-fragment mode, so the hidden pager does not overwrite the stored page.
        if (binding.matchesViewPager.visibility == View.VISIBLE) {
            preferences!!.adapter.put("selected_matches_pager_position", binding.matchesViewPager.currentItem)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(tagId: Long, categoryId: Long, isTeamActivity: Boolean): TeamMatchesFragment {
            return TeamMatchesFragment().apply {
                arguments = BundleBuilder().apply {
                    withLong("arg_tag_id", tagId)
                    withBoolean("is_team_activity", isTeamActivity)
                    withLong("arg_category_id", categoryId)
                }.build()
            }
        }

        private const val SINGLE_FRAGMENT_TAG = "single"
    }
}
