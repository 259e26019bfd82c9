/*
 * Shows a team's player statistics as a list, with season and tournament spinners above it, driven
 * by a view model built from the fragment arguments. On view creation the spinners and list are
 * wired up, then two flows are collected while the view is started: one toggles the spinner block,
 * the other switches between loading, error and ready views. Player logos are loaded through an
 * adapter callback, and each Glide target is kept so the loads can be cleared when the view is
 * destroyed. A click on a player opens that player's tag details.
 */
package ru.pelrorex.modules.match.ui.fragments.team

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import javax.inject.Inject
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.navigator.MatchNavigator
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadSmallPlayerLogo
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.databinding.FragmentTeamStatsBinding
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.ui.adapters.team.TeamStatsAdapter
import ru.pelrorex.modules.match.ui.viewmodels.team.TeamStatsViewModel
import ru.pelrorex.modules.match.ui.viewmodels.team.TeamStatsViewModel.UiState
import ru.pelrorex.modules.storage.model.match.TagType
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class TeamStatsFragment : BaseFragment(R.layout.fragment_team_stats) {

    @Inject
    lateinit var viewModelFactory: TeamStatsViewModel.Factory
    /**
     * Lazy and scoped to this fragment's own store, so viewModelFactory must already be injected
     * before the first access, which happens in onViewCreated.
     */
    private val viewModel: TeamStatsViewModel by createViewModelLazy(
        TeamStatsViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { TeamStatsSavedStateFactory(this, arguments, this) }
    )

    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var matchNavigator: MatchNavigator

    /**
     * When true, opening the screen is reported to analytics on every resume.
     */
    private var isStandalone: Boolean by argument()

    private val binding by viewBinding(FragmentTeamStatsBinding::bind)
    private var adapter: TeamStatsAdapter? = null

    /**
     * Null until the first logo load, and reset to null in onDestroyView so each view gets a fresh
     * list.
     */
    private var glideTargets: MutableList<Target<*>>? = null
    /**
     * Passed to the adapter for each row. A null URL is passed as an empty string, and the
     * returned target is recorded so its request can be cleared later.
     */
    private val loadPlayerLogo: (String?, ImageView) -> Unit = { logoUrl, imageView ->
        glideTargets = glideTargets ?: mutableListOf()
        glideTargets?.add(imageLoader.loadSmallPlayerLogo(logoUrl.orEmpty(), imageView))
    }

    override fun getTitleRes(): Int = R.string.sidebar_team_stats

    override fun inject(injector: Injector) = injector.component<MatchComponent>().inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both selectors belong to the view model and outlive the view, so they are rebound to the
        // new spinner widgets each time the view is recreated.
        viewModel.seasonSelector.bind(binding.spinners.spinner0)
        viewModel.tournamentSelector.bind(binding.spinners.spinner1)

        adapter = TeamStatsAdapter(::onPlayerClick, loadPlayerLogo)

        with(binding) {
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = adapter
            zeroData.setCallback { viewModel.retry() }
            progress.setStyle(viewModel.categoryId)
        }

        // Collect view model state only while the view is at least started
        viewLifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.spinnersReadyState.collectLatest { binding.setSpinnersVisibility(it) } }
                // The state is rendered in full each time, so the view is redrawn after a restart
                // as well as after a change.
                launch { viewModel.stateFlow.collect { render(it) } }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isStandalone) {
            analytics.trackScreen(viewModel.appLink)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears pending and finished logo requests so nothing loads into image views of the
        // destroyed view.
        glideTargets?.forEach { it.request?.clear() }
        glideTargets = null
        adapter = null
    }

    private fun render(state: UiState) = with(binding) {
        // Exactly one of the list, progress and zero-data views is visible for each of the three
        // states.
        list.isVisible = state is UiState.Ready
        progress.isVisible = state is UiState.Loading
        zeroData.isVisible = state is UiState.Error

        when (state) {
            is UiState.Error -> {
                // The error supplies its own screen title and retry action.
                setTitle(state.title)
                zeroData.setAction(state.action)
            }
            is UiState.Ready -> {
                adapter?.items = state.items
                // The items are replaced as a whole, so every row is rebound.
                adapter?.notifyDataSetChanged()
            }
            UiState.Loading -> Unit // already handled via `isVisible`

        }
    }

    private fun onPlayerClick(playerId: Long) {
        matchNavigator.openTagDetails(requireActivity(), playerId, TagType.PLAYER)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            teamId: Long,
            tagId: Long,
            categoryId: Long,
            fromSidebar: Boolean,
            isStandalone: Boolean,
        ): TeamStatsFragment = TeamStatsFragment().apply {
            // These keys reach the view model through its SavedStateHandle, because the factory
            // passes the arguments bundle as default args.
            arguments = bundleOf("arg_team_id" to teamId, "arg_tag_id" to tagId, "arg_category_id" to categoryId, "arg_from_sidebar" to fromSidebar)
            this.isStandalone = isStandalone
        }
    }
}
