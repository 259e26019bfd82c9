/*
 * Shows one day's matches for one sport category, with the date and category read from the
 * arguments that newInstance sets. Each load first resets MatchCenterDelegate, which owns the list
 * UI. It then starts three independent coroutines, and their results reach the delegate in any
 * order: favorite matches, the tournament list followed by matches for a chosen subset of
 * tournaments, and optionally the match of the day. The fragment implements the delegate's
 * Callback to serve reloads, single-tournament match loads, navigation and calendar toggles.
 * CalendarDelegate is driven through the same lifecycle methods, and pendingCalendarChanges makes
 * sure only toggles started here are sent to analytics.
 */
package ru.pelrorex.modules.matchcenter.old.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import java.time.LocalDate
import java.util.Calendar
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.calendar.CalendarDelegate
import ru.pelrorex.modules.core.calendar.CalendarEvent
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesManager
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.core.util.extensions.toCalendar
import ru.pelrorex.modules.legacy.utils.CollectionUtils
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.analytics.MatchCoreEvents
import ru.pelrorex.modules.match.api.MatchApi
import ru.pelrorex.modules.match.legacy.api.model.Match
import ru.pelrorex.modules.match.legacy.api.model.MatchDTO
import ru.pelrorex.modules.match.legacy.api.model.MatchOfDayTarget
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity
import ru.pelrorex.modules.match.legacy.ui.builders.MatchBuilder
import ru.pelrorex.modules.match.legacy.ui.fragments.base.ZeroDataFragment
import ru.pelrorex.modules.match.legacy.ui.items.center.TournamentItem
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity
import ru.pelrorex.modules.match.ui.viewmodels.matchcenter.MatchOfDayViewModel
import ru.pelrorex.modules.matchcenter.applinks.MatchCenterApplinks
import ru.pelrorex.modules.matchcenter.di.MatchCenterComponent
import ru.pelrorex.modules.matchcenter.old.tasks.MatchesTask
import ru.pelrorex.modules.matchcenter.old.tasks.TournamentsTask
import ru.pelrorex.modules.matchcenter.old.ui.delegates.MatchCenterDelegate
import ru.pelrorex.modules.matchcenter.ui.viewmodels.MatchCenterViewModel
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import timber.log.Timber

class OldMatchCenterPageFragment : ZeroDataFragment(), MatchCenterDelegate.Callback {

    /**
     * Set in onCreate from ARG_DATE and used as the day for every load, so no load may start
     * before onCreate.
     */
    private lateinit var date: LocalDate

    private lateinit var appLink: AppLink

    /**
     * Scoped to the parent fragment, so sibling pages share one instance; requireParentFragment
     * throws if this fragment is not nested.
     */
    private val viewModel by viewModels<MatchCenterViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Calendar events toggled from this page whose change callback has not arrived yet; lookup
     * relies on the events' equals and hashCode.
     */
    private val pendingCalendarChanges = HashSet<CalendarEvent>()

    /**
     * Stays 0 until onCreate; if the argument is missing, it falls back to the football category
     * id.
     */
    private var categoryId: Long = 0

    /**
     * Nullable, but the lifecycle methods dereference it with !!, so injection must have filled it
     * before onCreate runs.
     */
    @Inject
    @JvmField
    var delegate: MatchCenterDelegate? = null

    /**
     * get() is called once per load, and execute is invoked on the object it returns.
     */
    @Inject
    lateinit var tournamentsTasks: Provider<TournamentsTask>

    @Inject
    lateinit var matchesTasks: Provider<MatchesTask>

    @Inject
    lateinit var matchApi: MatchApi

    @Inject
    lateinit var matchOfDayViewModel: MatchOfDayViewModel

    @Inject
    lateinit var calendarDelegate: CalendarDelegate

    @Inject
    lateinit var favoriteMatchesManager: FavoriteMatchesManager

    @Inject
    lateinit var favTagManager: FavoriteTagsManager

