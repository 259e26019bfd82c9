/*
 * Shows a tournament's matches either as one list or split into past and upcoming tabs, and lets
 * the user put matches in the device calendar or in favorites. The arguments are set by one of two
 * factory methods. When only a tag id is given, onCreate first asks TournamentViewModel for the
 * tournament info. When that info arrives, renderState stores it, fills the season selector and
 * starts the calendar load. Both view models feed renderState, which switches between the loading,
 * single-list, divided and zero-data layouts, while calendar and favorite changes are pushed back
 * into the three adapters as partial item updates.
 */
package ru.pelrorex.modules.match.ui.fragments.tournament

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.analytics.TagScreens
import ru.pelrorex.modules.core.calendar.CalendarDelegate
import ru.pelrorex.modules.core.calendar.CalendarEvent
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.favorites.FavoritesManager
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.viewmodels.Loading
import ru.pelrorex.modules.core.ui.viewmodels.UIState
import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.core.util.extensions.BundleDelegate
import ru.pelrorex.modules.core.util.extensions.ensureArgs
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.BaseSeason
import ru.pelrorex.modules.match.databinding.FragmentMatchCalendarBinding
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.legacy.analytics.LegacyEvents
import ru.pelrorex.modules.match.legacy.api.model.tournament.TournamentInfo
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity
import ru.pelrorex.modules.match.legacy.ui.builders.TournamentSelectorItemBuilder
import ru.pelrorex.modules.match.ui.adapters.MatchesPagerAdapter
import ru.pelrorex.modules.match.ui.adapters.tournament.TournamentCalendarAdapter
import ru.pelrorex.modules.match.ui.items.calendar.CalendarMatchItem
import ru.pelrorex.modules.match.ui.viewmodels.tournament.TournamentCalendarViewModel
import ru.pelrorex.modules.match.ui.viewmodels.tournament.TournamentViewModel
import ru.pelrorex.modules.storage.model.match.Favorite
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.ViewUtils
import timber.log.Timber

