/*
 * Shows an auto-biathlon tournament table whose layout is driven by the view model's state flow.
 * While the view is at least STARTED, each emitted state is rendered as a loading spinner, a
 * single list, a two-page pilots/teams pager, or a zero-data list with a retry action. The season
 * selector belongs to the view model and is bound to the spinner. Adapter callbacks open tag
 * details on tap, log analytics, and load logos whose image targets are released in onDestroyView.
 */
package ru.pelrorex.modules.common.ui.fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.request.target.Target
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.pelrorex.modules.auto_biathlon.R
import ru.pelrorex.modules.auto_biathlon.databinding.FragmentTournamentTableAutoBiathlonBinding
import ru.pelrorex.modules.common.analytics.AutoBiathlonEvents
import ru.pelrorex.modules.common.applinks.AutoBiathlonApplinks
import ru.pelrorex.modules.common.di.components.AutoBiathlonComponent
import ru.pelrorex.modules.common.entities.TournamentTableType
import ru.pelrorex.modules.common.ui.adapters.PlayersPagerAdapter
import ru.pelrorex.modules.common.ui.adapters.TournamentTableAdapter
import ru.pelrorex.modules.common.ui.items.TournamentTablePlayerItem
import ru.pelrorex.modules.common.ui.viewmodels.TournamentTableViewModel
import ru.pelrorex.modules.common.ui.viewmodels.TournamentTableViewModel.UiState
import ru.pelrorex.modules.core.config.app.SportEtalonConfig
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadSmallPlayerLogo
import ru.pelrorex.modules.core.ui.view.assist.Selector
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity
import ru.pelrorex.modules.utils.extensions.savedStateViewModels
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.ViewUtils

class TournamentTableFragment : BaseFragment(R.layout.fragment_tournament_table_auto_biathlon) {

    @Inject
    internal lateinit var imageLoader: ImageLoader

    @Inject
    internal lateinit var etalonConfig: SportEtalonConfig

    @Inject
    internal lateinit var viewModelFactory: TournamentTableViewModel.Factory

    private val binding by viewBinding<FragmentTournamentTableAutoBiathlonBinding>()

    /**
     * The factory is read only when viewModel is first accessed, so that access must come after
     * injection has set viewModelFactory.
     */
    private val viewModel by savedStateViewModels { viewModelFactory.create(it) }

    /**
     * Collects the Target of every logo load, so that all of them can be passed to
     * imageLoader.clear when the view is destroyed.
     */
    private val listeners = mutableListOf<Target<Drawable>>()

    private val adapter by lazy { TournamentTableAdapter(adapterCallback) }

    /**
     * These two adapters go to the pager in this order, and onPageChangeListener maps page 0 to
     * PLAYER and page 1 to COMMAND.
     */
    private val pilotsAdapter by lazy { TournamentTableAdapter(adapterCallback) }
    private val teamsAdapter by lazy { TournamentTableAdapter(adapterCallback) }

