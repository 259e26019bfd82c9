/*
 * Shows one date's matches for one sport category. Tournaments load through an executor task whose
 * result comes back as an EventBus event, and that event starts match loads for some tournaments.
 * Favorite matches load in parallel coroutines, and the match of the day loads through a view
 * model. The delegate renders all results, and calendarDelegate handles adding matches to the
 * calendar. Each UI update waits for sidebarSubject to emit false, then runs once. The order is
 * onCreate (reads arguments, wires the delegates), then onCreateView, then onViewCreated (first
 * load), and onDestroyView clears the delegate so late results are dropped.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import java.util.Calendar
import java.util.Date
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ru.pelrorex.modules.core.calendar.CalendarDelegate
import ru.pelrorex.modules.core.calendar.CalendarEvent
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.favorites.FavoritesManager
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.legacy.utils.CollectionUtils
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.MatchApi
import ru.pelrorex.modules.match.legacy.analytics.LegacyEvents
import ru.pelrorex.modules.match.legacy.api.model.Match
import ru.pelrorex.modules.match.legacy.api.model.MatchDTO
import ru.pelrorex.modules.match.legacy.api.model.MatchOfDayTarget
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent
import ru.pelrorex.modules.match.legacy.tasks.center.MatchesTask
import ru.pelrorex.modules.match.legacy.tasks.center.TournamentsTask
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity
import ru.pelrorex.modules.match.legacy.ui.builders.MatchBuilder
import ru.pelrorex.modules.match.legacy.ui.delegates.MatchCenterDelegate
import ru.pelrorex.modules.match.legacy.ui.fragments.base.ZeroDataFragment
import ru.pelrorex.modules.match.legacy.ui.items.center.TournamentItem
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity
import ru.pelrorex.modules.match.ui.viewmodels.matchcenter.MatchOfDayViewModel
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import timber.log.Timber

class MatchCenterPageFragment : ZeroDataFragment(), MatchCenterDelegate.Callback {

    /**
     * get() is called on every load instead of keeping one task, and withParams configures
     * whatever instance the provider returns.
     */
    @Inject lateinit var matchesTasks: Provider<MatchesTask>
    @Inject lateinit var tournamentsTasks: Provider<TournamentsTask>
    /**
     * Nullable because onDestroyView sets it to null, and the event handlers use ?. so results
     * that arrive after that are ignored.
     */
    @JvmField @Inject var delegate: MatchCenterDelegate? = null
    @Inject lateinit var calendarDelegate: CalendarDelegate
    @Inject lateinit var matchOfDayViewModel: MatchOfDayViewModel
    @Inject lateinit var matchBuilder: MatchBuilder
    @Inject lateinit var favoritesManager: FavoritesManager
    @Inject lateinit var matchApi: MatchApi

    /**
     * Holds calendar toggles that the user started from this page, so analytics fire only for
     * those. Lookups depend on how CalendarEvent implements equality.
     */
    private val pendingCalendarChanges = HashSet<CalendarEvent>()
    /**
     * Token returned by the executor for the latest tournaments task; TournamentsTask events with
     * any other token are stale and are dropped.
     */
    private var tournamentsToken = 0
    private lateinit var date: Date
    internal var categoryId: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userVisibleHint = false
        // Arguments come from newInstance; the date is stored as epoch milliseconds, and the
        // category falls back to football.
        date = Date(requireArguments().getLong(ARG_DATE))
        categoryId = requireArguments().getLong(ARG_CATEGORY_ID, Categories.FOOTBALL.id)

        delegate!!.apply {
            setCallback(this@MatchCenterPageFragment)
            setCategoryId(this@MatchCenterPageFragment.categoryId)
        }

        setProgressStyle(categoryId)

        calendarDelegate.apply {
            onCreate(compatActivity)
            setFrg(this@MatchCenterPageFragment)
                .setOnCalendarEventChangedCallback { event -> onCalendarEventChanged(event) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Football pages use their own list layout; every other category shares the generic one.
        val layoutId = if (Categories.isFootball(categoryId)) R.layout.fragment_refreshable_list_football
                        else R.layout.fragment_refreshable_list
        val view = inflater.inflate(layoutId, container, false)

        calendarDelegate.onCreateView(view)
        // disposeOnViewDestroy ties the subscription to the view, and only results with a non-null
        // matchOfDay reach the delegate.
        matchOfDayViewModel.matchOfDay.compose(disposeOnViewDestroy())
            .filter{ data -> data.matchOfDay != null}
            .map{ matchOfDay -> matchOfDay.matchOfDay }
            .subscribe { matchOfDay -> delegate!!.matchOfDayLoaded(matchOfDay)  }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delegate must receive the view before loadData, because loadData calls
        // delegate.reset().
        delegate!!.onViewCreated(view)
        loadData()
    }

    override fun onResume() {
        super.onResume()
        delegate!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        delegate!!.onPause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TournamentsTask.Event) {
        if (tournamentsToken != event.token) return

        // takeUntil completes on the first false value and filter passes only false, so the body
        // runs once, after the sidebar is reported closed.
        sidebarSubject.takeUntil { opened -> !opened }
            .filter { opened -> !opened }
            .subscribe {
                // When handleEvent returns true, nothing else runs for this event.
                if (handleEvent(event)) return@subscribe

                event.value.also { value ->
                    delegate?.onTournamentsLoaded(value) ?: return@subscribe
                    updateZeroView(!CollectionUtils.emptyOrNull(value))

                    if (!CollectionUtils.emptyOrNull(value)) {
                        // Uses the date carried by the event, so the matches belong to the same
                        // day as the tournaments that asked for them.
                        loadMatches(categoryId, getExpandable(value), event.date)
                    }
                }
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MatchesTask.Event) {
        // Matches events carry no token, so any result for this page's date is accepted, including
        // one from an earlier load.
        if (date != event.date) return

        sidebarSubject.takeUntil { opened -> !opened }
            .filter { opened -> !opened }
            .subscribe {
                if (handleEvent(event)) return@subscribe

                event.value.also { value ->
                    delegate?.onMatchesLoaded(event.tournamentId, value)
                    calendarDelegate.trackEvents(value)
                }
            }
    }

    override fun reload() {
        loadData()
    }

    /**
     * Delegate callback that loads a single tournament's matches for this page's date and
     * category.
     */
    override fun loadMatches(tournamentId: Long) {
        loadMatches(categoryId, longArrayOf(tournamentId), date)
    }

    override fun toggleCalendarEvent(match: Match) {
        // Marked as pending before the toggle, so the change callback finds it even if
        // calendarDelegate reports the change at once.
        pendingCalendarChanges.add(match)
        calendarDelegate.toggleCalendarEvent(match)
    }

    private fun onCalendarEventChanged(tagEvent: CalendarEvent) {
        val id = tagEvent.getCalendarEventId()
        // Only changes the user started here are tracked, and each is removed after tracking so
        // one toggle gives one analytics event; the delegate is updated in every case.
        if (pendingCalendarChanges.contains(tagEvent)) {
            if (tagEvent.isInCalendar) {
                analytics.track(LegacyEvents.ADD_MATCH_TO_CALENDAR, id, "match_center")
            } else {
                analytics.track(LegacyEvents.REMOVE_MATCH_FROM_CALENDAR, id, "match_center")
            }
            pendingCalendarChanges.remove(tagEvent)
        }
        delegate?.onCalendarEventChanged(id, tagEvent.isInCalendar)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        calendarDelegate.onRequestPermissionResult(requestCode, grantResults)
    }

    override fun show(match: Match) {
        context?.also { context ->
            MatchActivity.start(context, match.id)
        }
    }

    override fun showTournament(tournamentId: Long) {
        getLifecycleActivity()?.also { lifecycleActivity ->
            lifecycleActivity.startActivity(TagDetailsActivity.createTournamentIntent(lifecycleActivity, tournamentId, false))
        }
    }

    override fun onRefresh() {
        loadData()
    }

    private fun loadTournaments(date: Date) {
        // Replacing the token makes results from any tournaments task still running be ignored.
        tournamentsToken = executor.execute(tournamentsTasks.get().withParams(categoryId, date))
    }

    fun loadMatches(categoryId: Long, tournamentIds: LongArray, date: Date) {
        executor.execute(matchesTasks.get().withParams(categoryId, tournamentIds, date))
    }

    /**
     * Shared by the first load, reload and pull-to-refresh: shows progress, clears the delegate's
     * content, then starts the favorites, tournaments and optional match-of-day loads.
     */
    private fun loadData() {
        showProgress()
        delegate!!.reset()
        loadFavoriteMatches()
        loadTournaments(date)
        if (funcConfig.showMatchOfDay) {
            matchOfDayViewModel.loadMatchOfDay(categoryId, date, MatchOfDayTarget.MATCH_CENTER)
        }
    }

    private fun loadFavoriteMatches() {
        // Runs in the view's lifecycle scope, so destroying the view cancels it.
        viewLifecycleScope.launchWhenCreated {
            try {
                coroutineScope {
                    // The three types load at the same time inside coroutineScope. Awaiting in
                    // list order keeps bundles in MY_MATCHES, MY_TEAMS, MY_TOURNAMENTS order. If
                    // one fails, the others are cancelled and the whole block throws.
                    val bundles = listOf(MY_MATCHES, MY_TEAMS, MY_TOURNAMENTS).map { type ->
                        async {
                            val favs = favoritesManager.getByType(type, categoryId)
                            val favIds = favs.map {favItem -> favItem.objectId }
                            val dtos = loadFavoriteMatchesByType(type, favIds)
                            LoadMatchesBundle(type, favIds, dtos)
                        }
                    }.map{ it.await() }
                    val list = buildFavoriteMatches(bundles)

                    // Throws CancellationException if the scope was cancelled while the list was
                    // being built, before any UI work.
                    ensureActive()
                    sidebarSubject.takeUntil { opened -> !opened }
                        .filter { opened -> !opened }
                        .subscribe {
                            // Finishing the favorites load hides the error view and ends the
                            // loading state, whatever the tournaments load is doing.
                            hideErrorView()
                            onLoadingFinished()
                            delegate?.favoriteMatchesLoaded(list)
                        }
                }
            } catch (e: Exception) {
                // Cancellation is expected when the view goes away and is not logged; other
                // failures are logged and no favorites are shown.
                if (e !is CancellationException) {
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * The result for one favorite type: the favorite object ids and the match DTOs fetched for
     * them.
     */
    data class LoadMatchesBundle(
        val type: Int,
        val favIds: List<Long>,
        val matches: List<MatchDTO>
    )

    /**
     * Merges the DTOs of all bundles into one Match per id. A Match is built only when its start
     * falls on the same calendar day as date. Each bundle that contains the match adds its own
     * flag. Example: match 42 appears under MY_MATCHES and MY_TEAMS with its home team id among
     * the team favorites, giving match.favorite and homeTeam.favorite both true.
     */
    internal fun buildFavoriteMatches(bundles: List<LoadMatchesBundle>): List<Match> {
        val map: MutableMap<Long, Match> = HashMap()
        val c1 = Calendar.getInstance().apply { time = date }
        val c2 = Calendar.getInstance()
        for ((type, favIds, matches) in bundles) {
            for (matchDto in matches) {
                var match = map[matchDto.id]
                // Match time is in seconds; for example, 1_700_000_000 becomes 1_700_000_000_000
                // ms.
                c2.timeInMillis = matchDto.time * 1000L
                if (match == null && DateTimeUtils.checkIfTheSameDay(c1, c2)) {
                    match = matchBuilder.build(matchDto)
                    map[matchDto.id] = match
                }
                if (match != null) {
                    if (type == MY_TEAMS) {
                        // Each favorite team id is checked against the home team first and only
                        // then the guest team.
                        for (favId in favIds) {
                            if (favId == match.homeTeam.id) {
                                match.homeTeam.favorite = true
                            } else if (favId == match.guestTeam.id) {
                                match.guestTeam.favorite = true
                            }
                        }
                    } else if (type == MY_TOURNAMENTS) {
                        match.tournament.favorite = true
                    } else if (type == MY_MATCHES) {
                        match.favorite = true
                    }
                }
            }
        }
        /**
         * HashMap order is arbitrary, so the result is sorted with Match.Comparator.
         */
        return ArrayList(map.values).sortedWith(Match.Comparator())
    }

    internal suspend fun loadFavoriteMatchesByType(type: Int, favIds: List<Long>): List<MatchDTO> {
        // An empty id list skips the network call. A null API result is treated as empty. An
        // unknown type throws IllegalArgumentException, which fails the whole favorites load.
        return if (favIds.isEmpty()) emptyList() else {
            val dateStr = MatchApi.dateFormatter.format(date)
            when (type) {
                MY_TEAMS -> matchApi.getByTeams(categoryId, favIds, dateStr)
                MY_TOURNAMENTS -> matchApi.getByTournaments(categoryId, favIds, dateStr)
                MY_MATCHES -> matchApi.get(favIds, dateStr)
                else -> throw IllegalArgumentException()
            } ?: emptyList()
        }
    }

    override fun isContentScreen(): Boolean {
        return true
    }

    override fun inject(injector: Injector) {
        injector.component<LegacyMatchComponent>().inject(this)
    }

    override fun onDestroyView() {
        // Clearing the callback and nulling the delegate before super makes later events and
        // coroutine updates fall through their ?. checks.
        delegate?.apply {
            setCallback(null)
            onDestroyView()
        }
        delegate = null
        calendarDelegate.onDestroyView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        calendarDelegate.onDestroy()
        super.onDestroy()
    }

    companion object {

        private const val ARG_DATE = "arg_date"
        private const val ARG_CATEGORY_ID = "arg_category_id"

        // Favorite types: followed teams, tournaments and single matches
        private const val MY_TEAMS = 1
        private const val MY_TOURNAMENTS = 4
        private const val MY_MATCHES = 7

        @JvmStatic
        fun newInstance(date: Long, categoryId: Long) = MatchCenterPageFragment().apply {
            arguments = bundleOf(ARG_DATE to date, ARG_CATEGORY_ID to categoryId)
        }

        // Tournaments with a teaser come first (at most 10), the rest fill up to 5 ids in total
        private fun getExpandable(tournaments: List<TournamentItem>): LongArray {
            // Room for 10 ids. The second loop stops at 5, so it adds nothing once 5 or more
            // teaser tournaments were found. Example: teaser A and non-teaser B, C, D, E, F give
            // A, B, C, D, E. Seven teaser tournaments give those seven ids only.
            val result = LongArray(10)
            var shownCount = 0

            for (tournament in tournaments) {
                if (tournament.tournament.showTeaser > 0) {
                    result[shownCount++] = tournament.tournament.id
                    if (shownCount >= 10) break
                }
            }

            val count = tournaments.size
            var i = 0
            while (shownCount < 5 && i < count) {
                val tournament = tournaments[i]
                if (tournament.tournament.showTeaser <= 0) {
                    result[shownCount++] = tournament.tournament.id
                }
                i++
            }

            return CollectionUtils.takeFirst(result, shownCount)
        }
    }
}
