/*
 * Shows the news section as swipeable tabs with a tab strip, plus an ad overlay driven by
 * view-model state. onCreate builds the preference key, and onViewCreated then builds the pager
 * adapter, picks the starting tab, and wires up the pager, tabs, analytics and flows. The field
 * selectedTab is shared by the tab listener, analytics and ad binding through the derived appLink.
 * render keeps at most one ad kind attached, either the catfish view or the sticker view.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.ads.custom.addCatfishAdView
import ru.pelrorex.modules.ads.custom.addStickerAdView
import ru.pelrorex.modules.ads.custom.catfish.CatfishAdView
import ru.pelrorex.modules.ads.custom.catfish.CatfishStickerAdModel
import ru.pelrorex.modules.ads.custom.catfish.StickerAdView
import ru.pelrorex.modules.core.analytics.SectionEvents
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.databinding.FragmentPagerWithTabsBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.SectionFragment
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.util.ViewPagerInteractionHelper
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.core.util.extensions.savedStateViewModels
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.di.components.FeedComponent
import ru.pelrorex.modules.feed.ui.adapter.pager.NewsPagerAdapter
import ru.pelrorex.modules.feed.ui.viewmodels.NewsViewModel
import ru.pelrorex.modules.feed.util.FeedHelper
import ru.pelrorex.modules.feed.util.tabs.NewsTabId
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class NewsFragment : SectionFragment(R.layout.fragment_pager_with_tabs) {

    private val binding: FragmentPagerWithTabsBinding by viewBinding()
    private val viewModel: NewsViewModel by savedStateViewModels {
        viewModelFactory.create()
    }

    /**
     * The viewModel delegate calls this factory only on first access, so injection must happen
     * before that point.
     */
    @Inject internal lateinit var viewModelFactory: NewsViewModel.Factory
    @Inject internal lateinit var imageLoader: ImageLoader

    private var initialTab: NewsTabId? by argument()
    private var pagerAdapter: NewsPagerAdapter? = null
    private lateinit var selectedTabPreferenceKey: String
    /**
     * A value of -1 means no tab has been chosen yet. trackCurrentPage skips tracking while it
     * holds -1.
     */
    private var selectedTab: Int = -1
    private var stickerAdView: StickerAdView? = null
    private var catfishAdView: CatfishAdView? = null

    /**
     * This is recomputed on every read from the adapter and the current tab. It is null while
     * pagerAdapter is null.
     */
    private val appLink: AppLink? get() = pagerAdapter?.getAppLink(selectedTab)

    override fun getTitleRes(): Int = R.string.sidebar_news
    override fun inject(injector: Injector) {
        (injector.component() as FeedComponent).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key includes categoryId, so each category remembers its own tab, e.g. category 5
        // gets a key ending in "_5".
        selectedTabPreferenceKey =
            "selected_page_${DocType.NEWS.typeName}_$categoryId"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is being rebuilt, so references to ad views from the previous layout are
        // dropped and the init functions create fresh ones.
        stickerAdView = null
        catfishAdView = null

        pagerAdapter = NewsPagerAdapter(
            ctx = requireContext(),
            authManager = authManager,
            categoriesManager = categoriesManager,
            fm = childFragmentManager,
            showPersonal = ApplicationConfig.isFlagmanOrTribuna(appConfig)
        ).also { adapter ->
            adapter.switchCategory(categoryId = categoryId)
        }

        // The initialTab argument wins only on first creation. After a saved state is restored,
        // the stored preference index is used instead, falling back to 0.
        selectedTab = if (savedInstanceState == null && initialTab != null) {
            pagerAdapter!!.getTabPosition(initialTab!!)
        } else {
            FeedHelper.restoreSelectedTabIndex(
                ctx = requireContext(),
                preferenceKey = selectedTabPreferenceKey,
                pagerAdapter = pagerAdapter!!,
                defaultValue = 0
            )
        }

        requireToolbarActivity().apply {
            allowToolbarScroll()
            restrictElevation()
        }

        redrawTabs(binding.tabs, resources.configuration.orientation)
        binding.pager.apply {
            adapter = pagerAdapter
            currentItem = selectedTab
            // Drawer swiping is allowed only on the first page, so a swipe there can open the
            // drawer rather than fight with paging.
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    setAllowOpenDrawerBySwipe(position == 0)
                }
            })
        }

        binding.tabs.setupWithViewPager(binding.pager)
        // Calling super keeps the pager in step with the tab. The new position is then persisted
        // under the category key and the screen is tracked with the new tab's appLink.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(binding.pager) {
            override fun onTabSelected(tab: TabLayout.Tab) {
                super.onTabSelected(tab)
                requireToolbarActivity().showToolbar()
                selectedTab = tab.position
                preferences.adapter.put(selectedTabPreferenceKey, selectedTab)

                trackCurrentPage()
            }
        })

        // This reports each tab change along with whether it came from touch, using the appLink as
        // it stands when the callback runs.
        ViewPagerInteractionHelper(binding.pager, binding.tabs) { position, isTrackedByTouch ->
            trackTabSelection(position, isTrackedByTouch)
        }.attach()

        viewModel.stateFlow
            .onEach(::render)
            .launchIn(viewLifecycleScope)

        // On every auth state change, the adapter is told its pages changed and the pager returns
        // to the first page.
        authManager.stateChanges
            .onEach {
                pagerAdapter?.notifyDataSetChanged()
                binding.pager.currentItem = 0
            }
            .launchIn(viewLifecycleScope)
    }

    override fun onResume() {
        // Tracking runs before super.onResume, and is skipped while selectedTab is still -1.
        trackCurrentPage()
        super.onResume()
        setAllowOpenDrawerBySwipe(binding.pager.currentItem == 0)
    }

    override fun onPause() {
        super.onPause()
        // While paused, drawer swiping stays off until onResume re-evaluates it for the current
        // page.
        setAllowOpenDrawerBySwipe(false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        redrawTabs(binding.tabs, newConfig.orientation)
    }

    private fun render(state: NewsViewModel.UiState) {
       // Any other value, including none, leaves whatever ad view is attached untouched.
       when (state.catfishStickerAdItem) {
           is CatfishStickerAdModel.CatfishItem -> bindCatfishAd(state.catfishStickerAdItem)
           is CatfishStickerAdModel.StickerItem -> bindStickerAd(state.catfishStickerAdItem)
           else -> { }
       }
    }

    private fun bindStickerAd(item: CatfishStickerAdModel.StickerItem?) {
        if (item == null) return
        // The catfish view is removed first so only one overlay kind sits on the root.
        catfishAdView?.let {
            binding.root.removeView(catfishAdView)
        }
        // An existing sticker view is reused. Otherwise one is created and attached on first use,
        // then bound with the current tab's appLink.
        val adView = stickerAdView ?: initStickerAdView()
        adView.bind(item, imageLoader, appLink)
    }

    private fun bindCatfishAd(item: CatfishStickerAdModel.CatfishItem?) {
        if (item == null) return
        stickerAdView?.let {
            binding.root.removeView(stickerAdView)
        }
        val adView = catfishAdView ?: initCatfishAdView()
        adView.bind(item, imageLoader, appLink)
    }

    /**
     * This attaches a sticker view to the root, routes its close action to the view model and
     * keeps it for reuse.
     */
    private fun initStickerAdView() =
        binding.root.addStickerAdView(viewModel::onCloseCatfishStickerClick).also {
            stickerAdView = it
        }

    /**
     * This works like initStickerAdView, but for the catfish overlay.
     */
    private fun initCatfishAdView() =
        binding.root.addCatfishAdView(viewModel::onCloseCatfishStickerClick).also {
            catfishAdView = it
        }

    private fun trackCurrentPage() {
        if (selectedTab == -1) {
            return
        }
        analytics.trackScreen(appLink)
    }

    private fun trackTabSelection(position: Int, isTrackedByTouch: Boolean) {
        // Negative positions are ignored. If the adapter has no tab at the position, nothing is
        // tracked.
        if (position < 0) return
        pagerAdapter?.getTab(position)?.let { tab ->
            analytics.track(SectionEvents.SelectTab(tab.path, isTrackedByTouch), appLink)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            categoryId: Long,
            isOnlineFirst: Boolean,
            initialTab: NewsTabId? = null
        ): NewsFragment =
            NewsFragment().apply {
                // initialTab is stored through the argument delegate, so onViewCreated can read it
                // as the starting tab.
                setParams(categoryId, isOnlineFirst)
                this.initialTab = initialTab;
            }
    }
}
