/*
 * Shows a feed as a RecyclerView list and draws the view model's UI state into it, with banner ads
 * inside the list and a catfish or sticker ad over it. onViewCreated builds the feed adapter and
 * its ad wrapper first, then sets up the views, then starts collecting the state flow. Each state
 * sets the refresh, progress, list and zero-data visibility, swaps in the new items and binds at
 * most one overlay ad. Banner ads in the adapter's items follow the fragment's resume, pause and
 * destroy calls. onDestroyView drops every view-bound reference and clears the Glide targets
 * gathered while images loaded.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.request.target.Target
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import ru.pelrorex.modules.ads.custom.addCatfishAdView
import ru.pelrorex.modules.ads.custom.addStickerAdView
import ru.pelrorex.modules.ads.custom.catfish.CatfishAdView
import ru.pelrorex.modules.ads.custom.catfish.CatfishStickerAdModel
import ru.pelrorex.modules.ads.custom.catfish.StickerAdView
import ru.pelrorex.modules.ads.framework.banner.AbsBannerAdItem
import ru.pelrorex.modules.ads.framework.unite.wrapper.UniteRecyclerAdapterWrapper
import ru.pelrorex.modules.core.api.datasource.DataSource
import ru.pelrorex.modules.core.api.datasource.params.list.OffsetListParams
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.databinding.FragmentListParallaxBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.runners.content.ContentNavigator
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.ZeroDataHolder
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.FeedTabType
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.core.util.extensions.savedStateViewModels
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.di.components.FeedComponent
import ru.pelrorex.modules.feed.ui.adapter.FeedListAdAdapterWrapperFactory
import ru.pelrorex.modules.feed.ui.adapter.list.FeedListAdapter
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.ui.viewmodels.FeedListViewModel
import ru.pelrorex.modules.utils.AndroidUtils
import ru.pelrorex.modules.utils.extensions.observeLastVisibleItemPosition
import ru.pelrorex.modules.utils.extensions.observeVisibleRange
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class FeedListFragment : BaseFragment(R.layout.fragment_list_parallax) {

    @Inject
    lateinit var contentNavigator: ContentNavigator

    @Inject
    internal lateinit var imageLoader: ImageLoader

    @Inject
    internal lateinit var router: MainRouter

    @Inject
    internal lateinit var uiPrefs: UIPreferences

    @Inject
    internal lateinit var viewModelFactory: FeedListViewModel.Factory

    @Inject
    internal lateinit var adWrapperFactory: FeedListAdAdapterWrapperFactory

    private val binding by viewBinding(FragmentListParallaxBinding::bind)
    /**
     * Built lazily by the injected factory on first access, so first use must come after
     * injection.
     */
    private val viewModel by savedStateViewModels { viewModelFactory.create(it) }

    private var isStandalone: Boolean by argument()

    /**
     * Nullable so onDestroyView can drop it; the RecyclerView holds the wrapper when there is one,
     * or this adapter when there is not.
     */
    private var adapter: FeedListAdapter? = null
    private var adapterAdWrapper: UniteRecyclerAdapterWrapper? = null

    private var zeroDataHolder: ZeroDataHolder? = null

    private var stickerAdView: StickerAdView? = null
    private var catfishAdView: CatfishAdView? = null
    /**
     * Filled by onLoadImage as the adapter loads images, and released through imageLoader in
     * onDestroyView.
     */
    private val glideTargets = mutableListOf<Target<Drawable>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            // initAdapters must run before initViews, because initViews attaches adapterAdWrapper
            // or adapter to the list; if the order were reversed, both would still be null.
            initAdapters()
            initViews(view)

            // The delay in onStart runs before the state flow is collected, so nothing is rendered
            // until it returns.
            viewModel.stateFlow
                .onStart {
                    delayUntilSidebarClose()
                }.onEach {
                    renderState(it)
                }.launchIn(viewLifecycleScope)

            // A text size change rebinds every row of the inner adapter.
            uiPrefs.textSizeChangesFlow
                .onEach { adapter?.notifyDataSetChanged() }
                .launchIn(viewLifecycleScope)
        }
    }

    override fun onResume() {
        super.onResume()
        // Screen tracking happens only when the fragment was created as standalone.
        if (isStandalone) {
            analytics.trackScreen(viewModel.appLink)
        }
        // resume banner ads
        adapter?.items?.forEach { if (it is AbsBannerAdItem) it.banner?.resume() }
    }

    override fun onPause() {
        super.onPause()
        adapter?.items?.forEach { if (it is AbsBannerAdItem) it.banner?.pause() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Banners are destroyed before adapter is nulled, since after that their items can no
        // longer be reached.
        adapter?.items?.forEach { if (it is AbsBannerAdItem) it.banner?.destroy() }
        adapter = null
        adapterAdWrapper = null
        zeroDataHolder = null
        stickerAdView = null
        catfishAdView = null

        imageLoader.clear(glideTargets)
        glideTargets.clear()
    }

    override fun getTitleRes(): Int {
        val args = requireArguments()
        // On API 33 and above, the typed getSerializable is used; below that, the untyped call is
        // cast. A missing key gives null and falls through to super's title.
        val docType = if (AndroidUtils.isAtLeastApiVersion(33)) {
            args.getSerializable("EXTRA_DOCTYPE", DocType::class.java)
        } else {
            args.getSerializable("EXTRA_DOCTYPE") as DocType?
        }
        return when (docType) {
            DocType.NEWS -> R.string.sidebar_news
            DocType.BLOG_POST -> R.string.sidebar_tribune
            DocType.MATERIAL -> R.string.sidebar_articles
            else -> super.getTitleRes()
        }
    }

    override fun isContentScreen(): Boolean {
        // Blog post feeds are the only doc type not reported as a content screen.
        return viewModel.docType !== DocType.BLOG_POST
    }

    override fun inject(injector: Injector) {
        injector.component<FeedComponent>().inject(this)
    }

    private fun initAdapters() {
        adapter = FeedListAdapter(
            uiPrefs = uiPrefs,
            imageLoader = imageLoader,
            onItemTap = ::onFeedItemClick,
            retry = viewModel::retry,
            onLoadImage = ::onLoadImage,
        )

        // adapter was assigned just above, so the !! holds here.
        adapterAdWrapper = adWrapperFactory.create(
            context = requireContext(),
            adapter = adapter!!,
            docType = viewModel.docType,
            sourceParams = viewModel.sourceParams,
            category = viewModel.category,
            appLink = viewModel.appLink,
            type = viewModel.tabType,
        )
    }

    private fun initViews(view: View) {
        with(binding) {
            swipeRefresh.setOnRefreshListener { viewModel.refresh() }

            // Starts hidden with a retry action; renderState shows it only for an error that is
            // not loading.
            zeroDataHolder = ZeroDataHolder(zeroData.root).apply {
                setAction(R.string.action_retry)
                setActionCallback { viewModel.retry() }
                setMessage(R.string.error_happened_try_later)
                hide()
            }

            progress.setStyle(viewModel.categoryId)

            with(list) {
                layoutManager = LinearLayoutManager(context)
                // The qualified name is needed because inside with(list), adapter means the
                // RecyclerView's own property. If the wrapper is null, the plain feed adapter is
                // used.
                adapter = adapterAdWrapper ?: this@FeedListFragment.adapter

                // Keeps at most 4 recycled article views in the pool.
                recycledViewPool.setMaxRecycledViews(FeedItem.VIEW_TYPE_ARTICLE, 4)

                observeVisibleRange()
                    .onEach { viewModel.onVisibleRangeChanged(it) }
                    .launchIn(viewLifecycleScope)

                observeLastVisibleItemPosition()
                    .onEach { viewModel.onScroll(it) }
                    .launchIn(viewLifecycleScope)
            }
        }
    }

    private fun renderState(state: FeedListViewModel.UiState) {
        with(binding) {
            swipeRefresh.isRefreshing = state.refreshing
            // Example: loading=true, error=false shows only the progress, and hides the list and
            // disables swipe refresh; loading=false, error=true shows only the zero-data view.
            swipeRefresh.isEnabled = !state.loading && !state.error
            list.isVisible = !state.loading && !state.error
            progress.isVisible = state.loading
            zeroDataHolder?.setVisible(!state.loading && state.error)

            adapter?.items = state.items
            // A null ad item leaves any existing overlay ad view as it is.
            when (val stickerCatfishItem = state.catfishStickerAdItem) {
                is CatfishStickerAdModel.CatfishItem -> bindCatfishAd(stickerCatfishItem)
                is CatfishStickerAdModel.StickerItem -> bindStickerAd(stickerCatfishItem)
                else -> {}
            }
        }
    }

    private fun bindStickerAd(item: CatfishStickerAdModel.StickerItem?) {
        if (item == null) return

        // Removes the catfish view from the root so that only one overlay ad shows; the
        // catfishAdView field keeps its value.
        if (catfishAdView != null) binding.root.removeView(catfishAdView)
        (stickerAdView ?: initStickerAdView()).apply {
            bind(item, imageLoader, viewModel.appLink)
        }
    }

    private fun bindCatfishAd(item: CatfishStickerAdModel.CatfishItem?) {
        if (item == null) return

        // Mirrors bindStickerAd: removes the sticker view before binding the catfish view.
        if (stickerAdView != null) binding.root.removeView(stickerAdView)
        (catfishAdView ?: initCatfishAdView()).apply {
            bind(item, imageLoader, viewModel.appLink)
        }
    }

    private fun initStickerAdView(): StickerAdView {
        // Both overlay kinds send their close click to the same view model handler.
        stickerAdView = binding.root.addStickerAdView(viewModel::onCloseCatfishStickerClick)
        return stickerAdView!!
    }

    private fun initCatfishAdView(): CatfishAdView {
        catfishAdView = binding.root.addCatfishAdView(viewModel::onCloseCatfishStickerClick)
        return catfishAdView!!
    }

    internal fun onFeedItemClick(item: FeedItem) {
        // Passes the feed's data source class and source params along with the tapped item.
        contentNavigator.open(router, item, viewModel.dataSourceClass, viewModel.sourceParams)
    }

    internal fun onLoadImage(target: Target<Drawable>) {
        // Only collects targets; they are released together in onDestroyView.
        glideTargets += target
    }

    companion object {
        const val BLOG_NAME_PODCASTS = "podcasts"
        const val BLOG_NAME_NBA_SALARY = "salarycap"

        /**
         * Packs all inputs into the arguments bundle under fixed keys. getTitleRes reads
         * EXTRA_DOCTYPE back; the other keys are not read in this file. trackPostItemViews
         * defaults to false and feedTabType to null.
         */
        fun <SP : SourceParams> newInstance(
            dataSourceClass: Class<out DataSource<SP, OffsetListParams>>,
            sourceParams: SP,
            docType: DocType,
            appLink: AppLink,
            standalone: Boolean,
            trackPostItemViews: Boolean = false,
            feedTabType: FeedTabType? = null,
        ): FeedListFragment {
            return FeedListFragment().apply {
                arguments = bundleOf(
                    "EXTRA_DATA_SOURCE_CLASS" to dataSourceClass,
                    "EXTRA_DATA_SOURCE_PARAMS" to sourceParams,
                    "EXTRA_APPLINK" to appLink,
                    "EXTRA_DOCTYPE" to docType,
                    "EXTRA_TRACK_POST_ITEM_VIEWS" to trackPostItemViews,
                    "EXTRA_TAB_TYPE" to feedTabType,
                )
                // Set through the argument delegate after the bundle has been assigned to
                // arguments.
                isStandalone = standalone
            }
        }
    }
}
