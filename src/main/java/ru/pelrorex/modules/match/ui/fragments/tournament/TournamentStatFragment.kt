/*
 * Shows tournament statistics in a list whose rows include season and type spinners, driven by a
 * view model that publishes a UI state flow. The factory methods put either tournament ids or a
 * tournament object with seasons into the arguments, along with a standalone flag. When the view
 * is created, the spinner references are captured and bound to the view model's selectors, and the
 * state flow is collected while the view is started. Each state toggles the progress, loading
 * line, list and spinner groups, and passes items to the adapter. The adapter calls back into the
 * fragment for spinner binding, player taps, retry and logo loading.
 */
package ru.pelrorex.modules.match.ui.fragments.tournament

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadSmallPlayerLogo
import ru.pelrorex.modules.core.util.FlagHelper
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.core.util.extensions.savedStateViewModels
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.BaseSeason
import ru.pelrorex.modules.match.databinding.FragmentTournamentStatsBinding
import ru.pelrorex.modules.match.databinding.ItemStatsSpinnersBinding
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.legacy.api.model.tournament.TournamentInfo
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity
import ru.pelrorex.modules.match.ui.adapters.tournament.TournamentStatsAdapter
import ru.pelrorex.modules.match.ui.viewmodels.tournament.TournamentStatViewModel
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.ViewUtils
import javax.inject.Inject

class TournamentStatFragment : BaseFragment(R.layout.fragment_tournament_stats) {
    /**
     * Built lazily on first access. Because viewModelFactory is lateinit, it must already be
     * injected by then, or the access throws.
     */
    private val viewModel: TournamentStatViewModel by savedStateViewModels {
        viewModelFactory.create(it)
    }

    private val binding: FragmentTournamentStatsBinding by viewBinding(FragmentTournamentStatsBinding::bind)

    @Inject
    internal lateinit var flagHelper: FlagHelper

    @Inject
    internal lateinit var imageLoader: ImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Selector state is restored only when the view model has seasons. With null or empty
        // seasons the saved bundle is ignored.
        when {
            viewModel.seasons.isNullOrEmpty().not() -> {
                viewModel.seasonSelector.restoreState(savedInstanceState)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initViews must run first, because it assigns the lateinit spinner fields that the two
        // bind calls read.
        initViews(view)
        viewModel.seasonSelector.bind(seasonsSpinner)
        viewModel.typeSelector.bind(typeSpinner)

        viewLifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes when it returns to
            // STARTED, so renderState can run again after a stop and start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collect(::renderState)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Screen tracking happens on every resume, but only for a fragment created as standalone.
        if (isStandalone) {
            analytics.trackScreen(viewModel.appLink)
        }
    }

    private var isStandalone: Boolean by argument()

    /**
     * Casts whatever initViews set as the list's adapter, so reading it before initViews fails.
     */
    private val adapter: TournamentStatsAdapter
        get() = binding.list.adapter as TournamentStatsAdapter

    private lateinit var seasonsSpinner: Spinner

    private lateinit var seasonsSpinnerGroup: View

    private lateinit var typeSpinner: Spinner

    private lateinit var typeSpinnerGroup: View

    /**
     * Passed to the adapter in initViews. The adapter calls these methods to fill the spinner row
     * and to forward player taps, retries and logo loads.
     */
    private val adapterCallback = object : TournamentStatsAdapter.Callback {
        override fun bindSeasons(binding: ItemStatsSpinnersBinding) {
            // With null or empty seasons the season spinner group is set to GONE instead of being
            // bound.
            viewModel.seasons.isNullOrEmpty().let { isEmpty ->
                when {
                    isEmpty -> {
                        binding.spinner0Group.isVisible = false
                    }
                    else -> {
                        viewModel.bindSeasons(binding.spinner0)
                    }
                }
            }
        }

        override fun bindTypes(binding: ItemStatsSpinnersBinding) {
            viewModel.bindTypes(binding.spinner1)
        }

        override fun onPlayerTap(id: Long) {
            requireContext().startActivity(TagDetailsActivity.createPlayerIntent(requireContext(), id))
        }

        // Returns the retry action rather than running it. Invoking the returned lambda calls
        // viewModel.retry().
        override fun onZeroDataActionClick(): () -> Unit {
            return { viewModel.retry() }
        }

        override fun loadPlayerLogo(url: String?, view: ImageView) {
            imageLoader.loadSmallPlayerLogo(url, view)
        }
    }

    private fun initViews(view: View) {
        binding.spinners.also {
            seasonsSpinner = it.spinner0
            seasonsSpinnerGroup = it.spinner0Group
            typeSpinner = it.spinner1
            typeSpinnerGroup = it.spinner1Group
        }

        binding.list.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = TournamentStatsAdapter(flagHelper, adapterCallback)
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            // There is no item animator, so list updates from setItems appear without animation.
            itemAnimator = null
        }
    }

