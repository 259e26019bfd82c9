/*
 * Names each tab of a TabLayoutMediator after the matching page of the comments pages adapter.
 */
package ru.pelrorex.modules.comments.ui.activities

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ru.pelrorex.modules.comments.ui.adapters.CommentsPagesAdapter

class FeedCommentsTabConfigurator(private val adapter: CommentsPagesAdapter) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The tab position is taken directly as the page index in the adapter.
        val title = adapter.getPageTitle(position)
        tab.text = title
    }
}