class TournamentCalendarFragment : BaseFragment(R.layout.fragment_match_calendar) {

    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject internal lateinit var calendarDelegate: CalendarDelegate
    @Inject internal lateinit var favoritesManager: FavoritesManager
    @Inject internal lateinit var imageLoader: ImageLoader
    @Inject internal lateinit var urlOpenResolver: UrlOpenResolver
    private val binding by viewBinding(FragmentMatchCalendarBinding::bind)
    private val viewModel by viewModels<TournamentCalendarViewModel> { viewModelFactory }
    private val dataViewModel by viewModels<TournamentViewModel> { viewModelFactory }
    /**
     * These argument fields are read and written through BundleDelegate with Fragment::ensureArgs,
     * so the values that newInstance sets live in the fragment's arguments.
     */
    private var tournamentInfo: TournamentInfo? by BundleDelegate(null, null, Fragment::ensureArgs)
    private var seasons: List<BaseSeason>? by BundleDelegate(null, null, Fragment::ensureArgs)
    private var tournamentId: Long by BundleDelegate(null, 0L, Fragment::ensureArgs)
    private var tournamentTagId: Long by BundleDelegate(null, 0L, Fragment::ensureArgs)
    private var fromSidebar: Boolean by BundleDelegate(null, null, Fragment::ensureArgs)
    private var isStandalone: Boolean by BundleDelegate(null, null, Fragment::ensureArgs)
    /**
     * These are assigned in onViewCreated, so initSelector and the render methods that touch them
     * must not run before the view exists.
     */
    private lateinit var seasonsSpinner: Spinner
    private lateinit var seasonsSpinnerGroup: View
    private lateinit var monthsSpinner: Spinner
    private lateinit var monthsSpinnerGroup: View
    /**
     * The selectors belong to the view model, so their state outlives the view, and onCreate and
     * onSaveInstanceState restore and save it explicitly.
     */
    private val seasonSelector get() = viewModel.seasonSelector
    private val monthSelector get() = viewModel.monthSelector
    /**
     * One callback is shared by all three adapters and by the MatchesPagerAdapter built in
     * renderCalendarDividedState.
     */
    private val adapterCallback = object : TournamentCalendarAdapter.Callback {
        override fun toggleCalendarEvent(event: CalendarEvent, postPos: Int) {
            calendarDelegate.toggleCalendarEvent(event)
            // The same position is notified in every adapter with the calendar payload, whichever
            // list the tap came from.
            for (adapter in adapters) {
                adapter.notifyItemChanged(postPos, "calendar_change")
            }
        }

        @SuppressLint("CheckResult")
        override fun toggleFavourite(item: CalendarMatchItem, listPosition: Int) {
            // The favorite is built from the tapped item, with item.time scaled by 1000 (so 90
            // becomes 90000) and categoryId falling back to 0 when no tournament info is loaded.
            val f = Favorite().apply {
                type = Favorite.TYPE_MATCH
                objectId = item.id
                name = item.matchName.toString()
                time = item.time * 1000
                categoryId = tournamentInfo?.sportId ?: 0L
            }
            // The toggle asks for the opposite of the item's current isFav. Its result is written
            // back through updateFavState, and a failure is only logged, which leaves the item
            // unchanged.
            viewLifecycleScope.launchWhenCreated {
                try {
                    val add = favoritesManager.toggle(f, !item.isFav)
                    updateFavState(item.id, add)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }

        override fun loadTeamLogo(teamLogoUrl: String, imageView: ImageView) {
            imageLoader.loadTeamLogo(teamLogoUrl, imageView)
        }

        override fun onZeroDataActionTap() = {}

        // Tapping a match opens it in MatchActivity.
        override fun handleTap(matchId: Long) {
            MatchActivity.start(requireContext(), matchId)
        }
    }

    /**
     * Each adapter is created on first access, which must come after injection because
     * createCalendarAdapter reads the injected imageLoader and urlOpenResolver.
     */
    private val allMatchesAdapter: TournamentCalendarAdapter by lazy { createCalendarAdapter() }
    private val pastMatchesAdapter: TournamentCalendarAdapter by lazy { createCalendarAdapter() }
    private val upcomingMatchesAdapter: TournamentCalendarAdapter by lazy { createCalendarAdapter() }

    /**
     * Every loop that pushes calendar or favorite changes walks these three adapters in this
     * order.
     */
    private val adapters by lazy { listOf(allMatchesAdapter, pastMatchesAdapter, upcomingMatchesAdapter) }

    override fun inject(injector: Injector) {
        (injector.component() as MatchComponent).inject(this)
    }

    override fun getTitleRes() = R.string.sidebar_matches

    /**
     * The screen name uses the loaded tournament's id when there is one and the argument
     * tournamentId otherwise.
     */
    fun getScreenName(): String = TagScreens.getScreenName(TagScreens.Type.TOURNAMENT, "fixtures",
            tournamentInfo?.id ?: tournamentId, fromSidebar)

    /**
     * The season spinner is shown only for a non-empty season list and is removed from layout
     * otherwise. This runs again once the tournament info arrives, because seasons may be unknown
     * at first.
     */
    private fun initSelector() {
        seasons?.takeIf { it.isNotEmpty() }?.let {
            seasonSelector.items = TournamentSelectorItemBuilder.build(it.toTypedArray())
            seasonSelector.bind(seasonsSpinner)
            ViewUtils.show(seasonsSpinnerGroup)
        } ?: run {
            seasonsSpinnerGroup.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For each adapter, the callback looks up the item whose id equals the event's
        // calendarEventId and repaints it only when found, since indexOfFirst gives -1 for no
        // match.
        calendarDelegate.onCreate(compatActivity)
        calendarDelegate.setFrg(this)
                .setOnCalendarEventChangedCallback { event ->
                    for (adapter in adapters) {
                        val pos = adapter.items.indexOfFirst { it.id == event.calendarEventId }

                        if (event.isInCalendar) {
                            analytics.track(LegacyEvents.ADD_MATCH_TO_CALENDAR, id)
                        } else {
                            analytics.track(LegacyEvents.REMOVE_MATCH_FROM_CALENDAR, id)
                        }

                        if (pos >= 0) {
                            adapter.notifyItemChanged(pos, "calendar_change")
                        }
                    }
                }
        // The selector is restored before the view model is checked, so a recreated fragment keeps
        // its chosen season.
        seasonSelector.restoreState(savedInstanceState)
        // A load starts only when the view model has no state yet, so recreation reuses the state
        // already loaded instead of fetching again.
        if (viewModel.state.value == null) {
            initialLoad()
        }
    }

    private fun initialLoad() {
        // With no info but a positive tag id, the info is fetched first, and renderState calls
        // initialLoad again once TournamentInfoReady arrives. Otherwise the first season's id is
        // used, or 0 when the season list is null or empty.
        if (tournamentInfo == null && tournamentTagId > 0) {
            dataViewModel.onEvent(TournamentViewModel.LoadTournamentInfo(tournamentTagId, true))
        } else {
            var seasonId = 0
            if (seasons.orEmpty().isNotEmpty()) {
                seasonId = seasons!!.first().id
            }

            viewModel.onEvent(TournamentCalendarViewModel.LoadCalendarEvent(tournamentInfo!!, seasons.orEmpty(),
                    seasonId))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The calendar delegate receives the inflated view and the saved state before
        // onViewCreated runs.
        val v = super.onCreateView(inflater, container, savedInstanceState)
        calendarDelegate.onCreateView(v, savedInstanceState)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        seasonsSpinner = spinners.spinner0
        seasonsSpinnerGroup = spinners.spinner0Group
        monthsSpinner = spinners.spinner1
        monthsSpinnerGroup = spinners.spinner1Group

        // Both view models drive the same renderer, and both observations end with the view
        // lifecycle.
        viewModel.state.observe(viewLifecycleOwner, Observer { renderState(it) })
        dataViewModel.state.observe(viewLifecycleOwner, Observer { renderState(it) })


        initSelector()

        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = allMatchesAdapter
        // With no item animator, the payload updates rebind rows in place without change
        // animations.
        list.itemAnimator = null

        // Favorite changes made anywhere are applied to the visible items, and the collection
        // stops with the view lifecycle.
        favoritesManager.changes
                .onEach {
                    it.changes.forEach {
                        updateFavState(it.id, it.isAdded)
                    }
                }.launchIn(viewLifecycleScope)
    }

    /**
     * Only the first CalendarMatchItem with this id in each adapter is changed in place, and that
     * row is rebound with the subscribe payload. Adapters without the item are skipped.
     */
    fun updateFavState(itemId: Long, fav: Boolean) {
        for (adapter in adapters) {
            val adapterPos = adapter.items.indexOfFirst { it is CalendarMatchItem && it.id == itemId }
            if (adapterPos >= 0) {
                val matchItem = adapter.items[adapterPos] as CalendarMatchItem
                matchItem.isFav = fav

                adapter.notifyItemChanged(adapterPos, "subscribe_change")
            }
        }
    }

    private fun createCalendarAdapter() = TournamentCalendarAdapter(adapterCallback, imageLoader, urlOpenResolver)

    override fun onResume() {
        super.onResume()
        // Screen tracking happens only for a standalone instance, which by default means one
        // opened from the sidebar.
        if (isStandalone) analytics.trackScreenStart(getScreenName())

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Permission results go to the calendar delegate, which needs them to finish adding an
        // event.
        calendarDelegate.onRequestPermissionResult(requestCode, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This pairs with restoreState in onCreate.
        seasonSelector.saveState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        calendarDelegate.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        calendarDelegate.onDestroy()
    }

    private fun renderState(state: UIState) {
        // Loading also hides the loading line. State types that are not listed here are ignored.
        if (state is Loading) {
            renderLoadingState()
            toggleLoadingLine(false)
        } else if (state is TournamentViewModel.TournamentInfoReady) {
            // The info and seasons are written back to the arguments, so they survive recreation
            // and the next initialLoad takes its else branch.
            seasons = state.seasons
            tournamentInfo = state.info
            initSelector()
            initialLoad()
        } else if (state is TournamentCalendarViewModel.CalendarReady) {
            renderCalendarReadyState(state.items, state.updated)
            toggleLoadingLine(load = state.loadingMore)
        } else if (state is TournamentCalendarViewModel.CalendarReadyDivided) {
            renderCalendarDividedState(state.matches, state.updated)
            toggleLoadingLine(load = state.loadingMore)
        } else if (state is TournamentCalendarViewModel.ZeroData) {
            renderZeroDataState()
        }
    }

    private fun renderZeroDataState() = with(binding) {
        ViewUtils.hide(pager, tabs, progress, list)
        ViewUtils.show(zeroData)
    }

    private fun toggleLoadingLine(load: Boolean) = with(binding) {
        loadingLine.visibility = if (load) View.VISIBLE else View.INVISIBLE
    }

    private fun renderCalendarDividedState(matches: Pair<List<Item>, List<Item>>, updated: Boolean) = with(binding) {
        // The lists are always refreshed. The pager, tabs and month spinner are set up only on a
        // first render or when no pager adapter exists yet, so later updates keep the existing
        // pages.
        pastMatchesAdapter.setItems(matches.first)
        upcomingMatchesAdapter.setItems(matches.second)
        if (!updated || pager.adapter == null) {
            monthsSpinnerGroup.visibility = View.VISIBLE
            monthSelector.bind(monthsSpinner)
            ViewUtils.show(tabs, pager, loadingLine)
            ViewUtils.hide(progress, list, zeroData)
            tabs.setupWithViewPager(pager)
            pager.adapter = MatchesPagerAdapter(requireContext(), listOf(pastMatchesAdapter, upcomingMatchesAdapter), adapterCallback)
        }
    }

    private fun renderLoadingState() = with(binding) {
        ViewUtils.showHide(progress, loadingLine, pager, list, zeroData, tabs)
        // INVISIBLE keeps the spinner's space, so the layout does not jump while loading.
        monthsSpinnerGroup.visibility = View.INVISIBLE
    }

    private fun renderCalendarReadyState(items: List<Item>, updated: Boolean) = with(binding) {
        allMatchesAdapter.setItems(items)
        // The layout switch runs on a first render, or when the update left the list empty.
        if (!updated || allMatchesAdapter.items.isEmpty()) {
            monthsSpinnerGroup.visibility = View.VISIBLE
            monthSelector.bind(monthsSpinner)
            ViewUtils.hide(pager, progress, zeroData, tabs)
            ViewUtils.show(loadingLine, list)
        }
    }

    companion object {
        /**
         * isStandalone defaults to fromSidebar. tournamentInfo stays null here, so initialLoad
         * fetches it by tournamentTagId.
         */
        fun newInstance(tournamentId: Long, tournamentTagId: Long, fromSidebar: Boolean, isStandalone: Boolean=fromSidebar): TournamentCalendarFragment {
            return TournamentCalendarFragment().apply {
                this.tournamentId = tournamentId
                this.tournamentTagId = tournamentTagId
                this.fromSidebar = fromSidebar
                this.isStandalone = isStandalone
            }
        }

        /**
         * The info and seasons are passed in directly, and tournamentId and tournamentTagId keep
         * their default values.
         */
        fun newInstance(tournamentInfo: TournamentInfo, seasons: List<BaseSeason>, fromSidebar: Boolean, isStandalone: Boolean): TournamentCalendarFragment {
            return TournamentCalendarFragment().apply {
                this.tournamentInfo = tournamentInfo
                this.seasons = seasons
                this.fromSidebar = fromSidebar
                this.isStandalone = isStandalone
            }
        }
    }
}
