/*
 * Shows one player's career as a list, with a header filled once from the view model and a body
 * redrawn from each UiState the view model emits. newInstance puts the PlayerInfo into the
 * arguments, and those arguments seed the SavedStateHandle that the injected factory uses to build
 * PlayerCareerNewViewModel. The adapter lives only as long as the view: it is created in
 * onViewCreated and dropped in onDestroyView. Team clicks open team details, and every resume
 * reports this screen's app link to analytics.
 */
package ru.pelrorex.modules.match.ui.fragments.player

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.player.PlayerInfo
import ru.pelrorex.modules.match.databinding.FragmentPlayerCareerBinding
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity
import ru.pelrorex.modules.match.ui.adapters.player.PlayerCareerNewAdapter
import ru.pelrorex.modules.match.ui.items.player.career.PlayerInfoItem
import ru.pelrorex.modules.match.ui.viewmodels.player.PlayerCareerNewViewModel
import ru.pelrorex.modules.match.ui.viewmodels.player.PlayerCareerNewViewModel.UiState
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.ViewUtils

class PlayerCareerNewFragment : BaseFragment(R.layout.fragment_player_career) {

    @Inject
    internal lateinit var imageLoader: ImageLoader

    @Inject
    internal lateinit var viewModelFactory: PlayerCareerNewViewModel.Factory

    private val binding by viewBinding(FragmentPlayerCareerBinding::bind)

    /**
     * The lambda runs only on first access to viewModel, which happens in onViewCreated, so
     * viewModelFactory must already be injected by then.
     */
    private val viewModel by viewModels<PlayerCareerNewViewModel> {
        // Passing arguments as default state is what puts "EXTRA_PLAYER_INFO" into the handle;
        // without arguments an empty Bundle is used.
        object : AbstractSavedStateViewModelFactory(this@PlayerCareerNewFragment, arguments ?: Bundle()) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle) as T
            }
        }
    }

    /**
     * Nullable so the view-scoped adapter can be released in onDestroyView while the fragment
     * instance survives.
     */
    private var adapter: PlayerCareerNewAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be created before initViews, which attaches it to the list; retry and team clicks
        // are routed back from item views through these callbacks.
        adapter = PlayerCareerNewAdapter(
            imageLoader,
            viewModel::retry,
            ::onTeamClick
        )
        initViews(view)
        renderHeader(viewModel.header)
        viewLifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and starts again on
            // return, so the latest state is re-rendered after each restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow
                    .onEach { renderState(it) }
                    .launchIn(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(getAppLink())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    private fun initViews(view: View) {
        with(binding) {
            // The progress style follows the player's sport taken from the view model's
            // PlayerInfo.
            progress.setStyle(viewModel.playerInfo.sportId)
            spinner.root.isVisible = false
            loadingLine.isVisible = false
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = adapter
            list.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            // No item animator, so replacing the whole item list on each state does not animate
            // the changed rows.
            list.itemAnimator = null
        }
    }
    
    private fun renderHeader(item: PlayerInfoItem) {
        with(binding.header) {
            text1.text = item.firstLine
            text2.text = item.secondLine
        }
    }

    private fun renderState(state: UiState) {
        with(binding) {
            when (state) {
                // Loading passes progress first to showHide, while Ready swaps the order to put
                // the list forward.
                UiState.Loading -> ViewUtils.showHide(progress, list)
                is UiState.Ready -> {
                    ViewUtils.showHide(list, progress)
                    // The safe call makes a late emission after onDestroyView do nothing.
                    adapter?.setItems(state.items)
                }
                is UiState.ZeroData -> {
                    // ZeroData still supplies items, so the list gets content for the empty case;
                    // it calls hideShow instead of showHide.
                    ViewUtils.hideShow(progress, list)
                    adapter?.setItems(state.items)
                }
            }
        }
    }

    private fun onTeamClick(teamId: Long) {
        val intent = TagDetailsActivity.createTeamIntent(requireActivity(), teamId)
        requireActivity().startActivity(intent)
    }

    fun getAppLink(): AppLink {
        // Built from the view model's tag id with the CAREER tab, and sent to analytics on every
        // onResume.
        return TagApplinks.Tag(TagApplinks.Type.PLAYER, viewModel.playerInfo.tagId, TagTabId.CAREER)
    }

    override fun isContentScreen() = true

    override fun inject(injector: Injector) {
        injector.component<MatchComponent>().inject(this)
    }

    companion object {
        fun newInstance(info: PlayerInfo) = PlayerCareerNewFragment().apply {
            // This key must match what the view model reads from its SavedStateHandle.
            arguments = bundleOf("EXTRA_PLAYER_INFO" to info)
        }
    }
}
