/*
 * Shows one statistics page in a RecyclerView whose rows come from the parent fragment through
 * Callback, keyed by the page index stored in the arguments. The same fragment serves as every
 * listener TournamentsStatAdapter takes and routes clicks. Tournament and match taps open their
 * screens, calendar and subscribe taps are handed back to the parent through Callback, and expand
 * taps splice an expandable item's children into the list in place. onMatchSubscriptionChanged and
 * onCalendarEventChanged only redraw all rows, so new state shows only if the items already carry
 * it.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.statistics

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.pelrorex.modules.core.calendar.CalendarEvent
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.callbacks.LinkCallback
import ru.pelrorex.modules.core.ui.callbacks.LoadImageCallback
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadTeamLogo
import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.databinding.FragmentRecyclerviewBinding
import ru.pelrorex.modules.match.legacy.api.model.Match
import ru.pelrorex.modules.match.legacy.api.model.MatchOfDay
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent
import ru.pelrorex.modules.match.legacy.entities.Tournament
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity
import ru.pelrorex.modules.match.legacy.ui.adapters.stats.TournamentsStatAdapter
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem
import ru.pelrorex.modules.match.legacy.ui.items.center.ExpandableItem
import ru.pelrorex.modules.match.legacy.ui.items.center.MatchOfDayExpandableItem
import ru.pelrorex.modules.match.legacy.util.match.MatchItemCallback
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity

/**
 * One tab of the statistics hub: the match of the day on top, then the tournament groups of the
 * tab's type. The data lives in the parent StatisticsFragment (the Callback); this page only knows
 * its index. Calendar and subscription toggles go to the parent, which then notifies every page.
 */
class StatisticsPageFragment : BaseFragment(R.layout.fragment_recyclerview),
    TournamentsStatAdapter.Callback, MatchItemCallback, LinkCallback, LoadImageCallback {

    interface Callback {
        fun getType(position: Int): Tournament.Type
        fun getItems(position: Int): List<Item>?
        fun getMatchOfDay(): MatchOfDay?
        fun toggleCalendarEvent(event: CalendarEvent)
        fun toggleMatchSubscription(match: Match)
    }

    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var urlOpenResolver: UrlOpenResolver

    private val binding by viewBinding(FragmentRecyclerviewBinding::bind)
    private var adapter: TournamentsStatAdapter? = null

    /**
     * Read from the arguments on every access; requireArguments throws if the fragment was given
     * no arguments, as newInstance does.
     */
    private val index: Int get() = requireArguments().getInt(KEY_INDEX)

    /**
     * Resolved on each use, so it is null when the parent is missing or does not implement
     * Callback. The page then shows an empty list and toggles are dropped.
     */
    private val callback: Callback? get() = parentFragment as? Callback

    override fun inject(injector: Injector) {
        injector.component<LegacyMatchComponent>().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment passes itself four times, once per callback interface it implements.
        val adapter = TournamentsStatAdapter(requireContext(), showAd, appConfig, this, this, this, this)
        this.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        adapter.setItems(buildItems())
    }

    override fun onDestroyView() {
        // The adapter is dropped with the view, so clicks that arrive after onDestroyView find
        // null and do nothing.
        adapter = null
        super.onDestroyView()
    }

    private fun buildItems(): List<Item> {
        val callback = callback ?: return emptyList()
        val items = mutableListOf<Item>()
        // The match of the day goes first, wrapped as an expandable header holding a single
        // MatchItem of view type VIEW_TYPE_MATCH_BETTING; it is absent when the parent has none.
        callback.getMatchOfDay()?.let {
            items += MatchOfDayExpandableItem(MatchItem(MatchItem.VIEW_TYPE_MATCH_BETTING, it), getString(R.string.match_of_day))
        }
        callback.getItems(index)?.let { items += it }
        return items
    }

    fun onMatchSubscriptionChanged(match: Match) {
        adapter?.notifyDataSetChanged()
    }

    fun onCalendarEventChanged(event: CalendarEvent, isEventAdded: Boolean) {
        adapter?.notifyDataSetChanged()
    }

    override fun onTournamentClick(tournamentId: Long) {
        startActivity(TagDetailsActivity.createTournamentIntent(requireContext(), tournamentId, false))
    }

    /**
     * Returns null for positions whose row is not a MatchItem, which makes calendar and match
     * clicks on other rows no-ops.
     */
    private fun matchAt(position: Int): Match? = (adapter?.getItem(position) as? MatchItem)?.match

    override fun onCalendarIconClick(position: Int) {
        matchAt(position)?.let { callback?.toggleCalendarEvent(it) }
    }

    override fun onSubscribeButtonClick(position: Int) {
        // Positions that are not MatchItem rows are ignored.
        val item = adapter?.getItem(position) as? MatchItem ?: return
        // The star animates only on this user toggle.
        item.isAnimateStar = true
        callback?.toggleMatchSubscription(item.match)
    }

    override fun onMatchClick(position: Int) {
        matchAt(position)?.let { MatchActivity.start(requireContext(), it.id) }
    }

    override fun onTournamentClick(position: Int) {
    }

    /**
     * The match of the day opens and closes in place: its match row goes right under it.
     */
    override fun onExpandButtonClick(position: Int) {
        val adapter = adapter ?: return
        val item = adapter.getItem(position) as? ExpandableItem ?: return
        val children = item.items
        // Take a header at position 0 with one child: expanding inserts the child at 1, and
        // collapsing removes 1 item starting at 1. isExpanded must match what is in the list, or
        // the wrong rows are removed.
        if (item.isExpanded) {
            adapter.removeItems(position + 1, children.size)
        } else {
            adapter.insertItems(children, position + 1)
        }
        item.isExpanded = !item.isExpanded
        // The header row itself is rebound so it redraws with the flipped isExpanded.
        adapter.notifyItemChanged(position)
    }

    override fun loadTeamLogo(url: String?, view: ImageView) {
        imageLoader.loadTeamLogo(url, view)
    }

    override fun loadImage(url: String, view: ImageView) {
        imageLoader.loadTeamLogo(url, view)
    }

    override fun openWeb(url: String, payload: String) {
        urlOpenResolver.openUrl(requireContext(), url)
    }

    companion object {
        private const val KEY_INDEX = "index"

        /**
         * The index is the only argument; the page's type and rows are fetched from the parent by
         * it.
         */
        fun newInstance(index: Int) = StatisticsPageFragment().apply {
            arguments = Bundle().apply { putInt(KEY_INDEX, index) }
        }
    }
}
