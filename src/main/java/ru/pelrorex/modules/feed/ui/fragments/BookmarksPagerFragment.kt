/*
 * Shows the bookmark pages in a swipeable pager with a tab strip above it. newInstance stores an
 * optional starting tab through the argument() delegate. The FeedComponent injects the remote
 * config and settings navigator, and onViewCreated reads both lateinit fields, so injection must
 * be done by then. onViewCreated builds BookmarksPagerAdapter from the remote-config flag and
 * links tabs to pages. The adapter's itemCount then decides whether swiping is allowed and whether
 * tabs are shown. The options menu opens UI preferences and hands every other item to the base
 * class.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.core.view.isGone

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.tabs.TabLayoutMediator

import javax.inject.Inject

import ru.pelrorex.modules.core.databinding.FragmentPager2WithTabsBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.config.remoteconfig.FeedHistoryAbRemoteConfig
import ru.pelrorex.modules.feed.di.components.FeedComponent
import ru.pelrorex.modules.feed.ui.adapter.pager.BookmarksPagerAdapter
import ru.pelrorex.modules.feed.util.tabs.BookmarkTabId

class BookmarksPagerFragment : BaseFragment(R.layout.fragment_pager2_with_tabs) {

    private val binding by viewBinding(FragmentPager2WithTabsBinding::bind)

    /**
     * Set only through newInstance; null means no preferred tab.
     */
    private var initialTab: BookmarkTabId? by argument()

    @Inject lateinit var feedHistoryRemoteConfig: FeedHistoryAbRemoteConfig
    @Inject lateinit var settingsNavigator: SettingsNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireToolbarActivity().allowElevation()
        requireToolbarActivity().restrictToolbarScroll()

        // The adapter gets only the remote-config flag here, and its resulting itemCount drives
        // the swipe and tab checks below.
        val adapter = BookmarksPagerAdapter(this, feedHistoryRemoteConfig.isEnabled)
        binding.pager.adapter = adapter
        // Keeps one neighbouring page built on each side of the current one.
        binding.pager.offscreenPageLimit = 1
        // With a single page, swiping is turned off: itemCount 1 gives false.
        binding.pager.isUserInputEnabled = adapter.itemCount > 1
        binding.pager.setBackgroundResource(0)

        // The adapter must already be on the pager, because TabLayoutMediator.attach throws if the
        // pager has no adapter.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = adapter.getPageTitle(position)
        }.attach()
        // Tabs are hidden for zero or one page, matching the disabled swiping.
        binding.tabs.isGone = adapter.itemCount <= 1

        // Only jump to the requested tab on first creation, not after state restore
        val initialTab = this.initialTab
        if (initialTab != null && savedInstanceState == null) {
            val initialTabPosition = adapter.getPagePosition(initialTab)
            // A negative position means the adapter has no page for that id, so the pager stays on
            // its first page.
            if (initialTabPosition >= 0) {
                binding.pager.currentItem = initialTabPosition
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_feed_list, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the item as consumed, so it is not passed on.
        return if (item.itemId == R.id.action_ui_preferences) {
            settingsNavigator.openUiPreferences(requireActivity())

            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun getTitleRes() = R.string.title_bookmarks

    override fun inject(injector: Injector) {
        injector.component<FeedComponent>().inject(this)
    }

    companion object {

        /**
         * Passing null opens the pager on its first page.
         */
        fun newInstance(id: BookmarkTabId?): BookmarksPagerFragment =
            BookmarksPagerFragment().apply {
                initialTab = id
            }
    }
}