    private fun renderState(state: TournamentStatViewModel.UiState) {
        when (state) {
            TournamentStatViewModel.UiState.Loading -> renderLoading()
            is TournamentStatViewModel.UiState.StatsReady -> {
                renderStatsReady(
                    items = state.items,
                )
                // Runs after renderStatsReady, so the loading line ends VISIBLE while changeSeason
                // is true and INVISIBLE otherwise.
                toggleLoadingLine(state.changeSeason)
            }
            is TournamentStatViewModel.UiState.ZeroData -> {
                renderZeroData(
                    items = state.items,
                )
                toggleLoadingLine(false)
            }
        }
    }

    /**
     * The net result is VISIBLE when show is true and INVISIBLE otherwise, never GONE, so the line
     * keeps its space in the layout.
     */
    private fun toggleLoadingLine(show: Boolean) {
        if (show) {
            binding.loadingLine.isVisible = true
            binding.loadingLine.isInvisible = false
        } else {
            binding.loadingLine.isVisible = true
            binding.loadingLine.isInvisible = true
        }
    }

    private fun renderZeroData(items: List<Item>) {
        ViewUtils.hideShow(binding.progress, binding.loadingLine, binding.list)

        // Leaves the type spinner group INVISIBLE, because the second assignment overrides the
        // first.
        typeSpinnerGroup.isVisible = true
        typeSpinnerGroup.isInvisible = true
        adapter.setItems(items)
    }

    private fun renderStatsReady(items: List<Item>) {
        ViewUtils.hideShow(binding.progress, binding.loadingLine, binding.list)

        when {
            // Each group ends VISIBLE or INVISIBLE. In the else branches GONE is set first and
            // then replaced by INVISIBLE. Example: with no seasons and a type selector holding 3
            // items, the season group ends INVISIBLE and the type group VISIBLE.
            viewModel.seasons.isNullOrEmpty().not() -> {
                seasonsSpinnerGroup.isVisible = true
                seasonsSpinnerGroup.isInvisible = false
            }
            else -> {
                seasonsSpinnerGroup.isVisible = false
                seasonsSpinnerGroup.isInvisible = true
            }
        }

        when {
            viewModel.typeSelector.itemCount > 0 -> {
                typeSpinnerGroup.isVisible = true
                typeSpinnerGroup.isInvisible = false
            }
            else -> {
                typeSpinnerGroup.isVisible = false
                typeSpinnerGroup.isInvisible = true
            }
        }

        adapter.setItems(items)
    }

    private fun renderLoading() {
        ViewUtils.showHide(binding.progress, binding.list, binding.loadingLine)
    }

    override fun inject(injector: Injector) {
        injector.component<MatchComponent>().inject(this)
    }

    override fun getTitleRes(): Int = R.string.sidebar_statistics

    override fun isContentScreen(): Boolean = true

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            tournamentId: Long,
            tournamentTagId: Long,
            fromSidebar: Boolean,
            standalone: Boolean = fromSidebar,
        ): TournamentStatFragment {
            return TournamentStatFragment().apply {
                arguments = bundleOf(
                    "EXTRA_TOURNAMENT_ID" to tournamentId,
                    "EXTRA_TOURNAMENT_TAG_ID" to tournamentTagId,
                    "EXTRA_FROM_SIDEBAR" to fromSidebar,
                )
                // Set on the new instance after arguments is assigned and before the instance is
                // returned.
                isStandalone = standalone
            }
        }

        /**
         * Unlike the id-based variant, standalone has no default here and must be passed.
         */
        fun newInstance(
            tournamentInfo: TournamentInfo,
            seasons: List<BaseSeason>,
            fromSidebar: Boolean,
            standalone: Boolean,
        ): TournamentStatFragment {
            return TournamentStatFragment().apply {
                arguments = bundleOf(
                    "EXTRA_TOURNAMENT_INFO" to tournamentInfo,
                    "EXTRA_SEASONS" to seasons,
                    "EXTRA_FROM_SIDEBAR" to fromSidebar,
                )
                isStandalone = standalone
            }
        }
    }

    /**
     * Read by the viewModel delegate, so it must be injected through inject before viewModel is
     * first accessed.
     */
    @Inject
    internal lateinit var viewModelFactory: TournamentStatViewModel.Factory
}
