/*
 * Shows one team's match calendar and lets the user star matches as favourites and add them to the
 * device calendar. A view model loads seasons, tournaments and matches and publishes a `UIState`,
 * and `renderState` shows it either as one flat list or as two pager tabs. All three list adapters
 * share `adapterCallback`, so taps and toggles in any list go the same way: to `MatchActivity`,
 * `FavoritesManager` or `CalendarDelegate`. Favourite and calendar changes edit the items already
 * held by the adapters and redraw them with a payload, without fetching the data again.
 */
package ru.pelrorex.modules.match.ui.fragments.team

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Spinner
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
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
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.databinding.FragmentMatchCalendarBinding
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.legacy.analytics.LegacyEvents
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity
import ru.pelrorex.modules.match.ui.adapters.MatchesPagerAdapter
import ru.pelrorex.modules.match.ui.adapters.tournament.TournamentCalendarAdapter
import ru.pelrorex.modules.match.ui.items.calendar.CalendarMatchItem
import ru.pelrorex.modules.match.ui.viewmodels.team.TeamCalendarViewModel
import ru.pelrorex.modules.match.ui.viewmodels.team.TeamCalendarViewModel.CalendarReady
import ru.pelrorex.modules.match.ui.viewmodels.team.TeamCalendarViewModel.CalendarReadyDivided
import ru.pelrorex.modules.match.ui.viewmodels.team.TeamCalendarViewModel.EmptyData
import ru.pelrorex.modules.match.ui.viewmodels.team.TeamCalendarViewModel.ErrorOccured
import ru.pelrorex.modules.match.ui.viewmodels.team.TeamCalendarViewModel.LoadMatchesEvent
import ru.pelrorex.modules.match.ui.viewmodels.team.TeamCalendarViewModel.LoadSeasonsEvent
import ru.pelrorex.modules.match.ui.viewmodels.team.TeamCalendarViewModel.Loading
import ru.pelrorex.modules.storage.model.match.Favorite
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.ViewUtils.Companion.hide
import ru.pelrorex.modules.utils.ui.ViewUtils.Companion.show
import ru.pelrorex.modules.utils.ui.ViewUtils.Companion.showHide
import ru.pelrorex.modules.core.ui.viewmodels.UIState
import timber.log.Timber

class TeamCalendarFragment : BaseFragment(R.layout.fragment_match_calendar) {

    private val binding by viewBinding(FragmentMatchCalendarBinding::bind)

    @Inject
    internal lateinit var calendarDelegate: CalendarDelegate

    @Inject
    internal lateinit var favoritesManager: FavoritesManager

    @Inject
    internal lateinit var imageLoader: ImageLoader

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: TeamCalendarViewModel by viewModels { viewModelFactory }

    private lateinit var seasonsSpinner: Spinner

    private lateinit var tournamentSpinner: Spinner

    private var teamId: Long by argument()

    private var teamTagId: Long by argument()

    private var categoryId: Long by argument()

    private var fromSidebar: Boolean by argument()

    private var isStandalone: Boolean by argument()

