/*
 * Shows a category's calendar as a list, with a season selector and a thin loading line.
 * onViewCreated sets up the list and its adapter, then collects the view model's state flow while
 * the view is started and passes each state to renderState. renderState picks one of three
 * layouts: loading, zero data, or calendar ready. The adapter calls back into the fragment to
 * retry a zero-data load and to load player logos. Each logo's Glide target is kept in a list so
 * onDestroyView can clear them all at once.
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
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.request.target.Target
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.pelrorex.modules.auto_biathlon.R
import ru.pelrorex.modules.auto_biathlon.databinding.FragmentCalendarAutoBiathlonBinding
import ru.pelrorex.modules.common.applinks.AutoBiathlonApplinks
import ru.pelrorex.modules.common.di.components.AutoBiathlonComponent
import ru.pelrorex.modules.common.ui.adapters.CalendarAdapter
import ru.pelrorex.modules.common.ui.viewmodels.CalendarViewModel
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadRelayPlayerLogo
import ru.pelrorex.modules.core.ui.util.loadSmallPlayerLogo
import ru.pelrorex.modules.core.ui.view.assist.Selector
import ru.pelrorex.modules.core.util.extensions.savedStateViewModels
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.ViewUtils

class CalendarFragment : BaseFragment(R.layout.fragment_calendar_auto_biathlon) {

    companion object {
        @JvmStatic
        fun newInstance(categoryId: Long): CalendarFragment {
            return CalendarFragment().apply {
                // The category id is put in the argument bundle under this key and nowhere else
                // here.
                arguments = bundleOf("EXTRA_CATEGORY_ID" to categoryId)
            }
        }
    }

    @Inject internal lateinit var imageLoader: ImageLoader
    @Inject internal lateinit var viewModelFactory: CalendarViewModel.Factory

    private val binding: FragmentCalendarAutoBiathlonBinding by viewBinding(FragmentCalendarAutoBiathlonBinding::bind)
    private val viewModel: CalendarViewModel by savedStateViewModels { viewModelFactory.create(it) }
    private val glideTargets: MutableList<Target<Drawable>> = mutableListOf()

    private val seasonSelector: Selector get() = viewModel.seasonSelector
    /**
     * The cast only holds after onViewCreated has set the list's adapter, so call this only once
     * the view exists.
     */
    private val adapter: CalendarAdapter get() = binding.list.adapter as CalendarAdapter

    private val adapterCallback: CalendarAdapter.Callback = object : CalendarAdapter.Callback {
        // The retry reads the state when the lambda runs, not when it is built. If the state is
        // not ZeroData, or its type is neither "seasons" nor "matches", nothing happens.
        override fun onZeroDataActionClick(): () -> Unit = {
            (viewModel.stateFlow.value as? CalendarViewModel.UiState.ZeroData)?.type?.let {
                when (it) {
                    "seasons" -> viewModel.loadSeasons()
                    "matches" -> viewModel.loadMatches()
                }
            }
        }

        // Each logo load adds one target to glideTargets. The list only grows while the view
        // lives, and it is emptied only through imageLoader.clear in onDestroyView.
        override fun loadImageLogo(url: String, view: ImageView, isRelay: Boolean) {
            val target = if (isRelay)
                imageLoader.loadRelayPlayerLogo(url, view)
            else
                imageLoader.loadSmallPlayerLogo(url, view)

            glideTargets += target
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.sidebar_auto_biathlon_calendar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        loadingLine.visibility = View.INVISIBLE
        progress.setStyle(viewModel.categoryId)
        seasonSelector.bind(spinner0)

        with(list) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = CalendarAdapter(adapterCallback)
            // With no item animator, setItems changes appear at once, with no item animations.
            itemAnimator = null
        }

        with(viewLifecycleScope) {
            launch {
                // Collection runs only while the view is at least STARTED. It is cancelled on stop
                // and starts again on start, and the StateFlow gives the current value again so
                // the screen is redrawn.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.stateFlow.onEach { renderState(it) }.launchIn(this)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        analytics.trackScreen(AutoBiathlonApplinks.Calendar())
    }

    private fun renderState(state: CalendarViewModel.UiState) {
        when (state) {
            is CalendarViewModel.UiState.Loading -> renderLoadingState()
            is CalendarViewModel.UiState.ZeroData -> renderZeroState(state)
            is CalendarViewModel.UiState.CalendarReady -> {
                // The order matters here: renderCalendarReadyState hides the loading line, and the
                // next call then shows it again if loadingMore is true.
                renderCalendarReadyState(state.items)
                toggleLoadingLine(state.loadingMore)
            }
        }
    }

    private fun renderLoadingState() = with(binding) {
        ViewUtils.showHide(progress, list)
        toggleLoadingLine(false)
    }

    /**
     * "seasons" and "matches" set up the list, spinner and progress differently. Any other type
     * leaves their visibility as it was, but still hides the loading line and shows the items.
     */
    private fun renderZeroState(state: CalendarViewModel.UiState.ZeroData) = with(binding) {
        when (state.type) {
            "seasons" -> ViewUtils.showHide(list, spinner, progress)
            "matches" -> ViewUtils.hideShow(progress, spinner, list)
        }
        toggleLoadingLine(false)
        adapter.setItems(state.items)
    }

    private fun renderCalendarReadyState(items: List<Item>) = with(binding) {
        ViewUtils.showHide(list, progress)
        // Makes the spinner visible again, since the zero-data layout may have changed it.
        spinner.visibility = View.VISIBLE
        toggleLoadingLine(false)
        adapter.setItems(items)
    }

    private fun toggleLoadingLine(isLoading: Boolean) = with(binding) {
        // INVISIBLE keeps the line's layout space, so the list does not jump when the line appears
        // or goes away.
        loadingLine.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
    }

    override fun onDestroyView() {
        // The targets are cleared while the views still exist, before the base class tears the
        // view down.
        imageLoader.clear(glideTargets)
        super.onDestroyView()
    }

    /**
     * The cast throws if the injector's component is not an AutoBiathlonComponent.
     */
    override fun inject(injector: Injector) {
        (injector.component() as AutoBiathlonComponent).inject(this)
    }

    override fun isContentScreen() = true
}
