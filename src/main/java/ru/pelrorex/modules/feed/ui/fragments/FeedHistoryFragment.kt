/*
 * Shows a sectioned list of previously viewed feed content. onViewCreated builds an adapter with
 * one delegate per view type, sets up the RecyclerView, and collects the view model's uiState
 * while the view is at least STARTED. Each state goes to render, which shows exactly one of three
 * views: progress, the zero-data panel, or the list. Tapping a row opens the content through
 * ContentNavigator, and "show all" opens a section screen in ContainerActivity. The adapter and
 * zero-data holder belong to the current view and are released in onDestroyView.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.databinding.FragmentList2Binding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.runners.content.ContentNavigator
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.ZeroDataHolder
import ru.pelrorex.modules.core.ui.util.setExceptionData
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.extensions.fixViewPagerNestedScrolling
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.applinks.OtherFeedApplinks
import ru.pelrorex.modules.feed.di.components.FeedComponent
import ru.pelrorex.modules.feed.entities.FeedHistorySection
import ru.pelrorex.modules.feed.ui.adapter.delegates.ArticlesAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.BlogpostsAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.SectionShowAllAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.SectionTitle2AdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.NewsAdapterDelegate
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.ui.items.sections.SectionShowAllItem
import ru.pelrorex.modules.feed.ui.items.sections.SectionTitle2Item
import ru.pelrorex.modules.feed.ui.utils.FeedSectionsItemDecoration
import ru.pelrorex.modules.feed.ui.viewmodels.FeedHistoryViewModel
import ru.pelrorex.modules.feed.util.FeedHistorySidebarOnboarding
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.ViewUtils

class FeedHistoryFragment : BaseFragment(R.layout.fragment_list_2) {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var contentNavigator: ContentNavigator
    @Inject lateinit var uiPrefs: UIPreferences
    @Inject lateinit var router: MainRouter
    @Inject lateinit var feedHistoryOnboarding: FeedHistorySidebarOnboarding

    private val binding by viewBinding(FragmentList2Binding::bind)
    private val viewModel by viewModels<FeedHistoryViewModel> { viewModelFactory }

    /**
     * Nullable because both hold references into the view hierarchy; callers use ?. so anything
     * that runs after onDestroyView becomes a no-op.
     */
    private var adapter: ListDelegationAdapter<List<Item>>? = null
    private var zeroDataHolder: ZeroDataHolder? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        zeroDataHolder = ZeroDataHolder(zeroData.root)
        adapter = createAdapter()

        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        list.addItemDecoration(FeedSectionsItemDecoration(requireContext()))
        list.fixViewPagerNestedScrolling()

        // Turning off clipToPadding while adding a bottom padding of default_margin lets rows
        // scroll through the padded area, so the last item can rest above the bottom edge.
        list.clipToPadding = false
        list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, resources.getDimensionPixelOffset(R.dimen.default_margin))

        // The layout has a swipe-to-refresh container, but this screen keeps it disabled.
        swipeRefresh.isEnabled = false

        // Rebinds every row when the text size preference changes, since ArticlesAdapterDelegate
        // receives uiPrefs. The collection ends with the view's lifecycle scope.
        uiPrefs.textSizeChangesFlow
            .onEach { adapter?.notifyDataSetChanged() }
            .launchIn(viewLifecycleScope)

        // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
        // on the next start. Because render suspends, a pending wait for the sidebar is cancelled
        // too.
        viewLifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { render(it) }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen counts as another view for analytics
        // and another open for the onboarding.
        analytics.trackScreen(OtherFeedApplinks.FeedHistory())
        feedHistoryOnboarding.notifyOpened()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        adapter = null
        zeroDataHolder = null
    }

    /**
     * Branch order sets priority: loading, then error, then empty, then items. For example,
     * loading=true with a non-null error still shows progress. The background is white for every
     * non-list state and gray1 only when the list is visible.
     */
    private suspend fun render(state: FeedHistoryViewModel.UiState) = with(binding) {
        root.setBackgroundResource(if (state.loading || state.error != null || state.items.isEmpty()) R.color.white else R.color.gray1)

        when {
            state.loading -> ViewUtils.showHide(progress, zeroData.root, list)

            state.error != null -> {
                ViewUtils.showHide(zeroData.root, progress, list)
                zeroDataHolder?.apply {
                    setExceptionData(state.error)
                    // Retry is delegated to the view model, and the new state it emits comes back
                    // through uiState into render.
                    setActionCallback { viewModel.retry() }
                }
            }

            state.items.isEmpty() -> {
                ViewUtils.showHide(zeroData.root, progress, list)
                zeroDataHolder?.apply {
                    // Clears the title and action so nothing set by an earlier error state remains
                    // on the empty-history panel.
                    setTitle(null)
                    setMessage(R.string.error_no_history)
                    clearAction()
                }
            }

            else -> {
                // The list is shown only once the sidebar has been closed
                delayUntilSidebarClose()
                ViewUtils.showHide(list, zeroData.root, progress)

                adapter?.setItems(state.items)
            }
        }
    }

    /**
     * Each delegate is registered under its item type's VIEW_TYPE, so every item passed to
     * setItems needs a matching registered type.
     */
    private fun createAdapter(): ListDelegationAdapter<List<Item>> = ListDelegationAdapter(AdapterDelegatesManager<List<Item>>()
        .addDelegate(SectionTitle2Item.VIEW_TYPE, SectionTitle2AdapterDelegate())
        .addDelegate(SectionShowAllItem.VIEW_TYPE, SectionShowAllAdapterDelegate(::onShowAllClick))
        .addDelegate(BlogpostsAdapterDelegate.VIEW_TYPE, BlogpostsAdapterDelegate(imageLoader, ::onFeedItemTap, true))
        .addDelegate(ArticlesAdapterDelegate.VIEW_TYPE, ArticlesAdapterDelegate(uiPrefs, imageLoader, ::onFeedItemTap))
        .addDelegate(NewsAdapterDelegate.VIEW_TYPE, NewsAdapterDelegate(::onFeedItemTap))
    )

    /**
     * The cast requires every show-all item on this screen to carry a FeedHistorySection; any
     * other section type throws ClassCastException.
     */
    private fun onShowAllClick(item: SectionShowAllItem<*>) {
        val section = item.section as FeedHistorySection
        val fragment = FeedHistorySectionFragment.newInstance(section)
        startActivity(ContainerActivity.createIntent(requireContext(), fragment))
    }

    private fun onFeedItemTap(item: FeedItem) {
        contentNavigator.openSingle(router, item)
    }

    override fun inject(injector: Injector) {
        (injector.component() as FeedComponent).inject(this)
    }

    companion object {

        /**
         * Takes no arguments, so the fragment needs no Bundle to be recreated.
         */
        fun newInstance(): FeedHistoryFragment = FeedHistoryFragment()

    }

}