    private val adapterCallback = object : TournamentCalendarAdapter.Callback {
        override fun onZeroDataActionTap() = {}

        override fun loadTeamLogo(url: String, imageView: ImageView) {
            imageLoader.loadTeamLogo(url, imageView)
        }

        override fun handleTap(id: Long) {
            requireContext().let { context ->
                MatchActivity.start(context, id)
            }
        }

        @SuppressLint("CheckResult")
        override fun toggleFavourite(item: CalendarMatchItem, position: Int) {
            val favorite = Favorite().apply {
                type = Favorite.TYPE_MATCH
                objectId = item.id
                name = item.matchName.toString()
                // The item time is multiplied by 1000 before it is stored in the favourite, so a
                // time of 5 becomes 5000.
                time = item.time * 1000
                categoryId = this@TeamCalendarFragment.categoryId
            }
            // The new state is `!item.isFav`, the opposite of what the row shows now. The state
            // that `toggle` returns is what gets written back. A failure is only logged, so the
            // row keeps its old star.
            viewLifecycleScope.launchWhenCreated {
                try {
                    val state = favoritesManager.toggle(favorite, !item.isFav)
                    updateFavState(item.id, state)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }

        override fun toggleCalendarEvent(item: CalendarEvent, position: Int) {
            // `position` comes from the adapter that was tapped, but it is sent to all three
            // adapters with the "calendar_change" payload, so each one does a partial rebind at
            // that index.
            calendarDelegate.toggleCalendarEvent(item)
            adapters.forEach {
                it.notifyItemChanged(position, "calendar_change")
            }
        }
    }

    private val allMatchesAdapter by lazy {
        TournamentCalendarAdapter(adapterCallback)
    }

    private val pastMatchesAdapter by lazy {
        TournamentCalendarAdapter(adapterCallback)
    }

    private val upcomingMatchesAdapter by lazy {
        TournamentCalendarAdapter(adapterCallback)
    }

    /**
     * Building this list reads the three lazy adapters, so they are created while the fragment is
     * being constructed. `adapterCallback` must be declared above this line so that it is already
     * set when the adapters are made.
     */
    private val adapters = listOf(allMatchesAdapter, pastMatchesAdapter, upcomingMatchesAdapter)

    /**
     * The selectors belong to the view model, so they outlive the view. They are bound again to
     * each new pair of spinners in `onViewCreated`.
     */
    private val seasonSelector get() = viewModel.seasonSelector
    private val tournamentSelector get() = viewModel.tournamentSelector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sidebar flag is passed to the view model before any load event is sent.
        viewModel.setFromSidebar(fromSidebar)

        calendarDelegate.onCreate(compatActivity)
        calendarDelegate
            .setFrg(this)
            .setOnCalendarEventChangedCallback { event ->
                for (adapter in adapters) {
                    // `indexOfFirst` returns -1 when no item's id matches the event, and the `pos
                    // >= 0` check below skips that adapter.
                    val pos = adapter.items.indexOfFirst { item -> item.id == event.calendarEventId }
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

        // Loading starts only while the view model has no state yet. A view model that is kept
        // across recreation keeps its data and is not asked to reload.
        if (viewModel.state.value == null) {
            viewModel.onEvent(LoadSeasonsEvent(teamTagId))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The delegate gets the inflated view and the saved state on every view creation, and
        // `onDestroyView` below releases it.
        calendarDelegate.onCreateView(view, savedInstanceState)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            seasonsSpinner = spinners.spinner0
            tournamentSpinner = spinners.spinner1
            // `INVISIBLE` rather than `GONE` keeps the line's space, so the layout does not jump
            // when `toggleLoadingLine` shows it.
            loadingLine.visibility = View.INVISIBLE
            progress.setStyle(categoryId)

            // In sidebar mode the spinner bar gets the primary background, white spinner tints and
            // no underlines.
            if (fromSidebar) {
                spinners.root.setBackgroundResource(R.color.primary)
                val colorStateList = ContextCompat.getColorStateList(requireContext(), R.color.white)

                seasonsSpinner.backgroundTintList = colorStateList
                tournamentSpinner.backgroundTintList = colorStateList
                spinners.spinner0Underline.visibility = View.GONE
                spinners.spinner1Underline.visibility = View.GONE
            }

            viewModel.state.observe(viewLifecycleOwner) { state ->
                renderState(state)
            }

            seasonSelector.bind(seasonsSpinner)
            tournamentSelector.bind(tournamentSpinner)

            list.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = allMatchesAdapter
                // With no item animator, the payload updates from favourite and calendar toggles
                // redraw rows without the default change animation.
                itemAnimator = null
            }

            // Favourite changes made anywhere in the app come through here. The flow runs in the
            // view lifecycle scope, so collection stops when the view is destroyed.
            favoritesManager.changes
                .onEach { event ->
                    for (change in event.changes) {
                        updateFavState(change.id, change.isAdded)
                    }
                }
                .launchIn(viewLifecycleScope)
        }
    }

    /**
     * The same match can sit in more than one adapter, for example the flat list and one of the
     * pager lists, so every adapter is searched. The item's `fav` is changed in place and redrawn
     * with the "subscribe_change" payload.
     */
    private fun updateFavState(id: Long, isFav: Boolean) {
        for (adapter in adapters) {
            val pos = adapter.items.indexOfFirst {
                it is CalendarMatchItem && it.id == id
            }
            if (pos >= 0) {
                val item = adapter.items[pos]
                (item as CalendarMatchItem).fav = isFav
                adapter.notifyItemChanged(pos, "subscribe_change")
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Permission results go straight to the calendar delegate. This override does not call
        // super.
        calendarDelegate.onRequestPermissionResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Only a standalone fragment reports its screen. In `newInstance`, `isStandalone` defaults
        // to `fromSidebar`.
        if (isStandalone) {
            val screenName = screenName
            analytics.trackScreenStart(screenName)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        calendarDelegate.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        calendarDelegate.onDestroy()
    }

    /**
     * Any state type not listed here leaves the UI unchanged.
     */
    private fun renderState(state: UIState) = when {
        state is Loading -> renderLoadingState()
        state is CalendarReady -> {
            renderCalendarReadyState(state.items)
            // `loadingMore` shows the thin loading line while the content already on screen stays
            // visible.
            toggleLoadingLine(state.loadingMore)
        }
        state is CalendarReadyDivided -> {
            renderCalendarDividedState(state.matches)
            toggleLoadingLine(state.loadingMore)
        }
        state is ErrorOccured -> renderErrorState(state)
        state is EmptyData -> renderEmptyState(state)
        else -> Unit
    }

    private fun renderLoadingState() = with(binding) {
        showHide(progress, spinners.root, loadingLine, pager, list, zeroData, tabs)
    }

    private fun renderCalendarReadyState(items: List<Item>) = with(binding) {
        // In flat mode the all-matches adapter's items are replaced wholesale, and the pager and
        // tabs are hidden.
        allMatchesAdapter.items = items

        hide(pager, progress, zeroData, tabs)
        show(spinners.root, loadingLine, list)
    }

    private fun renderCalendarDividedState(matches: Pair<List<Item>, List<Item>>) = with(binding) {
        show(tabs, pager, spinners.root, loadingLine)
        hide(progress, list, zeroData)

        // The tabs are linked to the pager before its adapter is set. `TabLayout` watches for
        // adapter changes on a linked pager, so the tabs fill in when the adapter is assigned
        // below.
        tabs.setupWithViewPager(pager)
        // `first` goes to the past-matches adapter and `second` to the upcoming one. Each divided
        // render builds a new `MatchesPagerAdapter` around the same two adapters.
        pastMatchesAdapter.items = matches.first
        upcomingMatchesAdapter.items = matches.second
        pager.adapter = MatchesPagerAdapter(
            requireContext(),
            listOf(pastMatchesAdapter, upcomingMatchesAdapter),
            adapterCallback
        )
    }

    private fun toggleLoadingLine(state: Boolean) = with(binding) {
        loadingLine.visibility = if (state) View.VISIBLE else View.INVISIBLE
    }

    /**
     * With no seasons there is nothing to choose, so the spinner bar is hidden along with the
     * content.
     */
    private fun renderSeasonsErrorState(state: UIState) = with(binding) {
        hide(progress, tabs, pager, spinners.root, loadingLine, list)
        show(zeroData)
        bindZeroData(state)
    }

    /**
     * The spinners stay visible on a calendar error so that the user can still change the season
     * or tournament.
     */
    private fun renderCalendarErrorState(state: UIState) = with(binding) {
        hide(progress, tabs, pager, list)
        show(spinners.root, zeroData)
        bindZeroData(state)
    }

    /**
     * Any type other than these two strings renders nothing.
     */
    private fun renderErrorState(state: ErrorOccured) {
        when (state.type) {
            "seasons_error" -> renderSeasonsErrorState(state)
            "calendar_error" -> renderCalendarErrorState(state)
        }
    }

    /**
     * Empty results reuse the error layouts: no seasons looks like a seasons error, and no matches
     * looks like a calendar error.
     */
    private fun renderEmptyState(state: EmptyData) {
        when (state.type) {
            "seasons_empty" -> renderSeasonsErrorState(state)
            "calendar_empty" -> renderCalendarErrorState(state)
        }
    }

    /**
     * Only `ErrorOccured` gets a retry action. `EmptyData` sets just the image and message.
     */
    private fun bindZeroData(state: UIState) = with(binding) {
        when (state) {
            is ErrorOccured -> zeroData.run {
                setImage(state.iconRes)
                setMessage(state.message)
                setAction(R.string.action_retry)
                setCallback {
                    // Retry sends the event that matches the failed step. A seasons error reloads
                    // the seasons, and a calendar error reloads the matches for the same
                    // `teamTagId`.
                    when ((state as ErrorOccured).type) {
                        "seasons_error" -> {
                            viewModel.onEvent(LoadSeasonsEvent(teamTagId))
                        }
                        "calendar_error" -> {
                            viewModel.onEvent(LoadMatchesEvent(teamTagId))
                        }
                    }
                }
            }
            is EmptyData -> zeroData.run {
                setImage(state.iconRes)
                setMessage(state.message)
            }
            else -> Unit
        }
    }

    override fun getTitleRes() = R.string.sidebar_team_matches

    override fun inject(injector: Injector) {
        // The injector's component is cast to `MatchComponent`, so injection throws if it provides
        // a different component type.
        val component = injector.component() as MatchComponent
        component.inject(this)
    }

    /**
     * The name is rebuilt on every read from the team id and the sidebar flag.
     */
    val screenName: String
        get() = TagScreens.getScreenName(TagScreens.Type.TEAM, "games", teamId, fromSidebar)

    companion object {
        // Each value is written through its `argument()` delegate, and the fields above read them
        // back through the same delegates.
        fun newInstance(
            teamId: Long,
            teamTagId: Long,
            categoryId: Long,
            fromSidebar: Boolean,
            isStandalone: Boolean = fromSidebar
        ): TeamCalendarFragment {
            return TeamCalendarFragment().apply {
                this.teamId = teamId
                this.teamTagId = teamTagId
                this.categoryId = categoryId
                this.fromSidebar = fromSidebar
                this.isStandalone = isStandalone
            }
        }
    }
}