    /**
     * Read through the view model on every access, so the same selector is rebound to each new
     * view instead of being recreated.
     */
    private val seasonSelector: Selector get() = viewModel.seasonSelector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.sidebar_auto_biathlon_tournament_table)
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(AutoBiathlonApplinks.Table())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        seasonSelector.bind(spinner0)

        list.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@TournamentTableFragment.adapter
            // With no item animator, replacing the items on each new state does not play change
            // animations.
            itemAnimator = null
        }

        viewLifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return. Because
            // stateFlow is read by value, a restarted collector receives the current state at
            // once.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow
                    .onEach(::renderState)
                    .launchIn(this)
            }
        }
    }

    private fun renderState(state: UiState) = with(binding) {
        when (state) {
            UiState.Loading -> renderLoadingState()
            is UiState.TableReady -> renderTableReadyState(state.items, state.loadingMore)
            is UiState.TableReadyDivided -> renderTableDividedState(state.items, state.loadingMore)
            is UiState.ZeroData -> renderZeroState(state)
        }
    }

    private fun FragmentTournamentTableAutoBiathlonBinding.toggleLoadingLine(loadingMore: Boolean) {
        // INVISIBLE keeps the line's space in the layout, so the content below does not shift when
        // it toggles.
        loadingLine.visibility = if (loadingMore) View.VISIBLE else View.INVISIBLE
    }

    private fun FragmentTournamentTableAutoBiathlonBinding.renderLoadingState() {
        ViewUtils.showHide(progress, pager, list, tabs)
        toggleLoadingLine(loadingMore = false)
    }

    private fun FragmentTournamentTableAutoBiathlonBinding.renderTableReadyState(items: List<Item>, loadingMore: Boolean) {
        adapter.items = items
        ViewUtils.hide(pager, progress, tabs)
        ViewUtils.show(spinner, list)
        toggleLoadingLine(loadingMore)
    }

    private fun FragmentTournamentTableAutoBiathlonBinding.renderTableDividedState(items: Pair<List<Item>, List<Item>>, loadingMore: Boolean) {
        ViewUtils.show(spinner, pager, tabs)
        ViewUtils.hide(progress, list)

        // This runs on every divided-state emission, so the tabs are re-linked and a fresh pager
        // adapter is built each time, reusing the same two table adapters.
        tabs.setupWithViewPager(pager)
        pager.run {
            adapter = PlayersPagerAdapter(requireContext(), items, listOf(pilotsAdapter, teamsAdapter))
            // Removing before adding keeps exactly one registration, even though this method runs
            // many times.
            removeOnPageChangeListener(onPageChangeListener)
            addOnPageChangeListener(onPageChangeListener)
        }
        toggleLoadingLine(loadingMore)
    }

    private fun FragmentTournamentTableAutoBiathlonBinding.renderZeroState(data: UiState.ZeroData) {
        // Only "seasons" and "table" change visibility. Any other type keeps the current views but
        // still toggles the loading line and sets the items.
        when (data.type) {
            "seasons" -> ViewUtils.showHide(list, spinner, pager, tabs, progress)
            "table" -> {
                ViewUtils.hide(pager, tabs, progress)
                ViewUtils.show(spinner, list)
            }
        }
        toggleLoadingLine(loadingMore = false)
        // Zero-data rows, including any action row, are shown in the single-list adapter, not in
        // the pager.
        adapter.items = data.items
    }

    private val onPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // Any position other than 0 counts as COMMAND. For example, position 1 tracks
            // SwitchPage(COMMAND).
            val type = if (position == 0) TournamentTableType.PLAYER else TournamentTableType.COMMAND
            analytics.track(AutoBiathlonEvents.SwitchPage(type))
        }
    }

    private val adapterCallback = object : TournamentTableAdapter.Callback {
        override fun onItemTap(item: TournamentTablePlayerItem) {
            analytics.track(AutoBiathlonEvents.ClickItem(item, appConfig, etalonConfig))
            requireActivity().startActivity(TagDetailsActivity.createSimpleTagIntent(requireActivity(), item.tagId))
        }

        override fun loadImageLogo(url: String, view: ImageView) {
            // Each load adds another target. The list only grows until onDestroyView hands it to
            // clear.
            listeners += imageLoader.loadSmallPlayerLogo(url, view)
        }

        // The returned lambda reads the state when it runs, not when it is created. If the state
        // is no longer ZeroData by then, a tap does nothing. For example, "seasons" retries
        // loadSeasons.
        override fun onZeroDataActionClick(): () -> Unit = {
            val currentState = viewModel.stateFlow.value
            if (currentState is UiState.ZeroData) {
                when (currentState.type) {
                    "seasons" -> viewModel.loadSeasons()
                    "table" -> viewModel.showTable()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Image requests are cleared before super tears down the view, while their target views
        // still exist.
        imageLoader.clear(listeners)
        super.onDestroyView()
    }

    override fun inject(injector: Injector) = injector.component<AutoBiathlonComponent>().inject(this)
    override fun isContentScreen() = true

    companion object {
        /**
         * The category id is stored in the fragment arguments under "EXTRA_CATEGORY_ID".
         */
        fun newInstance(categoryId: Long) = TournamentTableFragment().apply {
            arguments = bundleOf("EXTRA_CATEGORY_ID" to categoryId)
        }
    }
}
