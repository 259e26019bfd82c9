/*
 * Shows a tabbed pager of status lists and remembers which tab was last chosen in preferences.
 * onCreate builds the RightnowPagerAdapter once, passes it an optional tag id and clamps the saved
 * tab index. onViewCreated then wires the tabs, pager, FAB and an auth-state listener to that
 * adapter. selectedTab decides appLink, and both analytics tracking and the new-status screen use
 * it. Because the adapter is a lateinit set in onCreate, anything reading appLink must run after
 * onCreate.
 */
package ru.pelrorex.modules.statuses.ui.fragments

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.tabs.TabLayout

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import androidx.lifecycle.lifecycleScope

import ru.pelrorex.modules.core.analytics.AuthOrigin
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.databinding.FragmentPagerWithTabsBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.view.assist.FabConfig
import ru.pelrorex.modules.core.util.extensions.BundleDelegate
import ru.pelrorex.modules.core.util.extensions.ensureArgs
import ru.pelrorex.modules.statuses.R
import ru.pelrorex.modules.statuses.di.components.StatusesComponent
import ru.pelrorex.modules.statuses.sources.StatusesSource
import ru.pelrorex.modules.statuses.ui.activities.NewStatusActivity
import ru.pelrorex.modules.statuses.ui.adapters.pagers.RightnowPagerAdapter
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class RightNowFragment : BaseFragment(R.layout.fragment_pager_with_tabs) {

    @Inject
    lateinit var statusesSource: StatusesSource

    private val binding by viewBinding(FragmentPagerWithTabsBinding::bind)

    private lateinit var adapter: RightnowPagerAdapter

    /**
     * Stored in the fragment arguments, so it survives recreation; a value of 0 or below means
     * setTagId is never called.
     */
    private var tagId: Long by BundleDelegate(null, 0L, Fragment::ensureArgs)
    private var selectedTab: Int = 0

    val appLink: AppLink
        get() = adapter.getAppLink(selectedTab)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps this instance across configuration changes, so the adapter and selectedTab persist
        // and only the views are rebuilt.
        retainInstance = true
        setHasOptionsMenu(true)

        statusesSource.clearExpiredCache()
        adapter = RightnowPagerAdapter(context, authManager, childFragmentManager)
        if (tagId > 0) {
            adapter.setTagId(tagId)
        }
        selectedTab = preferences.adapter.get(PREFS_TAB_INDEX, 0)
        // A stale saved index is reset; for example, a stored 3 with a three-page adapter (indices
        // 0 to 2) falls back to 0.
        if (selectedTab >= adapter.count) {
            selectedTab = 0
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        requireToolbarActivity().allowToolbarScroll()
        requireToolbarActivity().restrictElevation()

        redrawTabs(tabs, resources.configuration.orientation)
        pager.adapter = adapter
        tabs.setupWithViewPager(pager)
        // Set after setupWithViewPager so the restored tab is the one shown when the view appears.
        pager.currentItem = selectedTab
        tabs.addOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(pager) {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Calling super keeps the default behaviour of moving the pager to the tapped tab
                // before the selection is saved and tracked.
                super.onTabSelected(tab)
                requireToolbarActivity().showToolbar()
                selectedTab = tab.position
                preferences.adapter.put(PREFS_TAB_INDEX, selectedTab)
                trackCurrentPage()
            }
        })

        requireToolbarActivity().setupFab(FabConfig.FAB_ADD, true) { addNewStatus() }

        // rebuild the pages whenever the auth state changes
        authManager.stateChanges.onEach {
            // Detaching and reattaching the adapter makes the pager drop its existing pages and
            // build them again for the new auth state, instead of keeping pages it already holds.
            pager.adapter = null
            adapter.notifyDataSetChanged()
            pager.adapter = adapter
        }.launchIn(viewLifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        trackCurrentPage()
    }

    override fun onDestroyView() {
        // Removed before super, while the hosting activity still has this fragment's view.
        requireToolbarActivity().removeFab()
        super.onDestroyView()
    }

    private fun trackCurrentPage() = analytics.trackScreen(appLink)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) = inflater.inflate(
        R.menu.menu_statuses_list, menu
    )

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_add_status -> {
            addNewStatus()
            true
        }
        else -> false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Tabs are laid out again for the new orientation, because a retained instance does not
        // redo that work in onCreate.
        redrawTabs(binding.tabs, newConfig.orientation)
    }

    private fun addNewStatus() {
        lifecycleScope.launch {
            // The block that opens NewStatusActivity is handed to continueAfterLogin with the
            // WriteStatus origin, and it passes the current tab's appLink.
            authManager.continueAfterLogin(AuthOrigin.WriteStatus()) {
                NewStatusActivity.startForAdd(requireActivity(), appLink)
            }
        }
    }

    override fun getTitleRes(): Int = R.string.title_statuses_rightnow

    override fun inject(injector: Injector) {
        injector.component<StatusesComponent>().inject(this)
    }

    companion object {

        private const val PREFS_TAB_INDEX = "selected_tab_index_statuses"

        /**
         * The default of 0 leaves the adapter without a tag id.
         */
        fun newInstance(tagId: Long = 0): RightNowFragment = RightNowFragment().apply {
            this.tagId = tagId
        }
    }
}
