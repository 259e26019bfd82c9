/*
 * Shows a team's standings table for the season picked in header spinners and reloads it whenever
 * that pick changes. onCreate picks the spinner data source and wires the callbacks: spinner
 * changes go to onSpinnersDataChanged, and list retries and row clicks come back from
 * ListDelegate. Each change resolves a tournament id and starts a coroutine that fetches the table
 * from the repository, builds rows and hands them to the list delegate, cancelling any fetch still
 * running. Logo loads are recorded so their image targets can be cleared when the view goes away.
 */
package ru.pelrorex.modules.match.ui.fragments.team

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.request.target.Target

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.pelrorex.modules.ads.delegates.ListDelegate
import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.activities.MainActivity
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadTableTeamLogo
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.databinding.FragmentTableBinding
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.entities.HeaderSpinnersData
import ru.pelrorex.modules.match.sources.HeaderSpinnersDataSource
import ru.pelrorex.modules.match.sources.SingleTeamSeasonSpinnersSource
import ru.pelrorex.modules.match.sources.TeamSeasonsSpinnersSource
import ru.pelrorex.modules.match.sources.TeamTableRepository
import ru.pelrorex.modules.match.sources.params.TeamParams
import ru.pelrorex.modules.match.sources.params.TeamTableParams
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity
import ru.pelrorex.modules.match.ui.adapters.TableAdapter
import ru.pelrorex.modules.match.ui.adapters.holders.teamtable.TableHolder
import ru.pelrorex.modules.match.ui.delegates.HeaderSpinnersDelegate
import ru.pelrorex.modules.match.ui.items.HeaderSpinnerItem
import ru.pelrorex.modules.match.ui.items.teamtable.TableItem
import ru.pelrorex.modules.utils.callbacks.ACallback
import ru.pelrorex.modules.utils.callbacks.TCallback

class TeamTableFragment : BaseFragment(R.layout.fragment_table) {

    private val binding: FragmentTableBinding by viewBinding(FragmentTableBinding::bind)

    /**
     * These three values are fragment arguments filled by newInstance and read from onCreate
     * onward.
     */
    private var params: TeamParams by argument()
    private var fromSidebar: Boolean by argument()
    private var customSeasonId: Long by argument()

    private lateinit var adapter: TableAdapter
    /**
     * Holds the running fetch so a newer selection can cancel it before the older result reaches
     * the list.
     */
    private var dataJob: Job? = null
    private var tournamentId: Long = 0
    /**
     * Gets one entry per logo load and only shrinks in onDestroyView, so it grows with every row
     * bind while the view lives.
     */
    private val glideTargets: MutableList<Target<*>> = ArrayList()

    private lateinit var delegate: ListDelegate<Item>

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var repository: TeamTableRepository

    @Inject
    lateinit var spinnersDelegate: HeaderSpinnersDelegate<TeamParams>

    @Inject
    lateinit var spinnersSource: Provider<TeamSeasonsSpinnersSource>

    /**
     * Built from params on each access; the same link goes to ListDelegate and to screen tracking.
     */
    val appLink: AppLink
        get() = TagApplinks.Tag(TagApplinks.Type.TEAM, params.teamTagId, TagTabId.TABLE, fromSidebar)

    override fun getTitleRes(): Int = R.string.sidebar_team_table

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A positive customSeasonId, such as 42, selects SingleTeamSeasonSpinnersSource(42); 0 or
        // a negative value takes a new source from the injected provider.
        val source: HeaderSpinnersDataSource<TeamParams> = if (isCustomSeasonProvided()) SingleTeamSeasonSpinnersSource(customSeasonId)
            else spinnersSource.get()
        spinnersDelegate
            .setParams(params)
            .setSpinnersDataSource(source)
            .setOnSpinnersDataChanged(this::onSpinnersDataChanged)
        // Params, source and change callback are set before onCreate so the delegate has them when
        // it starts.
        spinnersDelegate.onCreate(compatActivity)
        val logoCallback = TableHolder.Callback(this::loadTeamLogo)
        adapter = TableAdapter(activity, logoCallback)

        // Retry goes to reload and row clicks to onTableItemClick.
        delegate = ListDelegate<Item>(
            adapter,
            appLink,
            ACallback(this::reload),
            TCallback<Item>(this::onTableItemClick)
        ).setNeedToFixCoordinatorLayoutOverscrollIssue(false)
        delegate.onCreate(compatActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        spinnersDelegate.apply {
            onCreateView(view)
            // Only the first spinner's selected id is used for loading, so the second one is
            // hidden.
            hideRightSpinner()
        }
        delegate.apply {
            onCreateView(view)
            refreshProgressIndicator(params.categoryId)
        }
        (activity as? MainActivity)?.restrictElevation()
        return view
    }

