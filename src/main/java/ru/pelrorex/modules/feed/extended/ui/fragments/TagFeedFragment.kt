/*
 * Shows a feed of tag-related items in a RecyclerView, drawn from whatever TagFeedViewModel emits
 * as UiState. The companion factories put a data source class, its params and an app link into the
 * arguments bundle, next to flag arguments kept through argument delegates. On view creation the
 * fragment sets up the toolbar, adapters and list, then renders each state once
 * delayUntilSidebarClose returns. A CalendarDelegate follows the fragment's lifecycle callbacks,
 * and view-bound objects and image load targets are released in onDestroyView.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.request.target.Target

import dagger.Lazy

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import ru.pelrorex.modules.ads.framework.unite.wrapper.UniteRecyclerAdapterWrapper
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.calendar.CalendarDelegate
import ru.pelrorex.modules.core.calendar.CalendarEvent
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.databinding.FragmentList2Binding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.runners.content.ContentNavigator
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.fragments.CanBeSection
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.ZeroDataHolder
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.core.util.extensions.savedStateViewModels
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.api.FeedApi
import ru.pelrorex.modules.feed.cache.TagFeedSource
import ru.pelrorex.modules.feed.cache.params.SimpleTagFeedSourceParams
import ru.pelrorex.modules.feed.extended.di.components.ExtendedFeedComponent
import ru.pelrorex.modules.feed.extended.ui.adapters.TagFeedAdAdapterWrapperFactory
import ru.pelrorex.modules.feed.extended.ui.adapters.TagFeedAdapter
import ru.pelrorex.modules.feed.extended.ui.viewmodels.TagFeedViewModel
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.match.legacy.cache.TeamFeedSource
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity
import ru.pelrorex.modules.match.sources.TournamentFeedSource
import ru.pelrorex.modules.match.sources.params.TeamFeedSourceParams
import ru.pelrorex.modules.match.sources.params.TournamentFeedSourceParams
import ru.pelrorex.modules.utils.extensions.observeLastVisibleItemPosition
import ru.pelrorex.modules.utils.extensions.observeVisibleRange
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

/**
 * Whether the screen counts as a section comes only from the isSectionArg argument.
 */
class TagFeedFragment : BaseFragment(R.layout.fragment_list_2), CanBeSection {
    /**
     * The wrapper this factory builds is preferred over the plain adapter as the list's adapter.
     */
    @Inject
    internal lateinit var adWrapperFactory: TagFeedAdAdapterWrapperFactory

    @Inject
    lateinit var calendarDelegate: CalendarDelegate

    /**
     * Wrapped in Lazy, so the navigator is only resolved on the first item tap.
     */
    @Inject
    lateinit var contentNavigator: Lazy<ContentNavigator>

    @Inject
    internal lateinit var imageLoader: ImageLoader

    @Inject
    internal lateinit var router: MainRouter

    @Inject
    internal lateinit var uiPrefs: UIPreferences

    @Inject
    internal lateinit var urlResolver: UrlOpenResolver

    @Inject
    internal lateinit var viewModelFactory: TagFeedViewModel.Factory

    private val binding by viewBinding(FragmentList2Binding::bind)

    /**
     * The factory is called on first access, which happens in onCreate, so viewModelFactory must
     * already be injected by then.
     */
    private val viewModel by savedStateViewModels<TagFeedViewModel> { handle ->
        viewModelFactory.create(handle)
    }

    /**
     * These delegates live in the arguments bundle; a titleResArg of 0 and a null titleArg both
     * mean no title.
     */
    private var titleResArg by argument(defaultValue = 0)
    private var titleArg by argument<String?>(defaultValue = null)
    private var isStandalone by argument(defaultValue = false)
    private var fromSidebar by argument(defaultValue = false)
    private var isSectionArg by argument(defaultValue = false)

    /**
     * These are tied to the current view and are set to null in onDestroyView so the next view
     * builds fresh ones.
     */
    private var adapter: TagFeedAdapter? = null
    private var adapterAdWrapper: UniteRecyclerAdapterWrapper? = null
    private var zeroDataHolder: ZeroDataHolder? = null

