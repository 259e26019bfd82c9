/*
 * Shows a player's career as a header, an optional tournament-type spinner and a list, driven by
 * two view model flows. The header flow fills the header text and spinner, and the state flow
 * fills the list. Both flows are collected only while the view is at least STARTED. Adapter
 * callbacks route back here to reload on zero data, to load logos, and to open a team's details.
 * Each logo load's Glide target is kept until the view is destroyed.
 */
package ru.pelrorex.modules.match.ui.fragments.player

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadRelayPlayerLogo
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.player.PlayerInfo
import ru.pelrorex.modules.match.databinding.FragmentPlayerCareerBinding
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.legacy.entities.TournamentTypes
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity
import ru.pelrorex.modules.match.ui.adapters.player.PlayerCareerAdapter
import ru.pelrorex.modules.match.ui.items.player.career.PlayerInfoItem
import ru.pelrorex.modules.match.ui.viewmodels.player.PlayerCareerViewModel
import ru.pelrorex.modules.utils.extensions.savedStateViewModels
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.ViewUtils
import javax.inject.Inject

class PlayerCareerFragment : BaseFragment(R.layout.fragment_player_career) {

    /**
     * Filled with the other injected field by inject() through MatchComponent; the factory must be
     * set before viewModel is first read, because that first read creates the view model from the
     * saved state handle.
     */
    @Inject internal lateinit var viewModelFactory: PlayerCareerViewModel.Factory
    @Inject internal lateinit var imageLoader: ImageLoader

    private val viewModel by savedStateViewModels { handle -> viewModelFactory.create(handle) }
    private val binding by viewBinding(FragmentPlayerCareerBinding::bind)
    /**
     * Valid only after initViews has set the adapter and while the view binding is alive.
     */
    private val adapter get() = (binding.list.adapter as PlayerCareerAdapter)

    /**
     * Grows by one entry for each logo load during the view's lifetime and is released only in
     * onDestroyView.
     */
    private val glideTargets = mutableListOf<Target<Drawable>>()
    /**
     * Assigned in initViews, which runs before collection starts, so renderHeaderItems always
     * finds it set.
     */
    private lateinit var typeSpinner: Spinner
    private val typeSelector get() = viewModel.typeSelector

    private val adapterCallback = object : PlayerCareerAdapter.Callback {
        // Returns a lambda instead of acting now, so the ZeroData check runs at click time; a
        // click after the state has changed does nothing.
        override fun onZeroDataActionClick(): () -> Unit = {
            if (viewModel.stateFlow.value is PlayerCareerViewModel.UiState.ZeroData) {
                viewModel.loadCareers()
            }
        }

        override fun loadImageLogo(url: String, imageView: ImageView) {
            glideTargets.add(imageLoader.loadRelayPlayerLogo(url, imageView))
        }
        override fun onTeamClick(teamId: Long) {
            requireActivity().startActivity(TagDetailsActivity.createTeamIntent(requireActivity(), teamId))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)

        viewLifecycleScope.launch {
            // Both collectors run concurrently in this block; they are cancelled when the view
            // drops below STARTED and relaunched when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.headersStateFlow.onEach(::initHeader).launchIn(this)
                viewModel.stateFlow.onEach(::renderState).launchIn(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen tracks it again.
        analytics.trackScreen(appLink)
    }

    /**
     * Targets are cleared before the superclass tears down the view, so any Glide load still in
     * flight is cancelled while its ImageView is still attached; the list is then emptied, so
     * targets from earlier views do not stay in it.
     */
    override fun onDestroyView() {
        imageLoader.clear(glideTargets)
        glideTargets.clear()
        super.onDestroyView()
    }

    /**
     * Sets the spinner reference and the list adapter before onViewCreated starts collecting,
     * which both render paths need.
     */
    private fun initViews(view: View) = with (binding) {
        progress.setStyle(viewModel.playerInfo.sportId)
        typeSpinner = spinner.spinner0
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = PlayerCareerAdapter(adapterCallback)
        list.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        list.itemAnimator = null
    }

    private fun initHeader(state: PlayerCareerViewModel.HeadersUiState) {
        when (state) {
            is PlayerCareerViewModel.HeadersUiState.HeaderItemsReady -> {
                renderHeaderItems(state.headerItem, state.items)
                toggleLoadingLine(state.loadingMore)
            }
            // Loading changes nothing, so the views keep whatever they already show.
            PlayerCareerViewModel.HeadersUiState.Loading -> {}
        }
    }

    private fun renderState(state: PlayerCareerViewModel.UiState) {
        when (state) {
            is PlayerCareerViewModel.UiState.CareersReady -> {
                renderCareerReady(state.items)
                toggleLoadingLine(state.loadingMore)
            }
            is PlayerCareerViewModel.UiState.ZeroData -> {
                renderZeroState(state)
                toggleLoadingLine(state.loadingMore)
            }
            PlayerCareerViewModel.UiState.Loading -> {}
        }
    }

    private fun renderHeaderItems(headerItem: PlayerInfoItem, items: List<TournamentTypes>) {
        binding.header.text1.text = headerItem.firstLine
        binding.header.text2.text = headerItem.secondLine
        // The spinner is rebound on every HeaderItemsReady that has tournament types; INVISIBLE
        // keeps its layout space, unlike GONE.
        when {
            items.isNotEmpty() -> {
                typeSelector.bind(typeSpinner)
                typeSpinner.visibility = View.VISIBLE
            }
            else -> typeSpinner.visibility = View.INVISIBLE
        }
    }

    private fun renderCareerReady(items: List<Item>) {
        ViewUtils.showHide(binding.list, binding.progress)
        adapter.setItems(items)
    }

    private fun renderZeroState(data: PlayerCareerViewModel.UiState.ZeroData) {
        ViewUtils.hideShow(binding.progress, binding.list)
        // ZeroData items go through the same adapter as careers, which is how the adapter's
        // zero-data action reaches onZeroDataActionClick.
        adapter.setItems(data.items)
    }

    /**
     * Both flows drive this one line, so the latest emission from either wins; for example, a
     * header state with loadingMore false hides it after a career state showed it.
     */
    private fun toggleLoadingLine(isLoading: Boolean) {
        binding.loadingLine.visibility = when {
            isLoading -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }

    /**
     * Reading this needs viewModel, so the first read creates the view model if it does not exist
     * yet.
     */
    val appLink: AppLink get() {
        val playerInfo = viewModel.playerInfo
        return TagApplinks.Tag(TagApplinks.Type.PLAYER, playerInfo.tagId, TagTabId.CAREER)
    }

    override fun inject(injector: Injector) {
        injector.component<MatchComponent>().inject(this)
    }

    override fun isContentScreen(): Boolean = true

    companion object {
        /**
         * Puts the player info in the arguments under the key EXTRA_PLAYER_INFO.
         */
        fun newInstance(info: PlayerInfo): PlayerCareerFragment {
            return PlayerCareerFragment().apply {
                arguments = bundleOf("EXTRA_PLAYER_INFO" to info)
            }
        }
    }
}
