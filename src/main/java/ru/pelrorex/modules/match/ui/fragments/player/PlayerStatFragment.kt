/*
 * Shows a player's statistics as a list with two selection spinners, a full-screen progress view
 * and a thin loading line. When the view is created, it attaches the view model's two selectors to
 * the spinners and sets up the list. It then collects the view model's state flow and draws each
 * state. Loading hides the list, while ZeroData and StatsReady hand items to the adapter and show
 * the loading line whenever loadingMore is set. Retry actions in the zero-data items call back
 * into the view model, chosen by the state's type string.
 */
package ru.pelrorex.modules.match.ui.fragments.player

import android.os.Bundle
import android.view.View
import android.widget.Spinner
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.view.assist.Selector
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.core.util.extensions.savedStateViewModels
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.player.PlayerInfo
import ru.pelrorex.modules.match.databinding.FragmentPlayerStatsBinding
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity
import ru.pelrorex.modules.match.ui.adapters.player.PlayerStatAdapter
import ru.pelrorex.modules.match.ui.viewmodels.player.PlayerStatViewModel
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.ViewUtils
import javax.inject.Inject

class PlayerStatFragment : BaseFragment(R.layout.fragment_player_stats) {

    @Inject internal lateinit var viewModelFactory: PlayerStatViewModel.Factory

    private val binding by viewBinding(FragmentPlayerStatsBinding::bind)
    private val viewModel: PlayerStatViewModel by savedStateViewModels { handle -> viewModelFactory.create(handle) }
    /**
     * Casts the list's adapter on every read, so it is valid only after initViews has installed a
     * PlayerStatAdapter and only while the view binding exists.
     */
    private val adapter: PlayerStatAdapter get() = binding.list.adapter as PlayerStatAdapter

    private lateinit var seasonsSpinner: Spinner
    private lateinit var tournamentSpinner: Spinner

    /**
     * Rebuilt on each access from the view model's player tag id and the stats tab; onResume
     * reports it to analytics as the current screen.
     */
    val appLink: AppLink get() = TagApplinks.Tag(TagApplinks.Type.PLAYER, viewModel.playerInfo.tagId, TagTabId.STATS)

    private val seasonSelector: Selector get() = viewModel.firstSelector

    private val tournamentSelector: Selector get() = viewModel.secondSelector

    override fun inject(injector: Injector) = (injector.component() as MatchComponent).inject(this)
    override fun isContentScreen() = true

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(appLink)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)

        viewLifecycleScope.launch {
            // Collection starts each time the view reaches STARTED, is cancelled when it drops
            // below that, and ends with the view lifecycle, so renderState only runs while the
            // binding is alive.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow
                    .onEach(::renderState)
                    .launchIn(this)
            }
        }
    }

    private fun initViews(view: View) = with(binding) {
        seasonsSpinner = spinners.spinner0
        tournamentSpinner = spinners.spinner1

        progress.setStyle(viewModel.playerInfo.sportId)

        // The spinner fields are assigned just above, before each selector is bound to its
        // spinner.
        seasonSelector.bind(seasonsSpinner)
        tournamentSelector.bind(tournamentSpinner)

        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = PlayerStatAdapter(adapterCallback)
        list.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        // With no item animator, each setItems call changes rows without animated transitions.
        list.itemAnimator = null
    }

    private val adapterCallback = object : PlayerStatAdapter.Callback {
        // Returns a lambda instead of acting at once. When it runs, it reads the state at that
        // moment and does nothing if the state is no longer ZeroData or its type is neither
        // "seasons" nor "stats".
        override fun onZeroDataActionClick(): () -> Unit = {
            val state = viewModel.stateFlow.value
            if (state is PlayerStatViewModel.UiState.ZeroData) {
                when (state.type) {
                    "seasons" -> viewModel.loadSeasons()
                    "stats" -> viewModel.loadStats()
                }
            }
        }

        // Opens the match screen for the tapped match from the hosting activity.
        override fun onMatchClick(matchId: Long) = MatchActivity.start(requireActivity(), matchId)
    }

    /**
     * Every UiState branch is handled here, and only ZeroData and StatsReady carry a loadingMore
     * flag.
     */
    private fun renderState(state: PlayerStatViewModel.UiState) = when (state) {
        is PlayerStatViewModel.UiState.Loading -> renderLoading()
        is PlayerStatViewModel.UiState.ZeroData -> {
            renderZeroState(state)
            toggleLoadingLine(state.loadingMore)
        }
        is PlayerStatViewModel.UiState.StatsReady -> {
            renderStatsReady(state.items)
            toggleLoadingLine(state.loadingMore)
        }
    }

    private fun toggleLoadingLine(isLoadingMore: Boolean) {
        // INVISIBLE rather than GONE keeps the line's space in the layout, so the list does not
        // shift when loading starts or stops.
        binding.loadingLine.visibility = if (isLoadingMore) View.VISIBLE else View.INVISIBLE
    }

    private fun renderLoading() {
        ViewUtils.showHide(binding.progress, binding.list)
        // A full reload always hides the loading-more line, whatever an earlier state had set.
        toggleLoadingLine(false)
    }

    private fun renderStatsReady(items: List<Item>) {
        ViewUtils.hide(binding.progress)
        ViewUtils.show(binding.list)
        adapter.setItems(items)
    }

    private fun renderZeroState(state: PlayerStatViewModel.UiState.ZeroData) {
        // The two types pass the spinner row to different ViewUtils helpers. Any other type leaves
        // visibility as it was, but the items below are still replaced.
        when (state.type) {
            "seasons" -> ViewUtils.showHide(binding.list, binding.progress, binding.spinners.root)
            "stats" -> ViewUtils.hideShow(binding.progress, binding.list, binding.spinners.root)
        }
        adapter.setItems(state.items)
    }

    companion object {
        /**
         * The player info travels in the arguments bundle under "EXTRA_PLAYER_INFO", which the
         * framework keeps when it recreates the fragment.
         */
        fun newInstance(info: PlayerInfo) = PlayerStatFragment().apply {
            arguments = bundleOf(
                "EXTRA_PLAYER_INFO" to info,
            )
        }
    }
}
