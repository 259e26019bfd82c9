/*
 * Shows one category's blog feed as tabbed pages in a ViewPager and remembers the last chosen tab
 * per category in preferences. onCreate builds the preference key, then onViewCreated builds the
 * adapter for the category, picks the starting tab and wires the pager and TabLayout. Each tab
 * selection updates selectedTab, saves it under that key and reports the screen to analytics.
 * Drawer swiping is allowed only while the first page shows and the fragment is resumed, and auth
 * state changes refresh the pages and return to the first one.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.analytics.SectionEvents
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.databinding.FragmentPagerWithTabsBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.SectionFragment
import ru.pelrorex.modules.core.util.ViewPagerInteractionHelper
import ru.pelrorex.modules.core.util.extensions.BundleDelegate
import ru.pelrorex.modules.core.util.extensions.ensureArgs
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.di.components.FeedComponent
import ru.pelrorex.modules.feed.ui.adapter.pager.BlogsPagerAdapter
import ru.pelrorex.modules.feed.util.FeedHelper
import ru.pelrorex.modules.feed.util.tabs.PostsTabId
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class BlogsFragment : SectionFragment(R.layout.fragment_pager_with_tabs) {

    companion object {

        @JvmStatic
        fun newInstance(id: Long, allowDrawer: Boolean, initialTab: PostsTabId? = null) = BlogsFragment().also {
            it.setParams(id, allowDrawer)
            it.initialTab = initialTab
        }
    }

    private val binding by viewBinding(FragmentPagerWithTabsBinding::bind)

    private var initialTab: PostsTabId? by BundleDelegate(null, null, Fragment::ensureArgs)

    private var pagerAdapter: BlogsPagerAdapter? = null
    /**
     * -1 means no tab has been chosen yet, and trackCurrentPage reports nothing while it holds.
     */
    private var selectedTab: Int = -1
    /**
     * Set in onCreate, which runs before onViewCreated and the tab listener that read it.
     */
    private lateinit var selectedTabPreferenceKey: String

    /**
     * Null until the adapter exists, otherwise the adapter's link for selectedTab, passed as
     * context to every analytics call here.
     */
    private val appLink: AppLink?
        get() {
            val adapter = pagerAdapter ?: return null
            return adapter.getAppLink(selectedTab)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The blog post type name and the category id go into the key, so each category keeps its
        // own tab. For example, category 42 gives "selected_page_<typeName>_42".
        selectedTabPreferenceKey = String.format("selected_page_%1\$s_%2\$s", DocType.BLOG_POST.typeName, categoryId.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = requireContext()
        // A new adapter is built for every created view and switched to this fragment's category
        // before the pager receives it.
        pagerAdapter = BlogsPagerAdapter(ctx, authManager, categoriesManager, childFragmentManager, ApplicationConfig.isFlagmanOrTribuna(appConfig)).apply {
            switchCategory(categoryId)
        }

        // an explicitly requested tab wins only on a fresh start, otherwise the last selected tab is restored
        selectedTab =
            if (savedInstanceState == null && initialTab != null) pagerAdapter!!.getTabPosition(initialTab!!)
            else FeedHelper.restoreSelectedTabIndex(ctx, selectedTabPreferenceKey, pagerAdapter!!, 0)

        requireToolbarActivity().allowToolbarScroll()
        requireToolbarActivity().restrictElevation()

        redrawTabs(binding.tabs, resources.configuration.orientation)
        binding.pager.adapter = pagerAdapter
        // Set after the adapter is attached, so the pager opens on the chosen page.
        binding.pager.currentItem = selectedTab

        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

            override fun onPageSelected(position: Int) {
                // Opening the drawer by swiping is allowed only on the first page.
                setAllowOpenDrawerBySwipe(position == 0)
            }
        })
        binding.tabs.setupWithViewPager(binding.pager)
        // Each selection shows the toolbar, stores the position under the per-category key and
        // tracks the screen.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(binding.pager) {
            override fun onTabSelected(tab: TabLayout.Tab) {
                requireToolbarActivity().showToolbar()
                selectedTab = tab.position

                preferences.adapter.put(selectedTabPreferenceKey, selectedTab)
                trackCurrentPage()
            }
        })
        // The helper reports tab changes to trackTabSelection with a flag that tells whether the
        // user made them.
        ViewPagerInteractionHelper(binding.pager, binding.tabs, ::trackTabSelection).attach()

        authManager.stateChanges
            .onEach {
                pagerAdapter?.notifyDataSetChanged()
                binding.pager.setCurrentItem(0)
            }
            .launchIn(viewLifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        trackCurrentPage()
        // The drawer swipe is restored from the current page here, and onPause turns it off, so it
        // is on only while this fragment is resumed.
        setAllowOpenDrawerBySwipe(binding.pager.currentItem == 0)
    }

    override fun onPause() {
        super.onPause()
        setAllowOpenDrawerBySwipe(false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        redrawTabs(binding.tabs, newConfig.orientation)
    }

    private fun trackCurrentPage() {
        // Nothing is tracked before a tab is chosen.
        if (selectedTab == -1) return

        analytics.trackScreen(appLink)
    }

    private fun trackTabSelection(position: Int, byUser: Boolean) {
        // Negative positions are ignored, as are positions where the adapter is missing or has no
        // tab.
        if (position < 0) return
        val tabPath = pagerAdapter?.getTab(position)?.path ?: return

        analytics.track(SectionEvents.SelectTab(tabPath, byUser), appLink)
    }

    override fun getTitleRes(): Int = R.string.sidebar_tribune

    override fun inject(injector: Injector) = injector.component<FeedComponent>().inject(this)

    override fun isContentScreen(): Boolean = true
}
