/*
 * Shows a category's statuses as swipeable pages under a tab strip, with one page per status type
 * from the pager adapter. onCreate reads the arguments and loads the category, and onViewCreated
 * then builds the adapter, picks the starting tab and wires the pager, the tabs and the listeners.
 * The tab listener, the stored preference and the appLink getter all share the selected tab index.
 * Opening the drawer by swipe is allowed only while the first page shows, and it is switched off
 * on pause.
 */
package ru.pelrorex.modules.statuses.ui.fragments

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.analytics.SectionEvents
import ru.pelrorex.modules.core.applinks.StatusApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.databinding.FragmentPagerWithTabsBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.fragments.CanBeSection
import ru.pelrorex.modules.core.util.ViewPagerInteractionHelper
import ru.pelrorex.modules.statuses.R
import ru.pelrorex.modules.statuses.di.components.StatusesComponent
import ru.pelrorex.modules.statuses.ui.adapters.pagers.StatusesPagerAdapter
import ru.pelrorex.modules.storage.model.categories.Category
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class StatusTabsFragment : BaseFragment(R.layout.fragment_pager_with_tabs), CanBeSection {

    companion object {
        private const val CATEGORY_ID = "category_id"
        private const val IS_SECTION = "is_section"
        private const val INITIAL_TYPE_PATH = "initial_type_path"
        /**
         * Preference key that keeps the last chosen tab index between fragment instances.
         */
        private const val SELECTED_TAB_KEY = "selected_tab_index_statuses"

        @JvmStatic
        fun newInstance(categoryId: Long, isSection: Boolean, initialTabPath: String? = null) =
            StatusTabsFragment().apply {
                arguments = bundleOf(
                    CATEGORY_ID to categoryId,
                    IS_SECTION to isSection,
                    INITIAL_TYPE_PATH to initialTabPath
                )
            }
    }

    @Inject
    lateinit var categoriesManager: CategoriesManager

    private val binding by viewBinding(FragmentPagerWithTabsBinding::bind)

    private var categoryId: Long = 0
    private var category: Category? = null
    private lateinit var pagerAdapter: StatusesPagerAdapter
    private var initialTypePath: String? = null
    /**
     * -1 means no tab has been chosen yet. onViewCreated fills it from the link path, then from
     * the stored preference, and then clamps it.
     */
    private var selectedItem = -1

    /**
     * Rebuilt on each read, so it describes the tab in selectedItem at that moment. It needs
     * pagerAdapter, which is only set in onViewCreated.
     */
    private val appLink: AppLink
        get() = StatusApplinks.StatusList(pagerAdapter.getStatusType(selectedItem), category)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        categoryId = arguments?.getLong(CATEGORY_ID) ?: 0L
        initialTypePath = arguments?.getString(INITIAL_TYPE_PATH)
        // A missing argument gives 0, so category stays null for ids of zero or below.
        if (categoryId > 0L) {
            // Loaded before the view exists, so the adapter built in onViewCreated receives it.
            category = categoriesManager.getBlocking(categoryId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        pagerAdapter = StatusesPagerAdapter(childFragmentManager, authManager, requireContext(), category)

        // The link path is used only on first creation, not after the state is restored.
        if (savedInstanceState == null && initialTypePath != null) {
            selectedItem = pagerAdapter.getPositionByPath(initialTypePath!!)
        }
        // Falls back to the stored index when there is no path, or when the path lookup gave a
        // negative position.
        if (selectedItem < 0) {
            selectedItem = preferences.adapter[SELECTED_TAB_KEY, 0]
        }
        // Clamps the index to the pages that exist: a stored index of 5 with 3 pages becomes 2.
        selectedItem = selectedItem.coerceIn(0 until pagerAdapter.count)
        // Refreshes the pages on each auth state change, for as long as the view lifecycle lasts.
        authManager.stateChanges
            .onEach {
                pagerAdapter.notifyDataSetChanged()
            }
            .launchIn(viewLifecycleScope)

        requireToolbarActivity().allowToolbarScroll()
        requireToolbarActivity().restrictElevation()

        pager.offscreenPageLimit = 3
        redrawTabs(tabs, resources.configuration.orientation)
        pager.adapter = pagerAdapter
        // The adapter is set first so the tabs can take their entries from it, and the starting
        // page is selected afterwards.
        tabs.setupWithViewPager(pager)
        pager.currentItem = selectedItem

        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                setAllowOpenDrawerBySwipe(position == 0)
            }
        })
        // Calling super keeps the pager in step with the tab. Each selection is also stored and
        // reported to analytics.
        tabs.addOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(pager) {
            override fun onTabSelected(tab: TabLayout.Tab) {
                super.onTabSelected(tab)

                requireToolbarActivity().showToolbar()
                selectedItem = tab.position

                preferences.adapter.put(SELECTED_TAB_KEY, selectedItem)
                trackCurrentPage()
            }
        })
        // Reports tab selections, with a flag that tells whether they came from a swipe.
        ViewPagerInteractionHelper(pager, tabs, ::trackTabSelection).attach()
    }

    override fun onResume() {
        super.onResume()
        trackCurrentPage()
        // Restores the drawer rule that onPause cleared, based on the page shown now.
        setAllowOpenDrawerBySwipe(binding.pager.currentItem == 0)
    }

    override fun onPause() {
        super.onPause()
        setAllowOpenDrawerBySwipe(false)
    }

    private fun trackCurrentPage() {
        analytics.trackScreen(appLink)
    }

    private fun trackTabSelection(position: Int, fromSwipe: Boolean) {
        val tab = pagerAdapter.getStatusType(position).analyticsName
        analytics.track(SectionEvents.SelectTab(tab, fromSwipe), appLink)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Redraws the tabs for the new orientation on the existing view.
        redrawTabs(binding.tabs, newConfig.orientation)
    }

    override fun inject(injector: Injector) {
        injector.component<StatusesComponent>()?.inject(this)
    }

    @StringRes
    override fun getTitleRes() = R.string.sidebar_rightnow

    /**
     * With arguments present, a missing flag counts as true. With no arguments at all, the result
     * is false.
     */
    override fun isSection(): Boolean = arguments?.getBoolean(IS_SECTION, true) ?: false
}
