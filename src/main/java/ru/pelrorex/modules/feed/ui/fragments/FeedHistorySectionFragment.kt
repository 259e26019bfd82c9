/*
 * Shows one feed history section as a scrolling list, titled with the section's showAllResId. The
 * view model's state flow drives render, which pushes items into a delegating diff adapter and
 * switches between the progress, error and list views. The last visible item position flows back
 * to the view model through onScroll. Tapping a blogpost, article or news row opens it through the
 * content navigator. Both collectors run in the view lifecycle scope, and the adapter and
 * zero-data holder are released in onDestroyView.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.databinding.FragmentList2Binding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.runners.content.ContentNavigator
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.CommonDiffItemCallback
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.ZeroDataHolder
import ru.pelrorex.modules.core.ui.util.setExceptionData
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.extensions.savedStateViewModels
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.di.components.FeedComponent
import ru.pelrorex.modules.feed.entities.FeedHistorySection
import ru.pelrorex.modules.feed.ui.adapter.delegates.ArticlesAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.BlogpostsAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.NewsAdapterDelegate
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.ui.viewmodels.FeedHistorySectionViewModel
import ru.pelrorex.modules.utils.extensions.observeLastVisibleItemPosition
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.ViewUtils

class FeedHistorySectionFragment : BaseFragment(R.layout.fragment_list_2) {

    /**
     * Nullable because it is created in onViewCreated and cleared in onDestroyView, so render
     * reaches it only through a safe call.
     */
    private var adapter: AsyncListDifferDelegationAdapter<Item>? = null

    private val binding: FragmentList2Binding by viewBinding()

    /**
     * Built lazily by the injected factory from the value savedStateViewModels supplies; it is
     * first read in onViewCreated, so injection must be done before then.
     */
    private val viewModel: FeedHistorySectionViewModel by savedStateViewModels { viewModelFactory.create(it) }

    @Inject
    lateinit var contentNavigator: ContentNavigator

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var router: MainRouter

    @Inject
    lateinit var uiPrefs: UIPreferences

    @Inject
    lateinit var viewModelFactory: FeedHistorySectionViewModel.Factory

    private var zeroDataHolder: ZeroDataHolder? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarActivity?.supportActionBar?.setTitle(getString(viewModel.section.showAllResId))

        zeroDataHolder = ZeroDataHolder(binding.zeroData.root)
        adapter = createAdapter()
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        // Pull-to-refresh is off, so the error view's retry action is the only way to reload.
        binding.swipeRefresh.isEnabled = false

        // Each new last visible position is forwarded to onScroll for as long as the view exists.
        binding.list.observeLastVisibleItemPosition()
            .onEach { viewModel.onScroll(it) }
            .launchIn(viewLifecycleScope)

        viewModel.stateFlow
            .onEach(::render)
            .launchIn(viewLifecycleScope)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        zeroDataHolder = null
    }

    /**
     * Items are set in every state, so the list keeps its content behind the progress or error
     * view. Loading is checked first, so a state with both loading set and an error shows only
     * progress.
     */
    private fun render(state: FeedHistorySectionViewModel.UiState) {
        adapter?.setItems(state.items)
        when {
            state.loading -> {
                ViewUtils.showHide(binding.progress, binding.zeroData.root, binding.list)
            }
            state.error != null -> {
                ViewUtils.showHide(binding.zeroData.root, binding.progress, binding.list)
                // The error data and the retry callback are set again on each error state, so the
                // holder always reflects the latest error.
                zeroDataHolder?.apply {
                    setExceptionData(state.error)
                    setActionCallback { viewModel.retry() }
                }
            }
            else -> {
                ViewUtils.showHide(binding.list, binding.zeroData.root, binding.progress)
            }
        }
    }

    /**
     * Each delegate is registered under its own VIEW_TYPE, and all three share onFeedItemTap. The
     * AsyncListDiffer-based adapter uses CommonDiffItemCallback to compute list changes off the
     * main thread.
     */
    private fun createAdapter(): AsyncListDifferDelegationAdapter<Item> {
        val delegatesManager = AdapterDelegatesManager<List<Item>>()
            .addDelegate(BlogpostsAdapterDelegate.VIEW_TYPE, BlogpostsAdapterDelegate(imageLoader, ::onFeedItemTap, true))
            .addDelegate(ArticlesAdapterDelegate.VIEW_TYPE, ArticlesAdapterDelegate(uiPrefs, imageLoader, ::onFeedItemTap))
            .addDelegate(NewsAdapterDelegate.VIEW_TYPE, NewsAdapterDelegate(::onFeedItemTap))

        return AsyncListDifferDelegationAdapter(CommonDiffItemCallback, delegatesManager)
    }

    private fun onFeedItemTap(item: FeedItem) {
        contentNavigator.openSingle(router, item)
    }

    override fun inject(injector: Injector) {
        injector.component<FeedComponent>().inject(this)
    }

    companion object {

        /**
         * Stores the section in the arguments under "EXTRA_SECTION"; fragment arguments survive
         * re-creation, whereas constructor parameters would not.
         */
        fun newInstance(section: FeedHistorySection): FeedHistorySectionFragment {
            return FeedHistorySectionFragment().apply {
                arguments = bundleOf("EXTRA_SECTION" to section)
            }
        }
    }
}
