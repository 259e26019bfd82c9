/*
 * Shows an available update in a bottom sheet: its title, its message, a list of notes, and a
 * button whose visibility and label follow the download status from the view model. newInstance
 * puts the update into the fragment arguments and sets the dismissible flag, which decides whether
 * the drag thumb and close button appear. The view-model factory is injected in onCreate, before
 * onViewCreated first reads the view model. The static content is filled in once, and state
 * updates and side effects are then collected while the view is resumed.
 */
package ru.pelrorex.modules.core.manualupdate.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.FragmentManualUpdateBinding
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.manualupdate.items.ManualUpdateNoteItem
import ru.pelrorex.modules.core.manualupdate.model.DownloadStatus
import ru.pelrorex.modules.core.manualupdate.model.ManualUpdate
import ru.pelrorex.modules.core.manualupdate.ui.adapters.delegates.ManualUpdateNoteAdapterDelegate
import ru.pelrorex.modules.core.manualupdate.ui.viewmodels.ManualUpdateContentViewModel
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.core.util.extensions.savedStateViewModels
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class ManualUpdateFragment : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(update: ManualUpdate, dismissible: Boolean) = ManualUpdateFragment().apply {
            arguments = bundleOf("EXTRA_MANUAL_UPDATE" to update)
            this.dismissible = dismissible
        }
    }

    private val binding by viewBinding(FragmentManualUpdateBinding::bind)
    private lateinit var adapter: ListDelegationAdapter<List<Item>>
    private var dismissible by argument<Boolean>()

    @Inject
    lateinit var viewModelFactory: ManualUpdateContentViewModel.Factory
    /**
     * The view model is created lazily on first access. Because onViewCreated runs after onCreate,
     * viewModelFactory has already been injected by then.
     */
    private val viewModel: ManualUpdateContentViewModel by savedStateViewModels {
        viewModelFactory.create(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_manual_update, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Open the sheet fully expanded and skip the collapsed state
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as? BottomSheetDialog ?: return@setOnShowListener
            // If the dialog is not a BottomSheetDialog or the sheet container is not found, the
            // listener returns early and the sheet keeps its default behaviour.
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout ?: return@setOnShowListener
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, dragging the expanded sheet down hides it instead of
            // stopping at the peek height.
            behavior.skipCollapsed = true
        }
        adapter = ListDelegationAdapter(
                ManualUpdateNoteAdapterDelegate()
        )

        binding.notes.adapter = adapter
        // Nested scrolling is turned off so the notes list moves with the enclosing scroll view
        // instead of scrolling on its own.
        binding.notes.isNestedScrollingEnabled = false
        binding.download.setOnClickListener {
            viewModel.onDownloadClick()
        }
        // When dismissible is false, both the thumb and the close button are hidden, so those two
        // ways of closing are not offered.
        binding.thumb.isVisible = dismissible
        binding.close.isVisible = dismissible
        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.title.text = viewModel.update.content.title
        binding.message.text = viewModel.update.content.message
        adapter.items = viewModel.update.content.notes.map {
            ManualUpdateNoteItem(it)
        }
        // The whole item list is replaced at once, so the adapter is told to redraw everything.
        adapter.notifyDataSetChanged()

        // Start at the top on first display
        if (savedInstanceState == null) {
            // Posting the scroll runs it after layout. On recreation this step is skipped, so the
            // restored scroll position is kept.
            binding.scrollView.post {
                binding.scrollView.scrollTo(0, 0)
            }
        }

        viewLifecycleScope.launch {
            // Both collectors are cancelled when the view drops below RESUMED and started again on
            // each resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.stateFlow.onEach(::render).launchIn(this)
                viewModel.sideEffects.onEach(::handleSideEffect).launchIn(this)
            }
        }
    }

    /**
     * For example, RUNNING shows the progress and hides the button; SUCCESS shows the button
     * labelled install; NOT_LOADING shows it labelled download; any other status hides both.
     */
    private fun render(state: ManualUpdateContentViewModel.UiState) = with(binding) {
        progress.isVisible = state.status == DownloadStatus.RUNNING
        download.isVisible = state.status == DownloadStatus.NOT_LOADING || state.status == DownloadStatus.SUCCESS
        download.text = if (state.status == DownloadStatus.SUCCESS) {
            getString(R.string.install)
        } else {
            getString(R.string.download)
        }
    }

    private fun handleSideEffect(effect: ManualUpdateContentViewModel.SideEffect) {

    }

    private fun inject() {
        // This cast only works if the application implements InjectorProvider and its component is
        // a CoreComponent; otherwise it throws ClassCastException.
        val injector = (requireContext().applicationContext as InjectorProvider).injector.component() as CoreComponent
        injector.inject(this)
    }
}
