/*
 * Shows a hockey team's tournament table, with one selector for the season and one for the table
 * type, conferences or divisions. After the view is created, it requests the seasons, fills both
 * selectors and loads the table for the selected season. Picking a season loads a new table, while
 * picking a type only rebuilds the rows from the last loaded table. ListDelegate receives the rows
 * and routes errors, retries and item clicks back here. When ads are on, ad items from the ad
 * loader are inserted into the adapter at the positions it emits.
 */
package ru.pelrorex.modules.match.ui.fragments.team

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.lifecycle.lifecycleScope

import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.request.target.Target

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import ru.pelrorex.modules.ads.delegates.ListDelegate
import ru.pelrorex.modules.ads.framework.unite.UniteAdLoader
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem
import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.activities.MainActivity
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadTableTeamLogo
import ru.pelrorex.modules.core.ui.view.assist.Selector
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.BaseSeason
import ru.pelrorex.modules.match.api.model.tournament.TournamentTable
import ru.pelrorex.modules.match.databinding.Fragment2spinersAndListBinding
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.legacy.ui.builders.TournamentSelectorItemBuilder
import ru.pelrorex.modules.match.sources.TeamTableRepository
import ru.pelrorex.modules.match.sources.params.TeamParams
import ru.pelrorex.modules.match.sources.params.TeamTableParams
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity
import ru.pelrorex.modules.match.ui.adapters.TableAdapter
import ru.pelrorex.modules.match.ui.items.teamtable.TableItem

import timber.log.Timber

class TeamTableHockeyFragment : BaseFragment(R.layout.fragment_2spiners_and_list) {

    @Inject internal lateinit var imageLoader: ImageLoader
    @Inject internal lateinit var adLoaderFactory: UniteAdLoader.Factory
    @Inject internal lateinit var repository: TeamTableRepository
	private val binding by viewBinding(Fragment2spinersAndListBinding::bind)
	private var params: TeamParams by argument()
	private var fromSidebar: Boolean by argument()
	/**
	 * Rebuilt by each loadTable for the chosen season; until the first load it is null and row
	 * clicks do nothing.
	 */
	private var tableParams: TeamTableParams? = null
	/**
	 * Last table loaded successfully; buildTable reuses it so that changing the type needs no
	 * request.
	 */
	private var tournamentTable: TournamentTable? = null
    lateinit var adapter: TableAdapter
    /**
     * Table load in progress; a new season load cancels it so an older response cannot replace a
     * newer one.
     */
    private var tableJob: Job? = null
    internal lateinit var delegate: ListDelegate<Item>
    private var seasonSelector: Selector? = null
    private var typeSelector: Selector? = null
    private lateinit var adLoader: UniteAdLoader
    /**
     * Holds the target of each logo request so that onDestroyView can clear them all.
     */
    private val glideTargets: MutableList<Target<*>> = ArrayList()
    /**
     * Group holding the type selector; it stays hidden until a loaded table has entries in
     * commands.
     */
    private lateinit var spinnerRight: RelativeLayout

	companion object {

		@JvmStatic
		fun newInstance(teamTagId: Long, categoryId: Long, seasonId: Long, fromSidebar: Boolean): TeamTableHockeyFragment = TeamTableHockeyFragment().also {
			it.params = TeamParams(teamTagId, categoryId, seasonId)
			it.fromSidebar = fromSidebar
		}
	}

	override fun inject(injector: Injector) {
		(injector.component() as MatchComponent?)?.inject(this)
	}
	override fun getTitleRes() = R.string.sidebar_team_table
	/**
	 * Built again on each access from params and fromSidebar; the delegate, the ad loader and
	 * screen tracking all use it.
	 */
	val appLink: AppLink
		get() = TagApplinks.Tag(TagApplinks.Type.TEAM, params.teamTagId, TagTabId.TABLE, fromSidebar)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		adapter = TableAdapter(activity, ::loadTeamLogo)
		delegate = ListDelegate(adapter, appLink, ::reloadTable, ::onTableItemClick)
			.setNeedToFixCoordinatorLayoutOverscrollIssue(false)
		delegate.onCreate(compatActivity)
		// adLoader is set only when ads are shown; showTable uses it only when it has been set.
		if (showAd.get()) {
			adLoader = adLoaderFactory.create(requireContext(), appLink)
			adLoader.adsFlow
				.onEach { adapter.addItem(it.second as Item, it.first) }
				.launchIn(lifecycleScope)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val v: View? = super.onCreateView(inflater, container, savedInstanceState)
		delegate.onCreateView(v)
		delegate.refreshProgressIndicator(params.categoryId)
		val mainActivity = activity as? MainActivity
		mainActivity?.restrictElevation()
		// The selectors live as long as the view: a season choice triggers a request, while a type
		// choice only rebuilds the rows.
		seasonSelector = Selector(context, ::onSeasonSelected, "seasonSelector")
		typeSelector = Selector(context, ::buildTable, "typeSelector")
		return v
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		spinnerRight = binding.spinners.spinner1Group
		seasonSelector?.bind(binding.spinners.spinner0)
		// State is restored after bind so that the saved choice applies to the spinner just bound.
		seasonSelector?.restoreState(savedInstanceState)
		typeSelector?.bind(binding.spinners.spinner1)
		typeSelector?.restoreState(savedInstanceState)
		// Hidden until showTable checks the loaded table.
		spinnerRight.visibility = View.INVISIBLE
		// Seasons are requested with each view, since the selectors are recreated with it.
		getSeasons(params)
	}