    @Inject
    lateinit var matchBuilder: MatchBuilder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userVisibleHint = false
        date = requireArguments().getSerializable(ARG_DATE) as LocalDate
        // The category must be known before setProgressStyle and onCreateView, which both branch
        // on it.
        categoryId = requireArguments().getLong(ARG_CATEGORY_ID, Categories.FOOTBALL.id)

        // Starts without a date; the dated link replaces it once viewModel.day first emits in
        // onViewCreated.
        appLink = MatchCenterApplinks.MatchCenter(null, categoryId)

        // The callback is set here and again in onViewCreated because onDestroyView clears it.
        delegate!!.setCallback(this)
        delegate!!.setCategoryId(categoryId)
        delegate!!.setAppLink(appLink)

        setProgressStyle(categoryId)

        calendarDelegate.onCreate(compatActivity)
        // Calendar changes from any source come back through onCalendarEventChanged.
        calendarDelegate.setFragment(this)
            .setOnCalendarEventChangedCallback { calendarEvent, enabled ->
                onCalendarEventChanged(calendarEvent, enabled)
            }
    }

    override fun inject(injector: Injector) {
        injector.component<MatchCenterComponent>().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Football gets its own layout; every other category shares the generic one.
        val layoutId = if (Categories.isFootball(categoryId)) R.layout.fragment_refreshable_list_football else R.layout.fragment_refreshable_list
        val root = inflater.inflate(layoutId, container, false)
        root.setBackgroundColor(Color.WHITE)
        calendarDelegate.onCreateView(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        delegate!!.setCallback(this)
        delegate!!.onViewCreated(view)

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed;
        // emissions with no match of the day are dropped.
        matchOfDayViewModel.matchOfDay
            .mapNotNull { it.matchOfDay }
            .onEach { delegate?.matchOfDayLoaded(it) }
            .launchIn(viewLifecycleScope)

        // take(1) means only the first non-null day updates the link, and the link uses this
        // page's own date rather than the emitted value.
        viewModel.day
            .filterNotNull()
            .take(1)
            .onEach {
                appLink = MatchCenterApplinks.MatchCenter(date, categoryId)
                delegate?.setAppLink(appLink)
            }
            .launchIn(viewLifecycleScope)

        // Runs on every view creation, so a recreated view always reloads from scratch.
        loadData()
    }

    override fun isContentScreen(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        delegate!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        delegate!!.onPause()
    }

    override fun reload() {
        loadData()
    }

    override fun loadMatches(tournamentId: Long) {
        // A single expanded tournament reuses the batch loader with a one-element id array.
        loadMatches(categoryId, longArrayOf(tournamentId), date)
    }

    override fun toggleCalendarEvent(match: Match) {
        // The match is recorded before toggling so the resulting callback can tell it came from
        // this page.
        pendingCalendarChanges.add(match)
        calendarDelegate.toggleCalendarEvent(match)
    }

    private fun onCalendarEventChanged(event: CalendarEvent, enabled: Boolean) {
        val id = event.calendarEventId
        // Only toggles recorded in toggleCalendarEvent are tracked, and removing them keeps a
        // later external change from being tracked twice. The delegate is updated in both cases.
        if (pendingCalendarChanges.contains(event)) {
            analytics.track(MatchCoreEvents.ToggleCalendar(id, enabled), appLink)
            pendingCalendarChanges.remove(event)
        }
        delegate?.onCalendarEventChanged(id, enabled)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        calendarDelegate.onRequestPermissionResult(requestCode, grantResults)
    }

    override fun show(match: Match) {
        context?.let {
            MatchActivity.start(it, match.id)
        }
    }

    override fun showTournament(tournamentId: Long) {
        activity?.also {
            it.startActivity(TagDetailsActivity.createTournamentIntent(it, tournamentId, false))
        }
    }

    override fun onRefresh() {
        loadData()
    }

    private fun loadTournaments(date: LocalDate) {
        viewLifecycleScope.launch {
            val query = tournamentsTasks.get().execute(categoryId, date)
            // The result is held until the sidebar is closed, and only then is the UI touched.
            delayUntilSidebarClose()
            // When handleEvent returns true for the failure flag, nothing is shown and no match
            // load follows.
            if (handleEvent(query.isFailure)) {
                return@launch
            }
            val items = query.getOrThrow()
            delegate!!.onTournamentsLoaded(items)
            // The zero-data view depends only on whether any tournaments came back, not on whether
            // matches did.
            updateZeroView(!items.isNullOrEmpty())
            if (!items.isNullOrEmpty()) {
                val tournamentIds = getExpandable(items)
                loadMatches(categoryId, tournamentIds, date)
            }
        }
    }

    private fun loadMatches(categoryId: Long, tournamentIds: LongArray, date: LocalDate) {
        viewLifecycleScope.launch {
            // The result maps a tournament id to its matches; each list goes to the delegate and
            // is registered with the calendar tracker so toggle states stay current.
            val query = matchesTasks.get().execute(categoryId, tournamentIds, date)
            if (handleEvent(query.isFailure)) {
                return@launch
            }
            for (entry in query.getOrThrow().entries) {
                val tournamentId = entry.key
                val matches = entry.value
                delegate?.onMatchesLoaded(tournamentId, matches)
                calendarDelegate.trackEvents(matches)
            }
        }
    }

    private fun loadData() {
        showProgress()
        // Clears old content before the three loads start; they run in separate coroutines and may
        // finish in any order.
        delegate!!.reset()
        loadFavoriteMatches()
        loadTournaments(date)
        // The match of the day is requested only when the feature flag is on. Its result arrives
        // through the flow collected in onViewCreated.
        if (funcConfig.showMatchOfDay) {
            val time = date.toCalendar().time
            matchOfDayViewModel.loadMatchOfDay(categoryId, time, MatchOfDayTarget.MATCH_CENTER)
        }
    }

    override fun onDestroyView() {
        // The callback is detached before the delegate's views are released; the delegate is kept
        // so a recreated view can use it again (onViewCreated sets the callback back). The loads
        // run in viewLifecycleScope, which is cancelled by then.
        delegate?.let {
            it.setCallback(null)
            it.onDestroyView()
        }
        calendarDelegate.onDestroyView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        calendarDelegate.onDestroy()
        super.onDestroy()
    }

    private fun loadFavoriteMatches() {
        // Three favorite sources are fetched concurrently: null is favorite matches, 1 is favorite
        // teams, 4 is favorite tournaments. Inside coroutineScope, one failure cancels the other
        // fetches and reaches the catch, which logs everything except cancellation. Only this load
        // hides the error view and calls onLoadingFinished.
        viewLifecycleScope.launchWhenCreated {
            try {
                coroutineScope {
                    val list = listOf(null, 1, 4).map { type ->
                        async {
                            loadFavoriteMatchesByType(type)
                        }
                    }
                    val matches = buildFavoriteMatches(list.map { it.await() })
                    // Stops here if the scope was cancelled while awaiting, before any view is
                    // touched.
                    ensureActive()
                    delayUntilSidebarClose()
                    hideErrorView()
                    onLoadingFinished()
                    delegate?.favoriteMatchesLoaded(matches)
                }
            } catch (ignore: Exception) {
                if (ignore !is CancellationException) {
                    Timber.e(ignore)
                }
            }
        }
    }

    private data class LoadMatchesBundle(
        val type: Int?,
        val favIds: List<Long>,
        val matches: List<MatchDTO>
    )

    /**
     * Merges the three bundles into one list of distinct matches, keyed by match id and limited to
     * the page's calendar day. A match found in several lists collects every flag. For example,
     * match 7 returned by type null and by type 4 ends with both isFavorite and
     * tournament.isFavorite set. Matches on another day never enter the map and are skipped.
     */
    private fun buildFavoriteMatches(list: List<LoadMatchesBundle>): List<Match> {
        val matchMap = HashMap<Long, Match>()
        val calendar = Calendar.getInstance().apply {
            time = date.toCalendar().time
        }
        val temp = Calendar.getInstance()
        for ((type, favIds, matches) in list) {
            for (matchDto in matches) {
                var match = matchMap[matchDto.id]
                // DTO time is in seconds, so it is scaled to milliseconds before the same-day
                // check.
                temp.setTimeInMillis(matchDto.time.toLong() * 1000L)
                if (match == null && DateTimeUtils.checkIfTheSameDay(calendar, temp)) {
                    match = matchBuilder.build(matchDto)
                    matchMap[matchDto.id] = match
                }
                match?.let {
                    when (type) {
                        null -> it.isFavorite = true
                        // Each favorite team id is compared with the home team first, then the
                        // guest team; ids that match neither are ignored.
                        1 -> for (favId in favIds) {
                            if (favId == it.homeTeam.id) {
                                it.homeTeam.isFavorite = true
                            } else if (favId == it.guestTeam.id) {
                                it.guestTeam.isFavorite = true
                            }
                        }
                        4 -> it.tournament.isFavorite = true
                    }
                }
            }
        }
        /**
         * The map has no order, so the result is sorted with Match.Comparator.
         */
        return matchMap.values.sortedWith(Match.Comparator())
    }

    private suspend fun loadFavoriteMatchesByType(type: Int?): LoadMatchesBundle {
        val favIds: List<Long> = if (type == null) {
            favoriteMatchesManager.getMatchIds(categoryId)
        } else {
            favTagManager.getByType(type, categoryId).map { it.objectId }
        }
        // With no favorite ids there is no request at all, and an empty bundle is returned.
        if (favIds.isEmpty()) {
            return LoadMatchesBundle(type, emptyList(), emptyList())
        }
        val dateStr = MatchApi.dateFormatter.format(date)
        // A null response counts as no matches. loadFavoriteMatches only passes null, 1 or 4, so
        // the else branch is never reached from there.
        val matches = when (type) {
            null -> matchApi.get(favIds, dateStr)
            1 -> matchApi.getByTeams(categoryId, favIds, dateStr)
            4 -> matchApi.getByTournaments(categoryId, favIds, dateStr)
            else -> throw IllegalArgumentException()
        } ?: emptyList()
        return LoadMatchesBundle(type, favIds, matches)
    }

    companion object {

        private const val ARG_DATE: String = "arg_date"

        private const val ARG_CATEGORY_ID: String = "arg_category_id"

        /**
         * Minimum number of tournament ids that getExpandable tries to return by filling with
         * teaserless tournaments.
         */
        const val MIN_TOURNAMENTS_TO_EXPAND: Int = 5

        @JvmStatic
        fun newInstance(date: LocalDate, categoryId: Long): OldMatchCenterPageFragment {
            return OldMatchCenterPageFragment().apply {
                // The date is stored as a Serializable, which is why onCreate casts it back from
                // getSerializable.
                arguments = bundleOf(
                    ARG_DATE to date,
                    ARG_CATEGORY_ID to categoryId
                )
            }
        }

        // Tournaments with a teaser come first (up to 10), the rest only fill up to MIN_TOURNAMENTS_TO_EXPAND
        private fun getExpandable(list: List<TournamentItem>): LongArray {
            // Capacity 10 is enough: the first loop stops at 10, and the second adds only while
            // count is below 5. For 8 items where items 2 and 6 have a teaser, the first loop
            // gives [2, 6] with count 2. The second loop then scans from the start and adds items
            // 0, 1 and 3. The ids of items 2, 6, 0, 1 and 3 are returned.
            val ids = LongArray(10)
            var count = 0
            for (item in list) {
                if (item.tournament.showTeaser > 0) {
                    ids[count++] = item.tournament.id
                    if (count >= 10) {
                        break
                    }
                }
            }
            val size = list.size
            var i = 0
            while (count < MIN_TOURNAMENTS_TO_EXPAND && i < size) {
                val tournament = list[i].tournament
                if (tournament.showTeaser <= 0) {
                    ids[count++] = tournament.id
                }
                i++
            }
            // Only the first count slots are filled, and that count is what takeFirst receives.
            return CollectionUtils.takeFirst(ids, count)
        }
    }
}