    /**
     * Filled by onLoadImage as the adapter starts image loads, and released all together in
     * onDestroyView.
     */
    private val glideTargets = mutableListOf<Target<Drawable>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The delegate gets the activity first, then the fragment and a callback that passes
        // changed calendar events to the view model.
        calendarDelegate.onCreate(compatActivity)
        calendarDelegate
            .setFragment(this)
            .setOnCalendarEventChangedCallback(viewModel::onCalendarEventChanged)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = super.onCreateView(inflater, container, savedInstanceState)!!.also {
        calendarDelegate.onCreateView(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initAdapters must run before initViews, since initViews hands the adapters it created to
        // the list.
        setupToolbar()
        initAdapters()
        initViews()

        viewModel
            .stateFlow
            .onStart { delayUntilSidebarClose() }
            .onEach(::render)
            .launchIn(viewLifecycleScope)

        uiPrefs
            .textSizeChangesFlow
            .onEach { adapter?.notifyDataSetChanged() }
            .launchIn(viewLifecycleScope)
    }

    override fun onResume() {
        super.onResume()

        // Screen tracking happens on every resume, but only for standalone screens.
        if (isStandalone) {
            analytics.trackScreen(viewModel.appLink)
        }
    }

    override fun onDestroyView() {
        // The delegate is torn down before the base class handles view destruction.
        calendarDelegate.onDestroyView()
        super.onDestroyView()

        adapter = null
        adapterAdWrapper = null
        zeroDataHolder = null

        // Pending image loads are cancelled before their list is emptied, so none complete into a
        // destroyed view.
        imageLoader.clear(glideTargets)
        glideTargets.clear()
    }

    override fun onDestroy() {
        calendarDelegate.onDestroy()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the request code and grant results go to the delegate; the base implementation is
        // not called.
        calendarDelegate.onRequestPermissionResult(requestCode, grantResults)
    }

    override fun isSection(): Boolean {
        return isSectionArg
    }

    override fun isContentScreen() = true

    override fun inject(injector: Injector) {
        injector
            .component<ExtendedFeedComponent>()
            .inject(this)
    }

    private fun setupToolbar() {
        // A text title wins over a resource title: with title "X" and titleRes set, "X" is shown;
        // with neither set, setTitle is not called.
        when {
            titleArg != null -> setTitle(titleArg!!)
            titleResArg != 0 -> setTitle(titleResArg)
        }

        val toolbarActivity = toolbarActivity
        if (toolbarActivity != null) {
            // As a section the toolbar loses its elevation and may scroll away; otherwise it stays
            // elevated and fixed.
            if (isSection) {
                toolbarActivity.restrictElevation()
                toolbarActivity.allowToolbarScroll()
            } else {
                toolbarActivity.allowElevation()
                toolbarActivity.restrictToolbarScroll()
            }
        }
    }

    private fun initAdapters() {
        adapter = TagFeedAdapter(
            context = requireContext(),
            uiPrefs = uiPrefs,
            imageLoader = imageLoader,
            onItemTap = this::onFeedItemClick,
            retry = viewModel::retry,
            onMatchClick = this::onMatchClick,
            onCalendarIconClick = this::onCalendarIconClick,
            onFeedMatchSubscribeClick = viewModel::onSubscribeIconClick,
            onFlagmanFeedMatchSubscribeClick = viewModel::onSubscribeIconClick,
            openUrl = this::openUrl,
            onLoadImage = this::onLoadImage,
        )

        // checkNotNull cannot fail here because adapter was assigned just above; the bookmaker
        // widget follows fromSidebar, which only the team and tournament factories set.
        adapterAdWrapper = adWrapperFactory.create(
            context = requireContext(),
            adapter = checkNotNull(adapter),
            sourceParams = viewModel.sourceParams,
            isMainSection = isSection,
            showBookmakerWidget = fromSidebar,
            link = viewModel.appLink
        )
    }

    private fun initViews() {
        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }
        binding.progress.setStyle(viewModel.categoryId)

        zeroDataHolder = ZeroDataHolder(binding.zeroData.root).apply {
            setAction(R.string.action_retry)
            setActionCallback { viewModel.retry() }
            setMessage(R.string.error_happened_try_later)
            hide()
        }

        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            // Falls back to the bare adapter when no ad wrapper exists.
            adapter = adapterAdWrapper ?: this@TagFeedFragment.adapter

            // The visible range and the last visible position go to the view model while the view
            // exists.
            observeVisibleRange()
                .onEach(viewModel::onVisibleRangeChanged)
                .launchIn(viewLifecycleScope)

            observeLastVisibleItemPosition()
                .onEach(viewModel::onScroll)
                .launchIn(viewLifecycleScope)
        }
    }

    internal fun render(state: TagFeedViewModel.UiState) {
        with(binding) {
            swipeRefresh.isRefreshing = state.refreshing
            // Pull-to-refresh is disabled while loading or on error. With loading and error both
            // true, only the progress view shows; the list and the zero-data view stay hidden.
            swipeRefresh.isEnabled = !(state.loading || state.error)

            list.isVisible = !state.loading && !state.error
            progress.isVisible = state.loading
            zeroDataHolder?.setVisible(!state.loading && state.error)
        }

        // Items are passed on even when the list is hidden, so the list shows current data once it
        // reappears.
        adapter?.items = state.items
    }

    internal fun onFeedItemClick(item: FeedItem) {
        // The data source class and params go along with the item, so the opened content knows
        // which feed it came from.
        contentNavigator
            .get()
            .open(router, item, viewModel.dataSourceClass, viewModel.sourceParams)
    }

    internal fun onCalendarIconClick(event: CalendarEvent) {
        calendarDelegate.toggleCalendarEvent(event)
    }

    internal fun onMatchClick(matchId: Long) {
        MatchActivity.start(requireContext(), matchId)
    }

    internal fun onLoadImage(target: Target<Drawable>) {
        glideTargets += target
    }

    internal fun openUrl(url: String) {
        // The progress dialog stays up until the resolver calls back.
        showProgressDialog(0, ru.pelrorex.modules.match.R.string.loading, true)
        urlResolver.openUrl(requireContext(), url) { dismissRunningProgressDialog() }
    }

    companion object {
        /**
         * The vararg sits in the middle, so later arguments must be named; feed types default to
         * FeedApi.typesAll and are copied into a new array with the id. fromSidebar is never set,
         * so it keeps false.
         */
        fun newInstance(
            id: Long,
            isSection: Boolean = false,
            link: AppLink?,
            isStandalone: Boolean,
            vararg feedTypes: String = FeedApi.typesAll,
            @StringRes titleRes: Int = 0,
            title: String? = null
        ): TagFeedFragment {
            val params = SimpleTagFeedSourceParams(id, arrayOf(*feedTypes))
            // These keys hold the source class, its params and the link next to the flag arguments
            // set below.
            val args = bundleOf(
                "EXTRA_DATA_SOURCE_CLASS" to TagFeedSource::class.java,
                "EXTRA_DATA_SOURCE_PARAMS" to params,
                "EXTRA_APPLINK" to link
            )

            return TagFeedFragment().apply {
                arguments = args
                this.isStandalone = isStandalone
                this.isSectionArg = isSection
                this.titleResArg = titleRes
                this.titleArg = title
            }
        }

        @JvmStatic
        fun newInstanceForTeam(
            params: TeamFeedSourceParams,
            isSidebarAd: Boolean,
            isStandalone: Boolean,
            link: AppLink,
            @StringRes titleRes: Int,
            title: String?
        ): TagFeedFragment {
            val args = bundleOf(
                "EXTRA_DATA_SOURCE_CLASS" to TeamFeedSource::class.java,
                "EXTRA_DATA_SOURCE_PARAMS" to params,
                "EXTRA_APPLINK" to link
            )

            return TagFeedFragment().apply {
                arguments = args
                this.fromSidebar = isSidebarAd
                this.isStandalone = isStandalone
                this.titleResArg = titleRes
                this.titleArg = title
            }
        }

        @JvmStatic
        fun newInstanceForTournament(
            params: TournamentFeedSourceParams,
            isSidebarAd: Boolean,
            isStandalone: Boolean,
            link: AppLink,
            @StringRes titleRes: Int,
            title: String?
        ): TagFeedFragment {
            val args = bundleOf(
                "EXTRA_DATA_SOURCE_CLASS" to TournamentFeedSource::class.java,
                "EXTRA_DATA_SOURCE_PARAMS" to params,
                "EXTRA_APPLINK" to link
            )

            return TagFeedFragment().apply {
                arguments = args
                this.fromSidebar = isSidebarAd
                this.isStandalone = isStandalone
                this.titleResArg = titleRes
                this.titleArg = title
            }
        }
    }
}