	override fun onResume() {
		super.onResume()
		// The screen is tracked only when it was opened from the sidebar.
		if (fromSidebar) {
			analytics.trackScreen(appLink)
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		seasonSelector?.saveState(outState)
		typeSelector?.saveState(outState)
	}

	override fun onDestroyView() {
		delegate.onDestroyView()
		// Clearing the targets stops pending logo loads into views that are being destroyed.
		for (target in glideTargets) {
			imageLoader.clear(target)
		}
		super.onDestroyView()
	}

	override fun onDestroy() {
		delegate.onDestroy()
		super.onDestroy()
	}

	private fun getSeasons(params: TeamParams) {
        // A failure to load seasons is logged and shown as an error; retry requests them again.
        val handler = CoroutineExceptionHandler { _, throwable ->
            Timber.d(throwable.localizedMessage)
            delegate.handleError(throwable)
        }
        // The view lifecycle scope cancels this request when the view goes, so createSelectors
        // never fills selectors of a destroyed view.
        viewLifecycleOwner.lifecycleScope.launch(handler) {
            val list = repository.getSpinnersData(params, 107L)
            createSelectors(list)
        }
	}

	private fun createSelectors(list: List<BaseSeason>) {
		// The conferences item (id 0) carries true and the divisions item (id 1) carries false;
		// this Boolean is passed to buildItems as the table layout.
		typeSelector?.setInitialItems(arrayOf(
			Selector.Item(0, resources.getString(R.string.tournament_table_type_conferences), true),
			Selector.Item(1, resources.getString(R.string.tournament_table_type_divisions), false)))
		seasonSelector?.setInitialItems(TournamentSelectorItemBuilder.build(list))
		// A table loads only if the season selector has a selected item, so an empty season list
		// leaves the screen without a table.
		seasonSelector?.selectedItem?.let { loadTable(it) }
	}

    private fun loadTable(selectedSeason: Selector.Item) {
        tableParams = TeamTableParams(params.teamTagId, params.categoryId, selectedSeason.id)
        val handler = CoroutineExceptionHandler { _, throwable -> delegate.handleError(throwable) }
        // The previous job is cancelled before the new one starts, so only the latest season's
        // result reaches showTable.
        tableJob?.cancel()
        tableJob = viewLifecycleOwner.lifecycleScope.launch(handler) {
            val tournamentTable = repository.getTable(tableParams!!)
            val list = repository.buildItems(
                tournamentTable,
                TableItem.VIEW_TYPE_TOURNAMENT_KHL_NHL,
                typeSelector?.selectedItem?.data as Boolean,
                true
            )
            // The type in effect at load time is used, so the rows match what the type selector
            // shows.
            showTable(list, shouldShowSecondSpinner(tournamentTable))
            // The table is kept only after showTable succeeds, so buildTable can work with it from
            // the first completed load onward.
            this@TeamTableHockeyFragment.tournamentTable = tournamentTable
        }
    }

    /**
     * For example, a table whose commands list is empty keeps the type selector invisible.
     */
    private fun shouldShowSecondSpinner(table: TournamentTable) = table.commands.isNotEmpty()

	/**
	 * Before the first table arrives the type choice is ignored. After that the rows are rebuilt
	 * at once, with no request, no new ad and no change to zeroData.
	 */
	private fun buildTable(spinner: Selector.Item) {
        if (tournamentTable != null) {
            val list: List<Item> = repository.buildItems(
                tournamentTable!!,
                TableItem.VIEW_TYPE_TOURNAMENT_KHL_NHL,
                spinner.data as Boolean,
                true
            )
            delegate.finishLoading(list)
        }
	}

	private fun showTable(tableItems: List<Item>, showSpinner: Boolean) = with(binding) {
		if (showSpinner) {
			spinnerRight.visibility = View.VISIBLE
		} else {
			spinnerRight.visibility = View.INVISIBLE
		}
		delegate.finishLoading(tableItems)
		if (tableItems.isNotEmpty()) {
			zeroData.visibility = View.GONE
			// The banner is requested at the position equal to the number of rows, just after the
			// last row; with 16 rows that is position 16.
			if (::adLoader.isInitialized) adLoader.requestAdForPosition(tableItems.size, UniteAdRequestItem.Banner())
		} else {
			zeroData.visibility = View.VISIBLE
		}
	}

	private fun onTableItemClick(item: Item) {
		val activity = activity ?: return
		// Only table rows open team details; any other item, such as an inserted ad, is ignored.
		if (item !is TableItem) return
		if (tableParams != null) {
			activity.startActivity(TagDetailsActivity.createTeamIntent(activity, (item).tagId.toLong()))
		}
	}

	private fun reloadTable() {
		// Retry reloads the currently selected season, or the seasons when none is selected.
		seasonSelector?.selectedItem?.let { loadTable(it) } ?: getSeasons(params)
	}

	private fun onSeasonSelected(item: Selector.Item) {
		loadTable(item)
	}

	private fun loadTeamLogo(url: String, imageView: ImageView) {
		// The target returned by the loader is kept so that onDestroyView can clear it.
		glideTargets.add(imageLoader.loadTableTeamLogo(url, imageView))
	}
}
