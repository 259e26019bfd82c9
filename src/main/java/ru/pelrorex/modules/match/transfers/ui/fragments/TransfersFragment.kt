/*
 * Shows a paged list of transfers with status and period spinners and an in/out toggle, all driven
 * by TransfersViewModel. onViewCreated binds the spinners and buttons to the view model and builds
 * a ConcatAdapter of transfer rows followed by a paging footer. It also reports the list's last
 * visible position to viewModel.onScroll. Flows from the view model set button selection, filter
 * visibility, the footer's append state and, after the sidebar has closed, the screen state
 * through render. Row clicks open player or team details through MatchNavigator.
 */
package ru.pelrorex.modules.match.transfers.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ConcatAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.navigator.MatchNavigator
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.CommonDiffItemCallback
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.util.extensions.exhaustive
import ru.pelrorex.modules.core.util.extensions.fixViewPagerNestedScrolling
import ru.pelrorex.modules.core.util.paginator.PagingFooterAdapter
import ru.pelrorex.modules.match.transfers.data.api.model.TransferMoveType
import ru.pelrorex.modules.match.transfers.di.TransfersComponent
import ru.pelrorex.modules.match.transfers.ui.TransfersParams
import ru.pelrorex.modules.match.transfers.ui.adapters.delegates.TransferAdapterDelegate
import ru.pelrorex.modules.match.transfers.ui.items.TransferItem
import ru.pelrorex.modules.match.transfers.ui.viewmodels.TransfersViewModel
import ru.pelrorex.modules.match.transfers.ui.viewmodels.TransfersViewModel.UiState
import ru.pelrorex.modules.match_transfers.R
import ru.pelrorex.modules.match_transfers.databinding.FragmentTransfersBinding
import ru.pelrorex.modules.storage.model.match.TagType
import ru.pelrorex.modules.utils.extensions.observeLastVisibleItemPosition
import ru.pelrorex.modules.utils.extensions.savedStateViewModels
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.animation.AnimUtils

class TransfersFragment : BaseFragment(R.layout.fragment_transfers) {

    @Inject lateinit var viewModelFactory: TransfersViewModel.Factory
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var matchNavigator: MatchNavigator

    /**
     * The lazy delegate calls viewModelFactory only on first access, so the factory must already
     * be injected when the view model is first read.
     */
    private val viewModel: TransfersViewModel by savedStateViewModels { viewModelFactory.create(it) }
    private val binding by viewBinding<FragmentTransfersBinding>()

    /**
     * These are nullable so they can be released in onDestroyView, because they live only as long
     * as the view.
     */
    private var adapter: AsyncListDifferDelegationAdapter<Item>? = null
    private var footerAdapter: PagingFooterAdapter? = null
    private var concatAdapter: ConcatAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        spinners.root.setBackgroundColor(Color.WHITE)
        // Giving both spinner groups weight 1 splits the row's spare width equally between them.
        spinners.spinner0Group.updateLayoutParams<LinearLayout.LayoutParams> {
            weight = 1F
        }
        spinners.spinner1Group.updateLayoutParams<LinearLayout.LayoutParams> {
            weight = 1F
        }

        viewModel.statusSelector.bind(spinners.spinner0)
        viewModel.periodSelector.bind(spinners.spinner1)
        // These are initial visibilities. A later true from periodsReady shows filtersContainer
        // even when showFilters was false.
        filtersContainer.isVisible = viewModel.showFilters
        groupTypeFilters.isVisible = viewModel.showMoveTypeFilter

        // A single listener serves both buttons and maps the clicked view to a move type by
        // identity. It throws for any other view, so attach it only to btnIn and btnOut.
        val buttonClickListener: View.OnClickListener = View.OnClickListener {
            val type = when {
                it === binding.btnIn -> TransferMoveType.IN
                it === binding.btnOut -> TransferMoveType.OUT
                else -> error("incorrect view")
            }
            viewModel.onTransferTypeSelected(type)
        }
        btnIn.setOnClickListener(buttonClickListener)
        btnOut.setOnClickListener(buttonClickListener)

