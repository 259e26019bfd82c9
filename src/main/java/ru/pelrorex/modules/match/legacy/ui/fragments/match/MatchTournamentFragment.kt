/*
 * Shows the tournament standings tab of a match screen: once a match is known, it fetches the
 * tournament info, then the season's table, then builds list rows for the chosen grouping and
 * passes them to the adapter. The chain runs executeRequest, loadTournament, loadTable, buildTable
 * in that order. Each step stores its result in a field (tournament, headerItem, table) that the
 * later steps read with non-null assertions. The grouping selector calls buildTable again on each
 * new choice and reuses the stored table. A flow of the match's online state, collected from
 * onCreate, starts the chain when the match becomes available, and an optional banner row follows
 * the fragment's resume, pause and view destruction.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.match

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.pelrorex.modules.ads.framework.banner.BannerAd
import ru.pelrorex.modules.ads.framework.banner.BannerAdLoader
import ru.pelrorex.modules.ads.framework.unite.AdUnit
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting
import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.config.app.GoogleAdsConfig
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.view.assist.Selector
import ru.pelrorex.modules.core.ui.view.assist.SimpleListDividerDecorator
import ru.pelrorex.modules.core.ui.view.listeners.OverscrollOnScrollListener
import ru.pelrorex.modules.core.util.MatchTabId
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.tournament.TournamentTable
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline
import ru.pelrorex.modules.match.legacy.api.model.tournament.TournamentInfo
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent
import ru.pelrorex.modules.match.legacy.tasks.tournament.BuildTableTask
import ru.pelrorex.modules.match.legacy.tasks.tournament.LoadTableTask
import ru.pelrorex.modules.match.legacy.tasks.tournament.TournamentInfoTask
import ru.pelrorex.modules.match.legacy.ui.adapters.tournament.LegacyTournamentTableAdapter
import ru.pelrorex.modules.match.legacy.ui.items.match.MatchTournamentItem
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity
import ru.pelrorex.modules.match.ui.items.LegacyHeaderItem
import ru.pelrorex.modules.utils.ConnectivityUtils
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class MatchTournamentFragment : BaseMatchFragment() {

    @Inject
    lateinit var buildTableTasks: Provider<BuildTableTask>

    @Inject
    lateinit var loadTableTasks: Provider<LoadTableTask>

    @Inject
    lateinit var tournamentTasks: Provider<TournamentInfoTask>

    @Inject
    lateinit var googleAdsConfig: GoogleAdsConfig

    @Inject
    lateinit var imageLoader: ImageLoader

    private lateinit var adapter: LegacyTournamentTableAdapter

    /**
     * Local copies of the match and its id, compared with the base class's current values to tell
     * whether the match has just appeared or the id has changed.
     */
    private var _match: MatchOnline? = null
    private var _matchId = 0L

    private var tournament: TournamentInfo? = null
    private var table: TournamentTable? = null

    private lateinit var typeSelector: Selector
    private lateinit var types: MutableList<Selector.Item>

    private var headerItem: MatchTournamentItem? = null

    private var banner: BannerAd? = null

    /**
     * Read once from resources and passed to the table builder on every build.
     */
    private var isWide: Boolean = false

    private var _specialTargeting: SpecialTargeting = SpecialTargeting.EMPTY

    private var stateJob: Job? = null

    /**
     * Team taps log an event and open the team details screen; binding the spinner header row
     * attaches the selector to its Spinner, so a new choice there triggers buildTable.
     */
    private val adapterCallback = object : LegacyTournamentTableAdapter.Callback {

        override fun onTeamClick(teamId: Long) {
            activity?.also { context ->
                analytics.track(SimpleEvent("team_click", teamId), appLink)
                startActivity(TagDetailsActivity.createTeamIntent(context, teamId))
            }
        }

        override fun bindHeader(view: View, position: Int) {
            typeSelector.bind(view.findViewById<Spinner>(R.id.spinner0))
        }
    }

    override fun getTabId(): MatchTabId = MatchTabId.TOURNAMENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _match = match
        _matchId = matchId
        categoryId = getCategoryId()
        isWide = resources.getBoolean(R.bool.wide_screen)
        // The selector's callback rebuilds the table; its state is restored here and saved in
        // onSaveInstanceState, so the choice survives recreation.
        typeSelector = Selector(context, Selector.Callbacks { buildTable() }, "typeSelector")
        typeSelector.restoreState(savedInstanceState)
        // Conferences come first here; buildTable reverses this order for football.
        types = mutableListOf(
            Selector.Item(1L, resources.getString(R.string.tournament_table_type_conferences), true),
            Selector.Item(0L, resources.getString(R.string.tournament_table_type_divisions), false)
        )

        adapter = LegacyTournamentTableAdapter(adapterCallback, imageLoader, lifecycle)

        // On each true emission the local match fields and targeting are refreshed; if the match
        // was null before and is present now, the full request starts, otherwise updateMatch
        // decides whether anything is needed.
        stateJob = matchOnlineState
            .onEach {
                if (it) {
                    val previousMatch = _match
                    _match = match
                    _matchId = matchId
                    _specialTargeting = specialTargeting

                    if (previousMatch == null && _match != null) executeRequest(false) else updateMatch()
                }
            }
            .launchIn(lifecycleScope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = inflater.context
        // Football gets its own layout; both layouts must contain recycler_view and
        // swipe_refresh_layout.
        val layoutId = if (Categories.isFootball(categoryId)) R.layout.fragment_refreshable_list_football else R.layout.fragment_refreshable_list
        val view = inflater.inflate(layoutId, container, false)

        val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
        recyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context)
        val refreshView = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // The overscroll listener gets the same layout manager the list uses, together with the
        // pull-to-refresh view.
        recyclerView.addOnScrollListener(OverscrollOnScrollListener(layoutManager, refreshView))
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(SimpleListDividerDecorator(context, false))
        recyclerView.adapter = adapter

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
        // Stops the online-state collection started in onCreate before the view is torn down; the
        // banner is destroyed with it.
        stateJob?.cancel()
        super.onDestroyView()
        banner?.destroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        typeSelector.saveState(outState)
    }

    /**
     * Falls back to the base class's match when there is no local copy and loads the match itself
     * if that is still null; otherwise it highlights both teams and continues with the tournament
     * or, when that is cached, directly with the table.
     */
    override fun executeRequest(force: Boolean) {
        var match = _match
        if (match == null) {
            match = this.match
            _match = match
        }
        if (match == null) {
            loadMatch()
            return
        }

        adapter.setHighlightTeams(match.homeTeam.id, match.guestTeam.id)

        val tournament = match.tournament
        // The first call goes through loadTournament, which calls loadTable when done; later
        // calls, such as refreshes, go straight to loadTable with the cached tournament.
        this.tournament ?: return loadTournament(tournament.id)
        loadTable(tournament.seasonId)
    }

    private fun loadTournament(id: Long) {
        // Skipped until the view exists, because the work runs in the view lifecycle scope.
        if (!viewCreated) return

        viewLifecycleScope.launch {
            val result = tournamentTasks.get().execute(id, false)
            // handleEvent receives the failure flag; a true result ends the chain here.
            if (handleEvent(result.isFailure)) return@launch

            val newTournament = result.getOrThrow()
            tournament = newTournament
            headerItem = MatchTournamentItem(newTournament)
            adapter.setHeaderItems(headerItem)
            // Reached only through executeRequest, which has already set _match.
            loadTable(_match!!.tournament.seasonId)
        }
    }

    override fun updateMatch() {
        // Ignores calls once the match id differs from the stored one, and requests data only if
        // no local match was set yet.
        if (_matchId != matchId) return

        if (_match == null) {
            _match = match
            executeRequest(false)
        }
    }

    private fun loadTable(id: Int) {
        if (!viewCreated) return

        viewLifecycleScope.launch {

            val result = loadTableTasks.get().execute(id)
            // On failure, a missing connection shows the error state, otherwise the empty state.
            if (result.isFailure) {
                if (ConnectivityUtils.notConnected(context)) onError() else updateZeroView(false)
                return@launch
            }

            val newTable = result.getOrThrow()
            table = newTable
            // Stored by loadTournament before it calls this method; executeRequest calls this
            // method directly only when the tournament is already stored.
            val newTournament = tournament!!

            // A null or empty team list shows the empty state instead of building rows.
            if (!newTable.commands.isNullOrEmpty()) {
                // These leagues show the conference/division selector above the table
                if (newTournament.id == NHL_ID.toLong() || newTournament.id == KHL_ID.toLong() || categoryId == Categories.BASKETBALL.id) {
                    adapter.setHeaderItems(headerItem, LegacyHeaderItem(R.layout.item_spinner))
                }
                buildTable()
            } else {
                updateZeroView(false)
            }
        }
    }

    private fun buildTable() {
        val tournament = tournament!!
        // For football the list is reversed in place before it seeds the selector, so divisions
        // come first.
        if (tournament.sportId == Categories.FOOTBALL.id) types.reverse()

        typeSelector.setInitialItems(types.toTypedArray())
        // Uses the selector's current choice; isConference reads that item's data as a Boolean.
        val selectedType = typeSelector.selectedItem!!
        val isConference = selectedType.isConference

        // This check comes after the selector is seeded, so its items are set even when no view
        // exists yet.
        if (!viewCreated) return

        viewLifecycleScope.launch {

            // Uses the table stored by loadTable.
            val result = buildTableTasks.get().execute(table!!, isConference, isWide)
            if (handleEvent(result.isFailure)) return@launch

            val items = result.getOrThrow()
            val hasData = items.isNotEmpty()
            // An empty result leaves only the empty state.
            updateZeroView(hasData)
            if (!hasData) return@launch

            adapter.setItems(items)

            if (showAd.get()) {
                // The banner row is added after the table rows, so its load callback refreshes the
                // adapter's last position once the ad arrives.
                val item = BannerAdLoader(requireContext(), _specialTargeting).loadItem(AdUnit.BANNER, {
                    adapter.notifyItemChanged(adapter.itemCount - 1)
                })
                banner = item.banner
                adapter.addItem(item)
            }
        }
    }

    override fun isContentScreen(): Boolean = true

    override fun inject(injector: Injector) {
        injector.component<LegacyMatchComponent>().inject(this)
    }

    private val Selector.Item.isConference: Boolean get() = this.data as Boolean

    companion object {
        const val NHL_ID = 123
        const val KHL_ID = 107
    }
}
