/*
 * Shows a tag's match calendar as a pager of past and upcoming match lists, driven by the UiState
 * flow of TagCalendarViewModel. onViewCreated binds the two filter spinners, builds one list
 * adapter per direction and collects the state while the view is started. render then sets which
 * views are visible and replaces the pager adapter only when the set of non-empty lists changes.
 * The injected CalendarDelegate receives the fragment's lifecycle and permission results in order,
 * and reports calendar changes back to the view model. Taps, favourite toggles and calendar
 * toggles from list rows all go through one shared callback object.
 */
package ru.pelrorex.modules.match.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import by.kirich1409.viewbindingdelegate.viewBinding

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.calendar.CalendarDelegate
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.CommonDiffItemCallback
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadTeamLogo
import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.databinding.FragmentMatchCalendarBinding
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity
import ru.pelrorex.modules.match.ui.adapters.MatchesPagerAdapter
import ru.pelrorex.modules.match.ui.adapters.delegates.CalendarMatchAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.CalendarSectionAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.holders.CalendarMatchHolder
import ru.pelrorex.modules.match.ui.items.calendar.CalendarMatchItem
import ru.pelrorex.modules.match.ui.items.calendar.createCalendarEvent
import ru.pelrorex.modules.match.ui.viewmodels.tag.TagCalendarViewModel
import ru.pelrorex.modules.match.ui.viewmodels.tag.TagCalendarViewModel.UiState
import ru.pelrorex.modules.utils.extensions.savedStateViewModels
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class TagCalendarFragment : BaseFragment(R.layout.fragment_match_calendar) {

    @Inject
    lateinit var calendarDelegate: CalendarDelegate

    @Inject
    internal lateinit var viewModelFactory: TagCalendarViewModel.Factory

    @Inject
    internal lateinit var imageLoader: ImageLoader

    @Inject
    internal lateinit var urlOpenResolver: UrlOpenResolver

    /**
     * onCreate already reads viewModel to take the onCalendarEventChanged reference, so
     * viewModelFactory must be injected before onCreate runs.
     */
    private val viewModel by savedStateViewModels<TagCalendarViewModel> { viewModelFactory.create(it) }
    private val binding by viewBinding(FragmentMatchCalendarBinding::bind)

    /**
     * Both adapters live only as long as the view: they are created in onViewCreated and nulled in
     * onDestroyView, which is why render uses safe calls on them.
     */
    private var pastMatchesAdapter: AsyncListDifferDelegationAdapter<Item>? = null
    private var upcomingMatchesAdapter: AsyncListDifferDelegationAdapter<Item>? = null

    // Which set of pages the pager currently shows
    private var listState: ListState? = null

    /**
     * One instance serves the match delegates of both adapters; the row position passed in is not
     * used here.
     */
    private val calendarMatchCallback = object : CalendarMatchHolder.Callback {

        override fun loadTeamLogo(logoUrl: String?, logoView: ImageView) {
            imageLoader.loadTeamLogo(logoUrl, logoView)
        }

        override fun handleTap(matchId: Long) {
            MatchActivity.start(requireContext(), matchId)
        }

        override fun toggleFavourite(item: CalendarMatchItem, pos: Int) {
            viewModel.toggleFavorite(item)
        }

        override fun toggleCalendarEvent(item: CalendarMatchItem, pos: Int) {
            calendarDelegate.toggleCalendarEvent(item.createCalendarEvent())
        }
    }

    /**
     * The delegate gets the activity first, then this fragment, then the callback that reports
     * calendar changes to the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        calendarDelegate.onCreate(compatActivity)
        calendarDelegate.setFragment(this)
        calendarDelegate.setOnCalendarEventChangedCallback(viewModel::onCalendarEventChanged)
    }

    /**
     * The delegate is handed the inflated root view from the layout passed to BaseFragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = super.onCreateView(inflater, container, savedInstanceState).also { view ->
        calendarDelegate.onCreateView(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.firstSelector.bind(binding.spinners.spinner0)
        viewModel.secondSelector.bind(binding.spinners.spinner1)

        // Kept invisible rather than gone so the layout does not shift; render shows it only while
        // a Ready state is still loading.
        binding.loadingLine.visibility = View.INVISIBLE
        binding.progress.setStyle(viewModel.getCategoryId())

        // Opened from the sidebar, the spinner bar gets the primary background, white tinted
        // spinners and no underlines.
        if (viewModel.fromSidebar) {
            binding.spinners.root.setBackgroundResource(R.color.primary)
            val white = ContextCompat.getColorStateList(requireContext(), R.color.white)
            binding.spinners.spinner0.backgroundTintList = white
            binding.spinners.spinner1.backgroundTintList = white
            binding.spinners.spinner0Underline.isVisible = false
            binding.spinners.spinner1Underline.isVisible = false
        }

        pastMatchesAdapter = createAdapter()
        upcomingMatchesAdapter = createAdapter()
        binding.tabs.setupWithViewPager(binding.pager)

        // repeatOnLifecycle cancels collection at STOPPED and restarts it at STARTED, so render
        // only touches the binding while the view exists.
        viewLifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collect { render(it) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreen()
    }

    /**
     * listState must be reset along with the adapters: otherwise the first Ready state for a new
     * view could match the old value and never give the new pager an adapter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        calendarDelegate.onDestroyView()
        listState = null
        pastMatchesAdapter = null
        upcomingMatchesAdapter = null
    }

    override fun onDestroy() {
        super.onDestroy()
        calendarDelegate.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Only the request code and the grant results are passed on; the permission names are not
        // needed by the delegate.
        calendarDelegate.onRequestPermissionResult(requestCode, grantResults)
    }

    /**
     * Error and Empty share the zero-data view, and only Error gets a retry action. Loading
     * changes nothing inside the when, so the lists stay as they were while only visibility
     * changes below.
     */
    private fun render(state: UiState) {
        when (state) {
            is UiState.Error -> {
                binding.zeroData.setMessage(state.message)
                binding.zeroData.setImage(state.iconRes)
                binding.zeroData.setAction(R.string.action_retry)
                binding.zeroData.setCallback {
                    viewModel.retry()
                }
            }
            is UiState.Empty -> {
                binding.zeroData.setMessage(state.message)
                binding.zeroData.setImage(state.iconRes)
                binding.zeroData.clearAction()
            }
            is UiState.Loading -> Unit
            is UiState.Ready -> {
                // The first list holds past matches and the second upcoming ones.
                val (befores, afters) = state.items
                pastMatchesAdapter?.setItems(befores)
                upcomingMatchesAdapter?.setItems(afters)
                // For example, 3 past and 0 upcoming gives PAST; 0 and 0 falls to UPCOMING, so an
                // empty result still shows one empty upcoming page.
                val newListState = when {
                    befores.isNotEmpty() && afters.isNotEmpty() -> ListState.ALL
                    befores.isNotEmpty() -> ListState.PAST
                    else -> ListState.UPCOMING
                }
                // Building a new MatchesPagerAdapter resets the pager, so it is done only when the
                // page set changes; otherwise the diffing adapters update the items in place.
                if (newListState != listState) {
                    val adapters = when (newListState) {
                        ListState.PAST -> listOfNotNull(pastMatchesAdapter)
                        ListState.UPCOMING -> listOfNotNull(upcomingMatchesAdapter)
                        ListState.ALL -> listOfNotNull(pastMatchesAdapter, upcomingMatchesAdapter)
                    }
                    binding.pager.adapter = MatchesPagerAdapter(requireContext(), adapters)
                    listState = newListState
                }
                // Tabs appear only when past and upcoming are both shown; a single page needs
                // no switcher. Set on every Ready state, since the states between hide them.
                binding.tabs.isVisible = listState == ListState.ALL
            }
        }

        // Any state other than Ready hides the tabs; a later Ready state shows them again if both
        // lists are present.
        if (state !is UiState.Ready) {
            binding.tabs.isVisible = false
        }

        binding.progress.isVisible = state is UiState.Loading
        // The filters follow their own flag, so they can stay visible in Error, Empty or Loading
        // once they have loaded.
        binding.spinners.root.isVisible = state.filtersLoaded
        binding.pager.isVisible = state is UiState.Ready
        binding.zeroData.isVisible = state is UiState.Error || state is UiState.Empty
        // The thin line marks a refresh running over lists that are already shown.
        binding.loadingLine.visibility =
            if (state is UiState.Ready && state.loading) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Each call builds its own delegates manager, so the past and upcoming adapters share no
     * delegate instances, only the callback, the image loader and the URL resolver. Items are told
     * apart by the two VIEW_TYPE keys and diffed with CommonDiffItemCallback.
     */
    private fun createAdapter(): AsyncListDifferDelegationAdapter<Item> {
        val delegatesManager = AdapterDelegatesManager<List<Item>>()
            .addDelegate(
                CalendarMatchAdapterDelegate.VIEW_TYPE,
                CalendarMatchAdapterDelegate(
                    callback = calendarMatchCallback,
                    urlOpenResolver = urlOpenResolver,
                ),
            )
            .addDelegate(
                CalendarSectionAdapterDelegate.VIEW_TYPE,
                CalendarSectionAdapterDelegate(
                    imageLoader = imageLoader,
                    urlOpenResolver = urlOpenResolver,
                ),
            )
        return AsyncListDifferDelegationAdapter(CommonDiffItemCallback, delegatesManager)
    }

    @StringRes
    override fun getTitleRes(): Int = R.string.sidebar_matches

    override fun inject(injector: Injector) {
        injector.component<MatchComponent>().inject(this)
    }

    /**
     * ALL means both lists have items; PAST and UPCOMING mean a single page.
     */
    private enum class ListState { PAST, UPCOMING, ALL }

    companion object {

        /**
         * Stores the params and both flags in the arguments bundle; isStandalone defaults to
         * fromSidebar unless the caller passes it.
         */
        fun newInstance(
            params: TagCalendarParams,
            fromSidebar: Boolean,
            isStandalone: Boolean = fromSidebar,
        ): TagCalendarFragment {
            return TagCalendarFragment().apply {
                arguments = bundleOf(
                    "EXTRA_PARAMS" to params,
                    "EXTRA_FROM_SIDEBAR" to fromSidebar,
                    "EXTRA_IS_STANDALONE" to isStandalone,
                )
            }
        }
    }
}