        val delegateAdapter = AsyncListDifferDelegationAdapter(
            CommonDiffItemCallback,
            TransferAdapterDelegate(imageLoader, ::onTransferClick, ::onTeamClick)
        )
        adapter = delegateAdapter
        val pagingFooterAdapter = PagingFooterAdapter(viewModel::retry)
        footerAdapter = pagingFooterAdapter

        // With isolated view types turned off, the two adapters share one view type space, so the
        // footer's view types must not clash with the transfer delegate's.
        concatAdapter = ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            delegateAdapter,
            pagingFooterAdapter
        )

        list.adapter = concatAdapter
        list.fixViewPagerNestedScrolling()
        AnimUtils.elevateViewOnScroll(list, filtersContainer)
        // Each emitted last visible position goes to viewModel.onScroll until the view's lifecycle
        // ends.
        list
            .observeLastVisibleItemPosition()
            .onEach(viewModel::onScroll)
            .launchIn(viewLifecycleScope)

        viewModel
            .moveType
            .onEach {
                // Exactly one button is shown selected for IN or OUT. Any other value leaves both
                // unselected.
                btnIn.isSelected = it == TransferMoveType.IN
                btnOut.isSelected = it == TransferMoveType.OUT
            }
            .launchIn(viewLifecycleScope)

        viewModel
            .periodsReady
            .onEach {
                // This only ever reveals the filters. A false emission keeps the current
                // visibility.
                if (it) binding.filtersContainer.isVisible = true
            }
            .launchIn(viewLifecycleScope)

        viewModel
            .appendState
            .onEach { footerAdapter?.state = it }
            .launchIn(viewLifecycleScope)

        // Rendering starts only after the sidebar has closed
        viewModel
            .stateFlow
            .onStart { delayUntilSidebarClose() }
            .onEach(::render)
            .launchIn(viewLifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing these drops adapter references, so a fragment that outlives its view does not
        // hold them.
        adapter = null
        footerAdapter = null
        concatAdapter = null
    }

    /**
     * The when first updates content for the state, then the visibility lines show exactly one
     * area. Loading shows progress, Ready shows the list, and Error or Empty shows zeroData.
     */
    private fun render(state: UiState) = with(binding) {
        val isError = state is UiState.Error
        when (state) {
            is UiState.Error -> {
                zeroData.setMessage(state.message)
                zeroData.setAction(R.string.action_retry)
                zeroData.setCallback { viewModel.retry() }
            }
            is UiState.Ready -> adapter?.setItems(state.items)
            UiState.Loading -> {}
            is UiState.Empty -> {
                zeroData.setMessage(state.message)
                // Empty clears the action, so a retry button left from an earlier Error does not
                // stay on the empty message.
                zeroData.clearAction()
            }
        }.exhaustive
        progress.isVisible = state == UiState.Loading
        list.isVisible = state is UiState.Ready
        zeroData.isVisible = isError || state is UiState.Empty
    }

    private fun onTransferClick(transferItem: TransferItem) {
        // The player's tag id comes from the clicked row and opens as a PLAYER tag.
        matchNavigator.openTagDetails(requireActivity(), transferItem.playerTagId, TagType.PLAYER)
    }

    private fun onTeamClick(teamId: Long) {
        matchNavigator.openTagDetails(requireActivity(), teamId, TagType.TEAM)
    }

    companion object {
        fun newInstance(params: TransfersParams, isFromSidebar: Boolean = false) =
            TransfersFragment().apply {
                // The params and the sidebar flag are stored in arguments under fixed keys. When
                // the caller omits isFromSidebar, it is stored as false.
                arguments = bundleOf("EXTRA_PARAMS" to params, "EXTRA_FROM_SIDEBAR" to isFromSidebar)
            }
    }

    override fun inject(injector: Injector) = injector.component<TransfersComponent>().inject(this)
}
