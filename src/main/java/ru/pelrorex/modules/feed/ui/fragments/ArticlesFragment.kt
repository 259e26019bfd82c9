/*
 * Shows the article tabs of one category in a ViewPager with a TabLayout. onCreate builds a
 * preference key for the category. onViewCreated creates the adapter, chooses the starting tab,
 * wires the tab and page listeners and follows auth-state changes. selectedTab is the shared
 * state: tab selection writes it and stores it in preferences, and it picks the app link used for
 * screen and tab analytics. Drawer swiping is allowed only while the first page is shown and the
 * fragment is resumed.
 */
package ru.pelrorex.modules.feed.ui.fragments

import androidx.fragment.app.Fragment
import android.content.res.Configuration
import android.os.Bundle
import android.view.View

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
import ru.pelrorex.modules.feed.ui.adapter.pager.ArticlesPagerAdapter
import ru.pelrorex.modules.feed.util.FeedHelper
import ru.pelrorex.modules.feed.util.tabs.ArticleTabId
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.ViewUtils

class ArticlesFragment : SectionFragment(R.layout.fragment_pager_with_tabs) {

    /**
     * This is null until onViewCreated, so getAppLink and trackTabSelection use safe calls and
     * yield null or do nothing before then.
     */
    private var pagerAdapter: ArticlesPagerAdapter? = null

    private val binding: FragmentPagerWithTabsBinding by viewBinding(FragmentPagerWithTabsBinding::bind)

    /**
     * newInstance sets this value. It is honoured only when there is no saved state.
     */
    private var initialTab: ArticleTabId? by BundleDelegate(null, null, Fragment::ensureArgs)

    /**
     * Ключ, под которым сохраняется индекс выбранного таба
     */
    private lateinit var selectedTabPreferenceKey: String
    /**
     * -1 means no tab has been chosen yet, and trackCurrentPage tracks nothing in that state.
     */
    private var selectedTab = -1

    private fun getAppLink(): AppLink? {
        return pagerAdapter?.getAppLink(selectedTab)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each category gets its own key, so each remembers its own tab; category 7 gives
        // "selected_page_<typeName>_7". This must run before onViewCreated reads the lateinit key.
        selectedTabPreferenceKey = String.format("selected_page_%1\$s_%2\$s", DocType.MATERIAL.typeName, categoryId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        pagerAdapter = ArticlesPagerAdapter(
            ctx = requireContext(),
            authManager = authManager,
            categoriesManager = categoriesManager,
            fm = childFragmentManager,
            showPersonal = ApplicationConfig.Companion.isFlagmanOrTribuna(appConfig)
        ).apply {
            // The category must be set before getTabPosition or the restored index below refers to
            // its tabs.
            switchCategory(categoryId)
        }

        // An explicit initialTab wins only on a fresh start. After recreation, the index stored in
        // preferences is used instead, defaulting to 0.
        selectedTab = if (savedInstanceState == null && initialTab != null) {
            pagerAdapter!!.getTabPosition(initialTab!!)
        } else {
            FeedHelper.restoreSelectedTabIndex(requireContext(), selectedTabPreferenceKey, pagerAdapter!!, 0)
        }

        redrawTabs(tabs, resources.configuration.orientation)
        // The adapter is set before currentItem so the chosen position can apply.
        binding.pager.adapter = pagerAdapter
        binding.pager.currentItem = selectedTab
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Drawer swiping is allowed on the first page only, so swipes on other pages move
                // the pager.
                setAllowOpenDrawerBySwipe(position == 0)
            }
        })

        binding.tabs.setupWithViewPager(binding.pager)
        binding.tabs.addOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(binding.pager) {

            override fun onTabSelected(tab: TabLayout.Tab) {
                requireToolbarActivity().showToolbar()
                // запоминаем позицию выбранного таба
                selectedTab = tab.position
                // Saving the position here is what restoreSelectedTabIndex reads on the next
                // creation.
                preferences.adapter.put(selectedTabPreferenceKey, selectedTab)
                trackCurrentPage()
            }
        })

        // trackTabSelection is passed in as the callback for tab selections.
        ViewPagerInteractionHelper(binding.pager, binding.tabs, ::trackTabSelection).attach()

        adjustTabs(authManager.isUserAuthorized)

        authManager.stateChanges
            .onEach {
                adjustTabs(it)
                pagerAdapter?.notifyDataSetChanged()
                // After an auth change the tab set may differ, so the adapter is refreshed and the
                // pager goes back to the first page.
                binding.pager.currentItem = 0
            }
            .launchIn(viewLifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        trackCurrentPage()
        // These checks are repeated on resume because onPause turned drawer swiping off.
        setAllowOpenDrawerBySwipe(binding.pager.currentItem == 0)
    }

    override fun onPause() {
        super.onPause()
        setAllowOpenDrawerBySwipe(false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The tabs are redrawn for the new orientation.
        redrawTabs(binding.tabs, newConfig.orientation)
    }

    override fun getTitleRes(): Int {
        return R.string.sidebar_news
    }

    /**
     * An authorized user gets visible tabs, a scrolling toolbar and restricted elevation.
     * Otherwise the tabs are hidden and the toolbar is fixed with elevation allowed.
     */
    private fun adjustTabs(showTabs: Boolean) = with(binding) {
        if (showTabs) {
            ViewUtils.show(binding.tabs)
            requireToolbarActivity().allowToolbarScroll()
            requireToolbarActivity().restrictElevation()
        } else {
            ViewUtils.hide(binding.tabs)
            requireToolbarActivity().restrictToolbarScroll()
            requireToolbarActivity().allowElevation()
        }
    }

    private fun trackCurrentPage() {
        if (selectedTab == -1) return
        analytics.trackScreen(getAppLink())
    }

    private fun trackTabSelection(position: Int, userSwipe: Boolean) {
        // Negative positions are ignored. A position with no tab in the adapter is skipped by the
        // null check.
        if (position < 0) return
        pagerAdapter?.getTab(position)?.also { tab ->
            analytics.track(SectionEvents.SelectTab(tab.path, userSwipe), getAppLink())
        }
    }

    override fun inject(injector: Injector) {
        (injector.component() as FeedComponent).inject(this)
    }

    companion object {
        /**
         * initialTab is optional. When it is null, the starting tab comes from the stored
         * preference.
         */
        fun newInstance(categoryId: Long, withRubrics: Boolean, initialTab: ArticleTabId? = null) =
            ArticlesFragment().apply {
                setParams(categoryId, withRubrics)
                this.initialTab = initialTab
            }
    }
}
