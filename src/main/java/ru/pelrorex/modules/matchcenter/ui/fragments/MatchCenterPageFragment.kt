/*
 * Shows one match-center page, built for a category and a day, as a list of group, tournament,
 * match, placeholder, tournament-end and bookmaker-promo rows. The shared MatchCenterViewModel
 * belongs to the parent fragment. The page's own view model is built from that shared model and a
 * saved-state handle. UI states go from the page collectors into render, which feeds the adapter
 * and switches between list, progress and zero-data views. Row clicks open screens or URLs and
 * report events through the tracker. The adapter and zero-data holder exist only from
 * onViewCreated to onDestroyView, so everything that uses them runs inside that window.
 */
package ru.pelrorex.modules.matchcenter.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.navigator.FavoriteTagsNavigator
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.CommonDiffItemCallback
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.ZeroDataHolder
import ru.pelrorex.modules.core.util.extensions.savedStateViewModels
import ru.pelrorex.modules.core.util.MatchTabId
import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.core.util.extensions.fixViewPagerNestedScrolling
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.match_center.databinding.FragmentMatchCenterPageBinding
import ru.pelrorex.modules.matchcenter.analytics.MatchCenterEvents
import ru.pelrorex.modules.matchcenter.analytics.MatchCenterPageTracker
import ru.pelrorex.modules.matchcenter.di.MatchCenterComponent
import ru.pelrorex.modules.matchcenter.model.McGroup
import ru.pelrorex.modules.matchcenter.ui.adapters.delegates.MatchCenterBookmakerPromoAdapterDelegate
import ru.pelrorex.modules.matchcenter.ui.adapters.delegates.MatchCenterGroupAdapterDelegate
import ru.pelrorex.modules.matchcenter.ui.adapters.delegates.MatchCenterMatchAdapterDelegate
import ru.pelrorex.modules.matchcenter.ui.adapters.delegates.MatchCenterMatchPlaceholderAdapterDelegate
import ru.pelrorex.modules.matchcenter.ui.adapters.delegates.MatchCenterTournamentAdapterDelegate
import ru.pelrorex.modules.matchcenter.ui.adapters.delegates.MatchCenterTournamentEndAdapterDelegate
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterBookmakerPromoItem
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterGroupItem
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterMatchItem
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterMatchPlaceholderItem
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterTournamentEndItem
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterTournamentItem
import ru.pelrorex.modules.matchcenter.ui.utils.MatchCenterCardBlockDividerItemDecoration
import ru.pelrorex.modules.matchcenter.ui.utils.MatchCenterCardBlockItemDecoration
import ru.pelrorex.modules.matchcenter.ui.utils.MatchCenterItemAnimator
import ru.pelrorex.modules.matchcenter.ui.utils.MatchCenterSingleTournamentItemDecoration
import ru.pelrorex.modules.matchcenter.ui.viewmodels.MatchCenterPageViewModel
import ru.pelrorex.modules.matchcenter.ui.viewmodels.MatchCenterPageViewModel.UiState.Loading
import ru.pelrorex.modules.matchcenter.ui.viewmodels.MatchCenterPageViewModel.UiState.Ready
import ru.pelrorex.modules.matchcenter.ui.viewmodels.MatchCenterPageViewModel.UiState.ZeroData
import ru.pelrorex.modules.matchcenter.ui.viewmodels.MatchCenterViewModel
import ru.pelrorex.modules.matchcenter.utils.discovery.MatchXgDiscoveryHelper
import ru.pelrorex.modules.storage.model.categories.Category
import ru.pelrorex.modules.utils.extensions.viewLifecycle
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class MatchCenterPageFragment : BaseFragment(R.layout.fragment_match_center_page) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var pageViewModelFactory: MatchCenterPageViewModel.Factory
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var favoriteTagsNavigator: FavoriteTagsNavigator
    @Inject
    lateinit var urlOpenResolver: UrlOpenResolver

    internal val binding by viewBinding(FragmentMatchCenterPageBinding::bind)
    /**
     * Scoped to the parent fragment, so every page of the parent shares one instance;
     * requireParentFragment throws if this fragment is not hosted by another fragment.
     */
    private val viewModel by viewModels<MatchCenterViewModel>(
        ownerProducer = { requireParentFragment() },
    )
    /**
     * The factory gets the shared viewModel and the saved-state handle, so the page model can read
     * the parent's config and keep its own state across process death.
     */
    internal val pageViewModel by savedStateViewModels { handle -> pageViewModelFactory.create(viewModel, handle) }

    /**
     * Both fields point at views, so they are set in onViewCreated and cleared in onDestroyView;
     * render reaches them only through safe calls.
     */
    private var zeroDataHolder: ZeroDataHolder? = null
    internal var adapter: AsyncListDifferDelegationAdapter<Item>? = null

    /**
     * A getter rather than a stored field, so each access goes through pageViewModel and creates
     * it on first use.
     */
    private val tracker: MatchCenterPageTracker get() = pageViewModel.tracker

    /**
     * Nothing happens when the host activity is not a ToolbarActivity.
     */
    internal fun updateZeroDataMargin() {
        with(binding.zeroData) {
            val activity = activity as? ToolbarActivity ?: return

            // Reserve space at the bottom equal to the visible part of the app bar
            root.doOnLayout {
                // Read inside doOnLayout, so the app bar values are taken once the zero-data root
                // has been laid out, not when the method is called. With a scroll range of 200 and
                // an offset value of -50, the space gets height 150.
                val appbarVisibleHeight = activity.appbarTotalScrollRange + activity.appbarOffset.value
                // Cloning the current constraints before changing one height keeps every other
                // constraint of the root as it is.
                ConstraintSet().apply {
                    clone(root)
                    constrainHeight(bottomSpace.id, appbarVisibleHeight)
                    applyTo(root)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.white)
        binding.swipeRefresh.setColorSchemeResources(R.color.accent)
        // Stops layout-change animations inside the refresh content from also animating its parent
        // views.
        binding.swipeRefreshContent.layoutTransition.setAnimateParentHierarchy(false)

        val diffCallback = CommonDiffItemCallback
        // Each delegate is keyed by its item's VIEW_TYPE, so an item type with no registered
        // delegate cannot be bound. Group and tournament delegates get show = false in
        // single-tournament mode.
        val adapterDelegatesManager = AdapterDelegatesManager<List<Item>>()
            .addDelegate(
                MatchCenterGroupItem.VIEW_TYPE,
                MatchCenterGroupAdapterDelegate(
                    appConfig = appConfig,
                    imageLoader = imageLoader,
                    show = !viewModel.config.isSingleTournament,
                    onGroupClick = ::onGroupClick,
                    onBookmakerClick = ::onGroupBookmakerClick,
                ),
            )
            .addDelegate(
                MatchCenterTournamentItem.VIEW_TYPE,
                MatchCenterTournamentAdapterDelegate(
                    imageLoader = imageLoader,
                    show = !viewModel.config.isSingleTournament,
                    onTournamentClick = ::onTournamentClick,
                    onExpandClick = pageViewModel::onExpandTournamentClick,
                ),
            )
            .addDelegate(
                MatchCenterMatchItem.VIEW_TYPE,
                MatchCenterMatchAdapterDelegate(
                    transientState = pageViewModel.transientState,
                    imageLoader = imageLoader,
                    ticker = viewModel.getLiveIndicatorTicker(),
                    onMatchClick = ::onMatchClick,
                    onFavoriteClick = pageViewModel::onToggleMatchFavorite,
                    onCoefsClick = ::onCoefsClick,
                    useRebrandingColors = ApplicationConfig.isFlagman(appConfig),
                ),
            )
            .addDelegate(
                MatchCenterBookmakerPromoItem.VIEW_TYPE,
                MatchCenterBookmakerPromoAdapterDelegate(
                    appConfig = appConfig,
                    onBonusClick = ::onBonusClick,
                    onBroadcastClick = ::onBroadcastClick,
                ),
            )
            .addDelegate(
                MatchCenterMatchPlaceholderItem.VIEW_TYPE,
                MatchCenterMatchPlaceholderAdapterDelegate(),
            )
            .addDelegate(
                MatchCenterTournamentEndItem.VIEW_TYPE,
                MatchCenterTournamentEndAdapterDelegate(),
            )
        // The differ compares old and new lists off the main thread, so setItems in render can be
        // called on every state without a full redraw.
        adapter = AsyncListDifferDelegationAdapter(diffCallback, adapterDelegatesManager)
        binding.list.adapter = adapter

        // Single-tournament mode uses one decoration; otherwise card blocks and their dividers are
        // drawn by two decorations added in this order.
        if (viewModel.config.isSingleTournament) {
            binding.list.addItemDecoration(MatchCenterSingleTournamentItemDecoration(requireContext()))
        } else {
            binding.list.addItemDecoration(MatchCenterCardBlockItemDecoration(requireContext()))
            binding.list.addItemDecoration(MatchCenterCardBlockDividerItemDecoration(requireContext()))
        }

        binding.list.setHasFixedSize(true)

        binding.list.fixViewPagerNestedScrolling()
        // Every page shares the parent's view pool, so rows scrolled off one page can be reused by
        // another. The cast throws if the parent is not a MatchCenterFragment.
        binding.list.setRecycledViewPool((parentFragment as MatchCenterFragment).recycledViewPool)
        binding.list.itemAnimator = MatchCenterItemAnimator()
        (binding.list.layoutManager as LinearLayoutManager).setRecycleChildrenOnDetach(true)

        // Created after the binding exists and before the collectors start, so render finds it
        // set.
        zeroDataHolder = ZeroDataHolder(binding.zeroData.root)

        binding.swipeRefresh.setOnRefreshListener {
            pageViewModel.refresh()
        }

        // The progress view takes its style from the page's category id.
        binding.progress.setStyle(pageViewModel.category.id)

        if (viewModel.config.discoveryEnabled) {
            // The callback asks the parent fragment to show its options again and records a screen
            // view.
            MatchXgDiscoveryHelper(this, binding.list).attach {
                (parentFragment as MatchCenterFragment).toggleOptions(true)
                viewModel.trackScreenView()
            }
        }

        // The tracker is a lifecycle observer of the view, so it follows this page's visibility
        // rather than the fragment's lifetime.
        viewLifecycle.addObserver(pageViewModel.tracker)

        // The collectors run only while the view is at least STARTED and are cancelled on stop,
        // so no render or scroll ever touches the binding after the view is destroyed.
        viewLifecycleScope.launch {
            // The block restarts on every return to STARTED, so launchPageCollectors subscribes
            // afresh each time with the current binding.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launchPageCollectors(this@MatchCenterPageFragment, binding)
            }
        }
        // The options' collapse/expand all goes to the page shown: only the resumed page takes it.
        viewLifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.toggleAllTournamentsEvents.collect(pageViewModel::toggleAllTournaments)
            }
        }
    }

    /**
     * For any state other than Ready the adapter gets an empty list. A ZeroData state therefore
     * empties the list, hides it, keeps pull-to-refresh enabled but not spinning, and shows the
     * zero-data view. Loading disables refresh and shows only the progress view.
     */
    internal fun render(state: MatchCenterPageViewModel.UiState) {
        with(binding) {
            adapter?.setItems((state as? Ready)?.items ?: listOf())
            swipeRefresh.isEnabled = state is Ready || state is ZeroData
            swipeRefresh.isRefreshing = (state as? Ready)?.refreshing ?: false
            list.isVisible = state is Ready
            progress.isVisible = state is Loading
            zeroDataHolder?.setVisible(state is ZeroData)

            (state as? ZeroData)?.let {
                zeroDataHolder?.setTitle(it.title)
                zeroDataHolder?.setMessage(it.message)

                // A ZeroData with no action clears the button, so a button left by an earlier
                // ZeroData state does not remain.
                if (it.action != null) {
                    zeroDataHolder?.setAction(it.action)
                    zeroDataHolder?.setActionCallback(pageViewModel::refresh)
                } else {
                    zeroDataHolder?.clearAction()
                }

                // Recomputed on each ZeroData render, since the app bar position may have changed
                // since the last one.
                updateZeroDataMargin()
            }
        }
    }

    private fun onGroupClick(group: McGroup) {
        // Only the favorites group opens a screen; clicks on every other group do nothing.
        when (group) {
            McGroup.FAVORITES -> favoriteTagsNavigator.openFavoriteTags(requireActivity(), false)
            else -> {}
        }
    }

    private fun onGroupBookmakerClick(item: MatchCenterGroupItem) {

        // A group without a promo neither opens a URL nor tracks a click.
        val promo = item.promo ?: return
        urlOpenResolver.openUrl(requireContext(), promo.coefsUrl)
        tracker.trackGroupBookmakerClick(item)
    }

    private fun onTournamentClick(item: MatchCenterTournamentItem) {
        // Tracking runs in the tracker's own scope, so it does not wait on navigation.
        tracker.coroutineScope.launch { tracker.trackTournamentClick(item) }
        // The sports id is used when positive, otherwise the tag id. With sportsId 0 and
        // sportsTagId 42, id is 42 and the flag passed below is true. When both ids are zero or
        // less, nothing opens.
        val id = item.sportsId.takeIf { it > 0 } ?: item.sportsTagId
        if (id > 0) {
            val intent = TagDetailsActivity.createTournamentIntent(requireContext(), id, id == item.sportsTagId)
            startActivity(intent)
        }
    }

    private fun onMatchClick(item: MatchCenterMatchItem) {
        openMatch(item)
        // The click is tracked even when openMatch opens nothing because sportsId is not positive.
        tracker.trackEvent { MatchCenterEvents.ClickMatch(item, MatchCenterEvents.MatchClickType.DEFAULT) }
    }

    private fun onCoefsClick(item: MatchCenterMatchItem) {
        val promo = item.promo
        // With a promo, the coefficient button leads to the bookmaker's URL and is tracked as a
        // promo interaction. Without one, it opens the match on its COEFS tab and is tracked as a
        // match click.
        if (promo != null) {
            urlOpenResolver.openUrl(requireContext(), promo.coefsUrl)
            tracker.trackEvent {
                MatchCenterEvents.InteractBookmakerPromo(item, MatchCenterEvents.BookmakerPromoTarget.COEFS, MatchCenterEvents.BookmakerPromoInteraction.CLICK)
            }
        } else {
            openMatch(item, MatchTabId.COEFS)
            tracker.trackEvent { MatchCenterEvents.ClickMatch(item, MatchCenterEvents.MatchClickType.COEFS) }
        }
    }

    private fun onBonusClick(item: MatchCenterBookmakerPromoItem) {
        // A promo without a bonus URL ignores the click and tracks nothing.
        val url = item.promo.bonusUrl ?: return
        urlOpenResolver.openUrl(requireContext(), url)
        tracker.coroutineScope.launch { tracker.trackBonusPromoClick(item) }
    }

    private fun onBroadcastClick(item: MatchCenterBookmakerPromoItem) {
        // Same rule as bonus clicks: no broadcast URL means no navigation and no event.
        val url = item.promo.broadcastUrl ?: return
        urlOpenResolver.openUrl(requireContext(), url)
        tracker.coroutineScope.launch { tracker.trackBroadcastPromoClick(item) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the adapter and holder, which point at the destroyed views, are not kept
        // beyond the view's lifetime.
        adapter = null
        zeroDataHolder = null
    }

    private fun openMatch(item: MatchCenterMatchItem, match: MatchTabId? = null) {
        // A null tab opens the match screen's default tab.
        if (item.sportsId > 0) {
            MatchActivity.start(requireContext(), item.sportsId, match)
        }
    }

    override fun isContentScreen() = true

    override fun inject(injector: Injector) {
        (injector.component() as MatchCenterComponent).inject(this)
    }

    companion object {

        fun newInstance(category: Category, day: LocalDate): MatchCenterPageFragment {
            return MatchCenterPageFragment().apply {
                // The category and day travel in the fragment arguments under these two keys, so
                // any code reading them must use the same strings. bundleOf accepts only types a
                // Bundle can hold, so Category must be one of them; LocalDate is Serializable.
                arguments = bundleOf(
                    "EXTRA_CATEGORY" to category,
                    "EXTRA_DAY" to day,
                )
            }
        }
    }
}