    override fun onResume() {
        super.onResume()
        if (fromSidebar) {
            // Screen tracking happens only when the fragment was opened from the sidebar.
            analytics.trackScreen(appLink)
        }
    }

    private fun isCustomSeasonProvided() = customSeasonId > 0

    private fun loadTeamLogo(url: String?, view: ImageView) {
        imageLoader.loadTableTeamLogo(url, view).also { glideTargets.add(it) }
    }

    private fun onTableItemClick(item: Item) {
        // A click while detached from an activity is dropped, as is any item that is not a
        // TableItem.
        val context = activity ?: return
        if (item is TableItem) {
            val intent = TagDetailsActivity.createTeamIntent(context, item.tagId.toLong())
            context.startActivity(intent)
        }
    }

    private fun reload() {
        // Throws if retry fires before the spinners have produced any data.
        val data = spinnersDelegate.spinnersData!!
        onSpinnersDataChanged(data)
    }

    private fun onSpinnersDataChanged(spinnersData: HeaderSpinnersData) {
        // With no spinner items, an empty list ends loading without a network request.
        if (!spinnersData.hasItems()) {
            showTable(emptyList())
            return
        }
        val map = spinnersData.spinnersItemsMap
        findTournamentId(map, spinnersData.firstSpinnerSelectedItemId)
        loadTable(spinnersData.firstSpinnerSelectedItemId)
    }

    // Takes the first tournament with a positive id listed under the selected season, or 0
    private fun findTournamentId(map: LinkedHashMap<HeaderSpinnerItem, List<HeaderSpinnerItem>>, seasonId: Long) {
        // For example, if season 7 lists tournaments with ids -1, 12 and 15, tournamentId becomes
        // 12; if season 7 is not in the map, it becomes 0.
        val tournamentSpinnerItemList = map.entries.firstOrNull { it.key.getId() == seasonId }?.value ?: emptyList()
        tournamentId = tournamentSpinnerItemList.firstOrNull { it.getId() > 0 }?.getId() ?: 0
    }

    private fun loadTable(spinnerId: Long) {
        // The selected first-spinner id is passed as the third table parameter alongside the team
        // and category.
        val tableParams = TeamTableParams(params.teamTagId, params.categoryId, spinnerId)
        dataJob?.cancel()
        // Failures from getTable or buildItems go to delegate.handleError rather than escaping the
        // coroutine; cancellation of this job is not reported there.
        val handler = CoroutineExceptionHandler { _, error -> delegate.handleError(error) }
        dataJob = lifecycleScope.launch(handler) {
            val table = repository.getTable(tableParams)
            if (isCustomSeasonProvided()) {
                // The tournament title is shown only in custom-season mode, filled with the
                // fetched table's name.
                binding.customSeasonTournamentTitle.isVisible = true
                binding.customSeasonTournamentTitle.text = table.name
            }
            // Rows are built with the team view type and both flags off.
            val tableItems = repository.buildItems(table, TableItem.VIEW_TYPE_TEAM, false, false)
            showTable(tableItems)
        }
    }

    private fun showTable(tableItems: List<Item>) {
        delegate.finishLoading(tableItems)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        spinnersDelegate.onDestroyView()
        delegate.onDestroyView()
        // Each recorded logo target is passed to imageLoader.clear, then the list is emptied so
        // the next view starts with none.
        glideTargets.forEach(imageLoader::clear)
        glideTargets.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        spinnersDelegate.onDestroy()
        // The delegates are released after the base class finishes its own teardown.
        delegate.onDestroy()
    }

    /**
     * The cast fails if the injector's component is not a MatchComponent.
     */
    override fun inject(injector: Injector) {
        (injector.component() as MatchComponent).inject(this)
    }

    companion object {

        @JvmStatic
        fun newInstance(teamTagId: Long, categoryId: Long, selectedTournamentId: Long, customSeasonId: Long, fromSidebar: Boolean): TeamTableFragment {
            return TeamTableFragment()
                .apply {
                    // selectedTournamentId becomes the third field of TeamParams, which the
                    // spinners delegate receives in onCreate.
                    params = TeamParams(teamTagId, categoryId, selectedTournamentId)
                    this.customSeasonId = customSeasonId
                    this.fromSidebar = fromSidebar
                }
        }
    }
}
