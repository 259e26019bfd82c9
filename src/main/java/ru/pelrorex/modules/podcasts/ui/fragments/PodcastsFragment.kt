/*
 * Shows the podcast sections as a swipeable pager with tabs. onCreate chooses the starting tab:
 * the requested tab on first creation, otherwise an index restored from preferences. onViewCreated
 * connects the adapter, pager and tabs and opens that page. Each tab selection shows the toolbar,
 * saves the index under KEY_SELECTED_TAB and reports the screen to analytics. selectedTab is the
 * state these steps share.
 */
package ru.pelrorex.modules.podcasts.ui.fragments

import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.databinding.FragmentPager2WithTabsBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.util.OnTabSelectedListenerAdapter
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.feed.util.FeedHelper
import ru.pelrorex.modules.podcasts.R
import ru.pelrorex.modules.podcasts.di.PodcastsComponent
import ru.pelrorex.modules.podcasts.ui.adapters.pager.PodcastsPagerAdapter
import ru.pelrorex.modules.podcasts.util.PodcastsTabId

/**
 * Фрагмент со списком подкастов
 */
class PodcastsFragment : BaseFragment(R.layout.fragment_pager2_with_tabs) {
    companion object {

        /**
         * Preference key for the selected tab index, written on each tab selection and read back
         * through FeedHelper.restoreSelectedTabIndex.
         */
        private const val KEY_SELECTED_TAB = "podcasts_key"

        /**
         * A null tabId makes onCreate fall back to the stored index.
         */
        fun newInstance(tabId: PodcastsTabId?): PodcastsFragment {
            val f = PodcastsFragment()
            f.initialTab = tabId
            return f
        }
    }

    private val binding by viewBinding(FragmentPager2WithTabsBinding::bind)

    private var initialTab: PodcastsTabId? by argument()

    private lateinit var tabs: TabLayout
    private lateinit var pager: ViewPager2
    private lateinit var pagerAdapter: PodcastsPagerAdapter

    /**
     * The value -1 means no tab is known yet, and trackCurrentPage reports nothing while it holds.
     */
    private var selectedTab = -1

    override fun getTitleRes() = R.string.sidebar_podcasts

    override fun inject(injector: Injector) {
        injector.component<PodcastsComponent>().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pagerAdapter = PodcastsPagerAdapter(this)
        // The requested tab applies only on a fresh start. After recreation, or when no tab was
        // requested, the stored index is used, with 0 passed as its default.
        selectedTab = (if (savedInstanceState == null && initialTab != null) {
            pagerAdapter.getTabPosition(initialTab!!)
        } else {
            FeedHelper.restoreSelectedTabIndex(requireContext(), KEY_SELECTED_TAB, pagerAdapter, 0)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.let {
            tabs = it.tabs
            pager = it.pager
        }
        requireToolbarActivity().run {
            allowToolbarScroll()
            restrictElevation()
        }
        redrawTabs(tabs, resources.configuration.orientation)
        // Each new view gets its own adapter, and selectedTab picks its page.
        pagerAdapter = PodcastsPagerAdapter(this)
        pager.adapter = pagerAdapter
        // Passing false jumps straight to the page with no scroll animation.
        pager.setCurrentItem(selectedTab, false)
        // The mediator keeps tabs and pages in step and labels each tab with the adapter's page
        // title.
        TabLayoutMediator(tabs, pager, { tab, i ->
            tab.text = pagerAdapter.getPageTitle(i)
        }).attach()
        tabs.addOnTabSelectedListener(object : OnTabSelectedListenerAdapter() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                super.onTabSelected(tab)
                requireToolbarActivity().showToolbar()
                selectedTab = tab.position
                preferences.adapter.put(KEY_SELECTED_TAB, selectedTab)
                trackCurrentPage()
            }
        })
    }

    override fun onResume() {
        // Reports the current page again when the screen returns, not only when the tab changes.
        trackCurrentPage()
        super.onResume()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Redraws the tab strip for the new orientation, just as onViewCreated does for the
        // starting one.
        redrawTabs(tabs, newConfig.orientation)
    }

    private fun trackCurrentPage() {
        if (selectedTab == -1) return
        analytics.trackScreen(pagerAdapter.getAppLink(selectedTab))
    }
}
